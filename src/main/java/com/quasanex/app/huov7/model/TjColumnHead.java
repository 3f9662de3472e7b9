package com.quasanex.app.huov7.model;

/** A column header row: type names the column (3 new games, 16/19 recommended, 17 bookings), classify the home page. */
public class TjColumnHead {
    private int type;
    private int classify;

    public TjColumnHead(int type, int classify) {
        this.type = type;
        this.classify = classify;
    }

    public int getType() { return type; }
    public int getClassify() { return classify; }
}
