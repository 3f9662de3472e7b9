package com.quasanex.app.huov7.model;

import java.util.List;

/** The detail part of a game page: category, description and screenshots. */
public class GameBean1 {
    private String category;
    private String desc;
    private List<String> image;

    public String getCategory() { return category; }
    public String getDesc() { return desc; }
    public List<String> getImage() { return image; }
}
