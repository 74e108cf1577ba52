/*
 * Holds a list of people records with id, name, latitude, longitude and role strings, all
 * read-only, and prints them for logging through toString.
 */
package biz.minomex.emergency.activity.main.model;

import java.util.List;

/**
 * Volunteer positions from seekHelp/Location (type 2).
 */
public class VolunteerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        // List.toString calls each DataBean's toString, so the whole list logs on one line. A null
        // list prints as data=null.
        return "VolunteerBean{data=" + data + '}';
    }

    public static class DataBean {
        private String id;
        private String name;
        private String latitude;
        private String longitude;
        private String role;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRole() {
            return role;
        }

        @Override
        public String toString() {
            // Unlike the station records, this includes every field, so role shows in the log next
            // to the position.
            return "DataBean{id='" + id + "', name='" + name + "', latitude='" + latitude
                    + "', longitude='" + longitude + "', role='" + role + "'}";
        }
    }
}
