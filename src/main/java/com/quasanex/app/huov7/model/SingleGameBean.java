package com.quasanex.app.huov7.model;

/** A single-player game type: id, name and picture. */
public class SingleGameBean {
    private int id;
    private String name;
    private String img;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImg() { return img; }
}
