/*
 * Holds a status code and one comment record: an integer evaluation and its text.
 */
package biz.minomex.emergency.fragment.dialog;

/**
 * Reply of comment and comment/info.
 */
public class CommentBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Whole numbers only; 0 when never filled.
         */
        private int evaluate;
        private String comment;

        public int getEvaluate() {
            return evaluate;
        }

        public String getComment() {
            return comment;
        }
    }
}
