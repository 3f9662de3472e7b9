package com.quasanex.app.huov7.model;

/** The header row of a ranking list: icon, title and description. */
public class ListHeadBean {
    private int img;
    private String title;
    private String des;

    public ListHeadBean(int img, String title, String des) {
        this.img = img;
        this.title = title;
        this.des = des;
    }

    public int getImg() { return img; }
    public String getTitle() { return title; }
    public String getDes() { return des; }
}
