/*
 * Request body for a paged list, sending page and offset on top of BaseRequestBean's common
 * fields.
 */
package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

public class CommPageRequstBean extends BaseRequestBean {
    private int page;
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
