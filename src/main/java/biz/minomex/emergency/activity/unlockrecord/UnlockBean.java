/*
 * Describes the unlock-record reply: a code and a DataBean holding ListBean rows with id,
 * mobileId, createTime and data, all Strings. Only data can be set, and rows compare by value
 * across all four fields.
 */
package biz.minomex.emergency.activity.unlockrecord;

import java.util.List;
import java.util.Objects;

/**
 * Reply of lock/info: one page of unlock records.
 */
public class UnlockBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A record, or a date header (only data set) inserted by the screen.
         */
        public static class ListBean {
            private String id;
            private String mobileId;
            private String createTime;
            private String data;

            public String getId() {
                return id;
            }

            public String getMobileId() {
                return mobileId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            /**
             * Nulls count as equal to nulls, so two headers with the same data and no other fields
             * are equal, and list lookups such as indexOf or remove treat them as one.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ListBean)) return false;
                ListBean that = (ListBean) o;
                return Objects.equals(id, that.id) && Objects.equals(mobileId, that.mobileId)
                        && Objects.equals(createTime, that.createTime) && Objects.equals(data, that.data);
            }

            @Override
            public int hashCode() {
                // Uses the same four fields as equals; calling setData on a row already used as a
                // HashSet element or map key leaves it filed under a stale hash.
                return Objects.hash(id, mobileId, createTime, data);
            }
        }
    }
}
