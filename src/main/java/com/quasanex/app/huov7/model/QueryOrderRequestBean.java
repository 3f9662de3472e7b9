/*
 * Carries the order_id to query on top of BaseRequestBean's fields. It can only be set.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class QueryOrderRequestBean extends BaseRequestBean {
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
