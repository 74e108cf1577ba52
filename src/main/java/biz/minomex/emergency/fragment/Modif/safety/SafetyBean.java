/*
 * Holds a status code and a list of category entries, each with name, code and nick strings.
 * DataBean is Parcelable so entries can be passed between Android components; its only constructor
 * reads a Parcel.
 */
package biz.minomex.emergency.fragment.Modif.safety;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * /dicts 安全自查分类与排查项
 */
public class SafetyBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String name;
        private String code;
        private String nick;

        /**
         * Reads the fields in the same order writeToParcel writes them. A new field must be added
         * to both methods in the same position, or values shift into the wrong fields.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            code = in.readString();
            nick = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(code);
            dest.writeString(nick);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flag is reported.
            return 0;
        }

        /**
         * Required by Parcelable: Android uses it to rebuild single DataBean objects and arrays of
         * them from a Parcel.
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

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getNick() {
            return nick;
        }

        @Override
        public String toString() {
            return "DataBean{name=" + name + ", code=" + code + ", nick=" + nick + "}";
        }
    }
}
