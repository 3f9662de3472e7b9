/*
 * Carries the gift id of a gift request; it is serialised under the field name giftid.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ApplyGiftRequestBean extends BaseRequestBean {
    private String giftid;

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }
}
