package com.quasanex.app.huov7.model;

/** A second game/list answer, kept apart from GameBeanList so it gets its own row provider. */
public class GameBeanList1 {
    private GameBeanList.DataBean data;

    public GameBeanList.DataBean getData() { return data; }
}
