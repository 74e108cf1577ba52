/*
 * Describes a help request and its users. The top level holds error text and data as a plain
 * Object, so this class does not fix data's shape. The nested DataBean gives the request's fields
 * through setters and getters, with uSet as a map of untyped values. USetBean describes one user
 * entry with name, phone, status and coordinates, but no field here is typed as USetBean.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean;

import java.util.Map;

/**
 * A help request and the users on it (seekHelp/heip, seekHelp/response). Callers turn data back
 * into JSON and read it as a DataBean.
 */
public class RescueSituationBean {

    private String error;
    /**
     * Object, so no type check happens here; any JSON value fits until it is converted.
     */
    private Object data;

    public String getError() {
        return error;
    }

    public Object getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * seekHelp, type, nearby, tUser and mobileId have setters but no getters in this class,
         * and toString omits them.
         */
        private String seekHelp;
        private String groupId;
        private String type;
        private String nearby;
        private String tUser;
        /**
         * tName has a getter, named gettName, but no setter: the reverse of tUser.
         */
        private String tName;
        private String mobileId;
        private String phone;
        /**
         * Coordinates are strings, so any numeric use needs parsing and can fail on empty or
         * malformed text.
         */
        private String latitude;
        private String longitude;
        private String status;
        private String content;
        /**
         * Values are Object, so each must be cast or converted before use.
         */
        private Map<String, Object> uSet;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSeekHelp(String seekHelp) {
            this.seekHelp = seekHelp;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setNearby(String nearby) {
            this.nearby = nearby;
        }

        public void setTUser(String tUser) {
            this.tUser = tUser;
        }

        public String gettName() {
            return tName;
        }

        public void setMobileId(String mobileId) {
            this.mobileId = mobileId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the map itself, so a caller's changes show up in this bean.
         */
        public Map<String, Object> getUSet() {
            return uSet;
        }

        public void setUSet(Map<String, Object> uSet) {
            this.uSet = uSet;
        }

        @Override
        public String toString() {
            // Prints phone and coordinates, but leaves out seekHelp, type, nearby, tUser, mobileId
            // and content.
            return "DataBean{id='" + id + "', groupId='" + groupId + "', phone='" + phone + "', tName='" + tName
                    + "', latitude='" + latitude + "', longitude='" + longitude + "', status='" + status
                    + "', uSet=" + uSet + '}';
        }

        /**
         * One user's entry with all fields as strings. It has no setters, so its fields are only
         * read here.
         */
        public static class USetBean {
            private String name;
            private String phone;
            private String status;
            private String latitude;
            private String longitude;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getStatus() {
                return status;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            @Override
            public String toString() {
                // Leaves out the coordinates.
                return "USetBean{name='" + name + "', phone='" + phone + "', status='" + status + "'}";
            }
        }
    }
}
