package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.GameBeanList;

/** Wraps the new-games block of a home answer as one row. */
public class TjNewGameBook {
    private GameBeanList.DataBean newBook;

    public TjNewGameBook(GameBeanList.DataBean newBook) {
        this.newBook = newBook;
    }

    public GameBeanList.DataBean getNewBook() { return newBook; }
}
