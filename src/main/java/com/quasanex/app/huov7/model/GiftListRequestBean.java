package com.quasanex.app.huov7.model;

import com.quasanex.app.huov8.model.CommPageRequstBean;

/** One page of the gifts of a game (all games when gameid is null). */
public class GiftListRequestBean extends CommPageRequstBean {
    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
