/*
 * Adds one GameBean1 payload, read and written directly, to BaseModel.
 */
package com.quasanex.app.huov7.model;

public class GameDetail1 extends BaseModel {
    private GameBean1 data;

    public GameBean1 getData() {
        return data;
    }

    public void setData(GameBean1 data) {
        this.data = data;
    }
}
