/*
 * Reply for one post: an int code, an error text and a data object with title, creation time,
 * signup and content. SPostDetailPresenter treats code 100 as success and otherwise shows error.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.spostdetail;

public class SPostDetailBean {
    private int code;
    private String error;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String creationTime;
        private String signup;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getSignup() {
            return signup;
        }

        public String getContent() {
            return content;
        }
    }
}
