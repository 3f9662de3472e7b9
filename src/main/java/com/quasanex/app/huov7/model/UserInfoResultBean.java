/*
 * Exposes each field through a getter and has no setters. ptbcnt is kept as a string, while the
 * message flags and the selling, solt and bought counts are ints.
 */
package com.quasanex.app.huov7.model;

/** The logged-in user as user/detail answers it. */
public class UserInfoResultBean {
    private String nickname;
    private String portrait;
    private String mobile;
    private String ptbcnt;
    /**
     * sys_newmsg and act_newmsg hold the same values that MessageEvent carries, where 2 means
     * unread.
     */
    private int sys_newmsg;
    private int act_newmsg;
    private int selling;
    private int solt;
    private int bought;

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPtbcnt() {
        return ptbcnt;
    }

    public int getSys_newmsg() {
        return sys_newmsg;
    }

    public int getAct_newmsg() {
        return act_newmsg;
    }

    public int getSelling() {
        return selling;
    }

    public int getSolt() {
        return solt;
    }

    public int getBought() {
        return bought;
    }
}
