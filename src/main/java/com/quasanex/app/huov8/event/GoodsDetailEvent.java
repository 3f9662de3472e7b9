package com.quasanex.app.huov8.event;

/** Asks the open goods detail screen to show the listing with this id. */
public class GoodsDetailEvent {
    private int id;

    public GoodsDetailEvent(int id) {
        this.id = id;
    }

    public int getId() { return id; }
}
