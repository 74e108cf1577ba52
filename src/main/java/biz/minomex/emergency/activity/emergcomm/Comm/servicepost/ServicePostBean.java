/*
 * Reply of an int code and a list of posts. Each post has an id, a title, a creation time and
 * lcon, and can be passed between Android components as a Parcelable.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.servicepost;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServicePostBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String id;
        private String title;
        private String creationTime;
        private String lcon;

        /**
         * Reads the four strings in the same order writeToParcel writes them: id, title,
         * creationTime, lcon. Changing one order without the other shifts every value into the
         * wrong field without any error.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            creationTime = in.readString();
            lcon = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild posts from a Parcel.
         * newArray only allocates the array, which starts filled with nulls.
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

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(creationTime);
            dest.writeString(lcon);
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getLcon() {
            return lcon;
        }
    }
}
