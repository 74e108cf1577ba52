/*
 * Response model for messages: a code plus a list of DataBean entries. Only DataBean is
 * Parcelable, so single messages can travel in an Intent or Bundle, but the outer object cannot.
 * Each entry carries id, type, title, content, creation time and text; only text can change after
 * construction.
 */
package biz.minomex.emergency.activity.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessageBean {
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
        private String type;
        private String title;
        private String content;
        private String creationTime;
        private String text;

        /**
         * Reads the six strings in the same order writeToParcel writes them. Adding or reordering
         * a field needs the same change in both places, or values land in the wrong fields.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            type = in.readString();
            title = in.readString();
            content = in.readString();
            creationTime = in.readString();
            text = in.readString();
        }

        /**
         * Android uses this static creator to rebuild entries and arrays from a Parcel.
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
            // The parcel holds no file descriptors, hence 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(creationTime);
            dest.writeString(text);
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
