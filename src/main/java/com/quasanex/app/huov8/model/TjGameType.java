package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.HomePage1Data;

/**
 * The row of single-player game types (HTopoptionViewProvider1); wraps a HomePage1Data.DataBean.
 */
public class TjGameType {
    private HomePage1Data.DataBean gametype;

    public TjGameType(HomePage1Data.DataBean gametype) {
        this.gametype = gametype;
    }

    public HomePage1Data.DataBean getGametype() {
        return gametype;
    }

    public void setGametype(HomePage1Data.DataBean gametype) {
        this.gametype = gametype;
    }
}
