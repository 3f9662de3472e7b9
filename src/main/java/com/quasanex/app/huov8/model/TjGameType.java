package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.HomePage1Data;

/**
 * Wraps a HomePage1Data.DataBean. getNewBook and setNewBook read and write the gametype field.
 */
public class TjGameType {
    private HomePage1Data.DataBean gametype;

    public TjGameType(HomePage1Data.DataBean newBook) {
        this.gametype = newBook;
    }

    public HomePage1Data.DataBean getNewBook() {
        return gametype;
    }

    public void setNewBook(HomePage1Data.DataBean newBook) {
        this.gametype = newBook;
    }
}
