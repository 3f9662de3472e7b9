/*
 * Carries the two unread flags as a fixed pair, set by the constructor and read back through the
 * getters.
 */
package com.quasanex.app.huov7.model;

/** Posted with the unread-message flags of user/detail (2 = unread). */
public class MessageEvent {
    private int sys_newmsg;
    private int act_newmsg;

    /**
     * Argument order matters: the system flag comes first, then the activity flag.
     */
    public MessageEvent(int sys_newmsg, int act_newmsg) {
        this.sys_newmsg = sys_newmsg;
        this.act_newmsg = act_newmsg;
    }

    public int getSys_newmsg() { return sys_newmsg; }
    public int getAct_newmsg() { return act_newmsg; }
}
