/*
 * Read-only response model holding a list of mall items, each with an id, a name, a price as a
 * double and an image string.
 */
package biz.minomex.emergency.activity.mall;

import java.util.List;

public class MallBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private double price;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }
    }
}
