/*
 * Wraps a single game's GameBean under data, read through getData().
 */
package com.quasanex.app.huov7.model;

public class GameDetail {
    private GameBean data;

    public GameBean getData() { return data; }
}
