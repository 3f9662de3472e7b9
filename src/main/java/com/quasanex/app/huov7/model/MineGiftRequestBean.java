package com.quasanex.app.huov7.model;

import com.quasanex.app.huov8.model.CommPageRequstBean;

/** One page of the member's claimed gifts of a type (0: gifts). */
public class MineGiftRequestBean extends CommPageRequstBean {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
