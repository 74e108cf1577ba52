/*
 * Holds the user-profile reply as nested objects: the top level wraps a DataBean, which wraps a
 * UserBean carrying account, identity, contact, address and role fields. Nothing here sets any
 * field, so callers reach the profile through getData().getUser(), and either getter returns null
 * when its level was never filled.
 */
package biz.minomex.emergency.fragment.Modif.btm.appinfor;

/**
 * Reply of seekHelp/info: the user's profile. workcity / housecity have the form
 * "id_name,id_name,id_name".
 */
public class AppInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String accountName;
            private String sex;
            private int age;
            private String idCard;
            private String phone;
            private String occupation;
            private String workad;
            private String housead;
            private String role;
            /**
             * Raw text: callers must split on ',' and then on '_' themselves, since nothing here
             * parses it.
             */
            private String workcity;
            private String housecity;
            /**
             * A double, so fractional points are kept; 0.0 when never filled.
             */
            private double integral;

            public String getAccountName() {
                return accountName;
            }

            public String getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getPhone() {
                return phone;
            }

            public String getOccupation() {
                return occupation;
            }

            public String getWorkad() {
                return workad;
            }

            public String getHousead() {
                return housead;
            }

            public String getRole() {
                return role;
            }

            public String getWorkcity() {
                return workcity;
            }

            public String getHousecity() {
                return housecity;
            }

            public double getIntegral() {
                return integral;
            }

            @Override
            public String toString() {
                // Leaves out idCard, phone, age, occupation and both addresses, so logging a
                // UserBean prints only account, sex, role and the two city strings.
                return "UserBean{accountName=" + accountName + ", sex=" + sex + ", role=" + role
                        + ", workcity=" + workcity + ", housecity=" + housecity + "}";
            }
        }
    }
}
