/*
 * Maps the comment list answer: a wrapper whose data block carries the comment count, the average
 * score, the five star shares and one page of Comment items. No field has a setter, so every value
 * comes from parsing.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/** A page of comments with the score summary: total_score out of 5, starN the share of N-star votes (0..1). */
public class CommentBeanList {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Total number of comments. It can be larger than list, which holds one page.
         */
        private int count;
        private float total_score;
        private float star1;
        private float star2;
        private float star3;
        private float star4;
        private float star5;
        private List<Comment> list;

        public int getCount() { return count; }
        public float getTotal_score() { return total_score; }
        public float getStar1() { return star1; }
        public float getStar2() { return star2; }
        public float getStar3() { return star3; }
        public float getStar4() { return star4; }
        public float getStar5() { return star5; }
        public List<Comment> getList() { return list; }
    }
}
