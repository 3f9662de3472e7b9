/*
 * Holds one GameBeanList.DataBean, set through the constructor and replaceable through the setter;
 * nothing here checks or copies it.
 */
package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.GameBeanList;

public class TjNewGameBook1 {
    private GameBeanList.DataBean newBook;

    public TjNewGameBook1(GameBeanList.DataBean newBook) {
        this.newBook = newBook;
    }

    public GameBeanList.DataBean getNewBook() {
        return newBook;
    }

    public void setNewBook(GameBeanList.DataBean newBook) {
        this.newBook = newBook;
    }
}
