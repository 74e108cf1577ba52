/*
 * Holds three loosely typed values, uSet, aSet and xSet, plus static nested types for a map
 * wrapper, a per-user record and an empty placeholder. ZsBean's own fields are typed Object, Map
 * and List, so a ZsBean never creates or holds instances of its nested classes itself. Nothing is
 * validated, and the getters return the stored references unchanged.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance.bean;

import java.util.List;
import java.util.Map;

public class ZsBean {


    /**
     * Typed Object, so any assigned value is kept as is, and callers must check its runtime type
     * before casting.
     */
    private Object uSet;
    /**
     * Maps String keys to untyped values, and toString prints it in the map's own format, for
     * example aSet={k=v}.
     */
    private Map<String, Object> aSet;
    private List<String> xSet;

    @Override
    public String toString() {
        return "ZsBean{" +
                "uSet=" + uSet +
                ", aSet=" + aSet +
                ", xSet=" + xSet +
                '}';
    }

    public Object getUSet() {
        return uSet;
    }

    public void setUSet(Object uSet) {
        this.uSet = uSet;
    }

    public Map<String, Object> getASet() {
        return aSet;
    }

    public void setASet(Map<String, Object> aSet) {
        this.aSet = aSet;
    }

    public List<String> getXSet() {
        return xSet;
    }

    public void setXSet(List<String> xSet) {
        this.xSet = xSet;
    }

    /**
     * Static, so it can be created without a ZsBean. Its accessors are getaSet and setaSet with a
     * lowercase a, unlike the outer getASet.
     */
    public static class ASetBean {

        private Map<String,Object> aSet;

        public Map<String,Object> getaSet() {
            return aSet;
        }

        public void setaSet(Map<String,Object> aSet) {
            this.aSet = aSet;
        }

        @Override
        public String toString() {
            return "ASetBean{" +
                    "aSet=" + aSet +
                    '}';
        }

        /**
         * Nested statically inside ASetBean, so it is created as new ZsBean.ASetBean.DbBean(). It
         * holds the same fields as VolBean except tnum and maxNum.
         */
        public static class DbBean {

            @Override
            public String toString() {
                // Java lets toString use fields declared below it. Strings are single-quoted, so a
                // null helpId prints as helpId='null'.
                return "DbBean{" +
                        "phone='" + phone + '\'' +
                        ", helpId='" + helpId + '\'' +
                        ", num=" + num +
                        ", tName='" + tName + '\'' +
                        ", id='" + id + '\'' +
                        ", nearby=" + nearby +
                        ", userId='" + userId + '\'' +
                        ", status=" + status +
                        ", uSet=" + uSet +
                        '}';
            }

            private String phone;
            private String helpId;
            private int num;
            private String tName;
            private String id;
            private int nearby;
            private String userId;
            private int status;
            private List<String> uSet;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHelpId() {
                return helpId;
            }

            public void setHelpId(String helpId) {
                this.helpId = helpId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getTName() {
                return tName;
            }

            public void setTName(String tName) {
                this.tName = tName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getNearby() {
                return nearby;
            }

            public void setNearby(int nearby) {
                this.nearby = nearby;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<String> getUSet() {
                return uSet;
            }

            public void setUSet(List<String> uSet) {
                this.uSet = uSet;
            }
        }
    }

    /**
     * Declares no members, so an instance carries no data and toString falls back to the class
     * name and hash.
     */
    public static class USetBean {


    }
}
