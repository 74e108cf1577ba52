/*
 * Reply with a list of items, each carrying supplier id, image, name, specifications, brand and
 * description strings. Items are Parcelable, so a list entry can be handed to another screen and
 * rebuilt there through CREATOR.
 */
package biz.minomex.emergency.activity.integemergsta.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ItemInventoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String supplierId;
        private String img;
        private String name;
        private String specifications;
        private String brand;
        private String describe;

        /**
         * Field order here must match writeToParcel exactly: six strings, with supplierId first
         * and describe last. A mismatch puts values in the wrong fields without failing.
         */
        protected DataBean(Parcel in) {
            supplierId = in.readString();
            img = in.readString();
            name = in.readString();
            specifications = in.readString();
            brand = in.readString();
            describe = in.readString();
        }

        /**
         * Android finds CREATOR by name when unparcelling, so it must stay public static final.
         * newArray returns an array of nulls.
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
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString and readString both carry null, so items with missing fields come back
            // with the same nulls.
            dest.writeString(supplierId);
            dest.writeString(img);
            dest.writeString(name);
            dest.writeString(specifications);
            dest.writeString(brand);
            dest.writeString(describe);
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getBrand() {
            return brand;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
