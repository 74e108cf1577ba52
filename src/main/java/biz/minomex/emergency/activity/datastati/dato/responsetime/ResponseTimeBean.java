/*
 * Holds a reply of an int code and a list of records, each with a data string, a creation time, a
 * mobile id, a receipt time and a chatroom. Only data has a setter, and records compare by value
 * across all five fields.
 */
package biz.minomex.emergency.activity.datastati.dato.responsetime;

import java.util.List;
import java.util.Objects;

public class ResponseTimeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String data;
        private String creationTime;
        private String mobileId;
        private String receiptTime;
        private String chatroom;

        // A date header built with setData equals only a header of the same date.
        @Override
        public boolean equals(Object o) {
            // instanceof is false for null, so equals(null) returns false without throwing.
            if (!(o instanceof DataBean)) {
                return false;
            }
            DataBean b = (DataBean) o;
            return Objects.equals(data, b.data) && Objects.equals(creationTime, b.creationTime)
                    && Objects.equals(mobileId, b.mobileId) && Objects.equals(receiptTime, b.receiptTime)
                    && Objects.equals(chatroom, b.chatroom);
        }

        /**
         * Hashes the same five fields that equals compares, so equal records land in the same
         * HashSet or HashMap bucket. Dropping a field from one of the two methods but not the
         * other would break that pairing.
         */
        @Override
        public int hashCode() {
            return Objects.hash(data, creationTime, mobileId, receiptTime, chatroom);
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getMobileId() {
            return mobileId;
        }

        public String getReceiptTime() {
            return receiptTime;
        }

        public String getChatroom() {
            return chatroom;
        }
    }
}
