/*
 * Reads the user's current help request nested as data.seekHelpIng. Callers must null-check data
 * and then seekHelpIng, since each is null when never filled.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean;

import java.util.Map;

/**
 * seekHelp/sh: the user's running help request, if any.
 */
public class RescueSituationBean1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SeekHelpIngBean seekHelpIng;

        public SeekHelpIngBean getSeekHelpIng() {
            return seekHelpIng;
        }

        /**
         * The same request fields as RescueSituationBean.DataBean, without tName and content, and
         * read-only: only getters, no setters.
         */
        public static class SeekHelpIngBean {
            private String id;
            private String seekHelp;
            private String groupId;
            private String type;
            private String nearby;
            private String tUser;
            private String mobileId;
            private String phone;
            /**
             * Coordinates are held as text and need parsing before any numeric use.
             */
            private String latitude;
            private String longitude;
            private String status;
            /**
             * Untyped values, so each needs a cast. The getter hands out the map itself.
             */
            private Map<String, Object> uSet;

            public String getId() {
                return id;
            }

            public String getSeekHelp() {
                return seekHelp;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getType() {
                return type;
            }

            public String getNearby() {
                return nearby;
            }

            public String getTUser() {
                return tUser;
            }

            public String getMobileId() {
                return mobileId;
            }

            public String getPhone() {
                return phone;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getStatus() {
                return status;
            }

            public Map<String, Object> getUSet() {
                return uSet;
            }
        }
    }
}
