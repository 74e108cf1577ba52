/*
 * Mutable holder for one record of volunteer-related fields, with a getter and setter per field
 * and a toString that prints all eleven. No setter validates or converts anything, so int fields
 * stay 0 and references stay null until they are set.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance.bean;

import java.util.List;

public class VolBean {

        private int tnum;
        private String phone;
        private String helpId;
        private int num;
        private String tName;
        private String id;
        private int maxNum;
        private int nearby;
        private String userId;
        private int status;
        private List<String> uSet;

        public int getTnum() {
            return tnum;
        }

        public void setTnum(int tnum) {
            this.tnum = tnum;
        }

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

        /**
         * The accessor pair is named getTName/setTName for the field tName, so code that finds
         * properties by accessor name sees TName.
         */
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

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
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

        /**
         * Returns the stored list itself, not a copy, so adding to it through this getter changes
         * the bean.
         */
        public List<String> getUSet() {
            return uSet;
        }

        public void setUSet(List<String> uSet) {
            this.uSet = uSet;
        }

        @Override
        public String toString() {
                // String fields are wrapped in single quotes, so a null phone prints as
                // phone='null', the same as the text null. The list prints in its own format, for
                // example uSet=[a, b].
                return "VolBean{" +
                        "tnum=" + tnum +
                        ", phone='" + phone + '\'' +
                        ", helpId='" + helpId + '\'' +
                        ", num=" + num +
                        ", tName='" + tName + '\'' +
                        ", id='" + id + '\'' +
                        ", maxNum=" + maxNum +
                        ", nearby=" + nearby +
                        ", userId='" + userId + '\'' +
                        ", status=" + status +
                        ", uSet=" + uSet +
                        '}';
        }
}
