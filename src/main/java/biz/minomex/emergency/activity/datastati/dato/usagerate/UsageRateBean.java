/*
 * Read-only reply of an int code and a list of entries, each with a name, a description, a region
 * and an address. Nothing here checks or defaults these values, so any field that is never set
 * stays null.
 */
package biz.minomex.emergency.activity.datastati.dato.usagerate;

import java.util.List;

public class UsageRateBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String describe;
        private String region;
        private String address;

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }
    }
}
