/*
 * Carries mem_id and user_token on top of BaseRequestBean's fields; both can only be set, as there
 * are no getters here.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class MeminfoRequestBean extends BaseRequestBean {
    private String mem_id;
    private String user_token;

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
