/*
 * Read-only response model: a code and a list of orders, each with a name, a number string, a
 * total as a double and an image string.
 */
package biz.minomex.emergency.activity.order;

import java.util.List;

public class OrderBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String no;
        private double total;
        private String img;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public double getTotal() {
            return total;
        }

        public String getImg() {
            return img;
        }
    }
}
