package com.quasanex.app.huov7.view.widget;

/** A colour as its red, green and blue parts (0-255). */
public class RgbValue {
    public final int red;
    public final int green;
    public final int blue;

    private RgbValue(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static RgbValue create(int red, int green, int blue) {
        return new RgbValue(red, green, blue);
    }
}
