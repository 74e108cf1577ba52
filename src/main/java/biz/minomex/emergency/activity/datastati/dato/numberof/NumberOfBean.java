/*
 * Read-only holder for a reply: an int code and a list of records, each with a creation time, a
 * role string and an int rylx. With no setters, the fields can only be filled by reflection.
 */
package biz.minomex.emergency.activity.datastati.dato.numberof;

import java.util.List;

public class NumberOfBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String creationTime;
        private int rylx;
        private String role;

        public String getCreationTime() {
            return creationTime;
        }

        public int getRylx() {
            return rylx;
        }

        public String getRole() {
            return role;
        }
    }
}
