/*
 * Models the login reply: a state string, an error text and an untyped data field, plus DataBean,
 * the shape that data is converted into. DataBean holds user id, token, name, vapply, phone and
 * avatar, nested role and sex code/detail pairs, an objectIM pair and the dict_qzlx list. Only
 * DictQzlxBean has setters and is Parcelable, so it is the one part that can be built in code and
 * passed between screens.
 */
package biz.minomex.emergency.activity.loginvcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of login. state "100" is success; data is read back as DataBean through a JSON round trip.
 */
public class LoginResultBean {
    private String state;
    private String error;
    /**
     * Because the type is Object, nothing checks its shape while the reply is parsed. A data value
     * of any JSON form still parses, and a mismatch only appears when it is converted to DataBean.
     */
    private Object data;

    public String getState() {
        return state;
    }

    public String getError() {
        return error;
    }

    public Object getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String token;
        private String name;
        private String vapply;
        private String phone;
        private String avatar;
        private RoleBean role;
        private SexBean sex;
        private ObjectIMBean objectIM;
        /**
         * The field name is the key a field-name-based JSON parser looks for. Renaming it without
         * a mapping would leave the list null after parsing.
         */
        private List<DictQzlxBean> dict_qzlx;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getVapply() {
            return vapply;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public RoleBean getRole() {
            return role;
        }

        public SexBean getSex() {
            return sex;
        }

        public ObjectIMBean getObjectIM() {
            return objectIM;
        }

        public List<DictQzlxBean> getDict_qzlx() {
            return dict_qzlx;
        }

        /**
         * RoleBean and SexBean have the same code/detail shape and no setters, so their values
         * come only from the parsed reply.
         */
        public static class RoleBean {
            private String code;
            private String detail;

            public String getCode() {
                return code;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class SexBean {
            private String code;
            private String detail;

            public String getCode() {
                return code;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class ObjectIMBean {
            private String imtls;
            private String nickName;

            public String getImtls() {
                return imtls;
            }

            public String getNickName() {
                return nickName;
            }
        }

        /**
         * One help type (求助类型) from the login data; passed between screens in a Bundle.
         */
        public static class DictQzlxBean implements Parcelable {
            private String code;
            private String detail;

            /**
             * This public no-argument constructor, together with the setters, lets code build an
             * entry by hand, which the other nested beans do not allow.
             */
            public DictQzlxBean() {
            }

            /**
             * Reads code, then detail, the same order writeToParcel writes them; both may be null.
             */
            protected DictQzlxBean(Parcel in) {
                code = in.readString();
                detail = in.readString();
            }

            public static final Creator<DictQzlxBean> CREATOR = new Creator<DictQzlxBean>() {
                @Override
                public DictQzlxBean createFromParcel(Parcel in) {
                    return new DictQzlxBean(in);
                }

                @Override
                public DictQzlxBean[] newArray(int size) {
                    return new DictQzlxBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Zero means the parcel carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(code);
                dest.writeString(detail);
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }
}
