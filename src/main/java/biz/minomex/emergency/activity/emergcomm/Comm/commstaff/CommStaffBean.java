/*
 * Read-only reply whose single data object carries a count and a list of users, each with an
 * account name, a phone and a role. The count is a String, not a number, so any arithmetic on it
 * needs a parse step first.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.commstaff;

import java.util.List;

public class CommStaffBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count;
        private List<UserBean> user;

        public String getCount() {
            return count;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class UserBean {
            private String accountName;
            private String phone;
            private String role;

            public String getAccountName() {
                return accountName;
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
