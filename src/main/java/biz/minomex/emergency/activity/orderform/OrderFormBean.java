/*
 * Response model for the order list: a code and a list of DataBean entries. Each entry holds seven
 * strings (id, type, creation time, number, mobileId, status, chatroom). It is Parcelable, so one
 * entry can be handed to another screen, and its fields are read-only once built.
 */
package biz.minomex.emergency.activity.orderform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderFormBean {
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
        private String creationTime;
        private String no;
        private String mobileId;
        private String status;
        private String chatroom;

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A new field must go
         * into both methods at the same position, or every later value shifts into the wrong
         * field.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            type = in.readString();
            creationTime = in.readString();
            no = in.readString();
            mobileId = in.readString();
            status = in.readString();
            chatroom = in.readString();
        }

        /**
         * Android uses this creator to recreate entries and arrays from a Parcel.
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
            // No file descriptors are in the parcel, hence 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(creationTime);
            dest.writeString(no);
            dest.writeString(mobileId);
            dest.writeString(status);
            dest.writeString(chatroom);
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getNo() {
            return no;
        }

        public String getMobileId() {
            return mobileId;
        }

        public String getStatus() {
            return status;
        }

        public String getChatroom() {
            return chatroom;
        }
    }
}
