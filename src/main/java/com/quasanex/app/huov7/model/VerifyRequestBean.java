/*
 * Carries a member id, a real name and an id card number on top of BaseRequestBean's fields. All
 * three are set-only strings with no checks.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class VerifyRequestBean extends BaseRequestBean {
    private String mem_id;
    private String real_name;
    private String id_card;

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
