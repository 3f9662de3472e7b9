/*
 * Request body that picks the game whose accounts are listed, with the game id sent as a string.
 */
package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

public class MyAccountListRequstBean extends BaseRequestBean {
    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
