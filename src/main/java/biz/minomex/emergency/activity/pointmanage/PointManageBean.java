/*
 * Describes a points reply: a code plus a DataBean with a list of entries and a total held as a
 * double. Each entry keeps name, time, price and score as Strings but jifen as an int, so price
 * and score need parsing before any arithmetic, while jifen and sum can be used directly.
 */
package biz.minomex.emergency.activity.pointmanage;

import java.util.List;

public class PointManageBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private double sum;

        public List<ListBean> getList() {
            return list;
        }

        public double getSum() {
            return sum;
        }

        public static class ListBean {
            private String name;
            private String creationTime;
            private String price;
            private String score;
            private int jifen;

            public String getName() {
                return name;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public String getPrice() {
                return price;
            }

            public String getScore() {
                return score;
            }

            public int getJifen() {
                return jifen;
            }
        }
    }
}
