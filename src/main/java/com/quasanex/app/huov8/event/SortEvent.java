package com.quasanex.app.huov8.event;

/** The sort picked for the trading lists: 0 newest, 1 price high to low, 2 price low to high. */
public class SortEvent {
    public int sortType;

    public SortEvent(int sortType) {
        this.sortType = sortType;
    }
}
