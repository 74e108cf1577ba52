/*
 * Holds a list of place records, each with id, name, type, latitude, longitude, address and region
 * as strings. Records are Parcelable for passing between screens. id, name and type also have
 * setters, so records can be made or edited in code. The toString methods give a log view of the
 * list.
 */
package biz.minomex.emergency.activity.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stations (and help requests) from seekHelp/Location.
 */
public class AidStationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AidStationBean{data=" + data + '}';
    }

    public static class DataBean implements Parcelable {
        private String id;
        private String name;
        private String type;
        /**
         * Coordinates are kept as strings, so any numeric use needs a parse step, which fails on
         * null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String address;
        private String region;

        /**
         * Empty constructor for building a record by hand. latitude, longitude, address and region
         * have no setters, so they stay null on such records.
         */
        public DataBean() {
        }

        /**
         * Reads seven strings in the order writeToParcel writes them. A new field must go at the
         * same position in both methods.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            type = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            address = in.readString();
            region = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(address);
            dest.writeString(region);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up CREATOR by name to rebuild records, so it must stay public static
         * final.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getRegion() {
            return region;
        }

        @Override
        public String toString() {
            // Leaves out address and region, so log lines show only identity, type and position.
            return "DataBean{id='" + id + "', name='" + name + "', type='" + type + "', latitude='"
                    + latitude + "', longitude='" + longitude + "'}";
        }
    }
}
