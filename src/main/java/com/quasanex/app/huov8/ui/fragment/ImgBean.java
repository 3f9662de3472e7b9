package com.quasanex.app.huov8.ui.fragment;

/** A picture row that opens the game with this id. */
public class ImgBean {
    private String img;
    private String id;

    public ImgBean(String img, String id) {
        this.img = img;
        this.id = id;
    }

    public String getImg() { return img; }
    public String getId() { return id; }
}
