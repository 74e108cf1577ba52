/*
 * Read-only response model for one order's details. It holds a code and a single DataBean, not a
 * list, with mobileId, description, receipt and creation times as strings, an integer evaluation
 * and a comment.
 */
package biz.minomex.emergency.activity.orderdetail;

public class OrderDatailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobileId;
        private String seekDescribe;
        private String receiptTime;
        private String creationTime;
        private int evaluate;
        private String comment;

        public String getMobileId() {
            return mobileId;
        }

        public String getSeekDescribe() {
            return seekDescribe;
        }

        public String getReceiptTime() {
            return receiptTime;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public String getComment() {
            return comment;
        }
    }
}
