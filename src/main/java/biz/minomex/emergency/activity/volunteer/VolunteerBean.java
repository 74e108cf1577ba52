/*
 * Describes the volunteer reply: a code and a DataBean with the station's name, region and address
 * plus a list of users. Only UserBean implements Parcelable, so single users can be put into an
 * Intent or Bundle and rebuilt elsewhere, while the site and outer beans cannot travel that way.
 */
package biz.minomex.emergency.activity.volunteer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VolunteerBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SiteBean site;
        private List<UserBean> user;

        public SiteBean getSite() {
            return site;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class SiteBean {
            private String name;
            private String region;
            private String address;

            public String getName() {
                return name;
            }

            public String getRegion() {
                return region;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class UserBean implements Parcelable {
            private String isAppoval;
            private String accountName;
            private String nickname;
            private String phone;
            private String role;

            /**
             * Reads the five strings back in exactly the order writeToParcel writes them. Adding,
             * removing or reordering a field must change both methods together, or values land in
             * the wrong fields.
             */
            protected UserBean(Parcel in) {
                isAppoval = in.readString();
                accountName = in.readString();
                nickname = in.readString();
                phone = in.readString();
                role = in.readString();
            }

            /**
             * Android's Parcelable contract requires this static CREATOR; without it, reading a
             * UserBean back out of a Parcel fails at runtime. newArray only sizes an empty array.
             */
            public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel in) {
                    return new UserBean(in);
                }

                @Override
                public UserBean[] newArray(int size) {
                    return new UserBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0, since no field holds a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // flags is not used; each field is written as a String, null included, and
                // readString gives null back for it.
                dest.writeString(isAppoval);
                dest.writeString(accountName);
                dest.writeString(nickname);
                dest.writeString(phone);
                dest.writeString(role);
            }

            public String getIsAppoval() {
                return isAppoval;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getRole() {
                return role;
            }
        }
    }
}
