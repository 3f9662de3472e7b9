/*
 * Holds the score summary as its own row object, built once through the constructor. The values
 * are the same six a CommentBeanList.DataBean carries, and they cannot change afterwards.
 */
package com.quasanex.app.huov8.model;

/** The score summary row above the comments. */
public class CommentTop {
    private float total_score;
    private float star1;
    private float star2;
    private float star3;
    private float star4;
    private float star5;

    /**
     * Arguments go in the order total score, then stars one to five. All are floats, so swapping
     * two of them still compiles.
     */
    public CommentTop(float total_score, float star1, float star2, float star3, float star4, float star5) {
        this.total_score = total_score;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    public float getTotal_score() { return total_score; }
    public float getStar1() { return star1; }
    public float getStar2() { return star2; }
    public float getStar3() { return star3; }
    public float getStar4() { return star4; }
    public float getStar5() { return star5; }
}
