/*
 * Describes a mall purchase reply. code and error sit at the top, and a DataBean holds the
 * commodity (price as a double, name, content, takeCare and an image reference string), an int max
 * and the order (exchange, total, number and creation time). Nothing here defaults data or its
 * parts, so a reply without them leaves the getters returning null.
 */
package biz.minomex.emergency.activity.purresult;

public class MallPayBean {
    private int code;
    private String error;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CommodityBean commodity;
        private int max;
        private OrderBean order;

        public CommodityBean getCommodity() {
            return commodity;
        }

        public int getMax() {
            return max;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class CommodityBean {
            private double price;
            private String name;
            private String content;
            private String takeCare;
            private String img;

            public double getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getTakeCare() {
                return takeCare;
            }

            public String getImg() {
                return img;
            }
        }

        public static class OrderBean {
            private String exchange;
            /**
             * total and exchange are Strings while the commodity price is a double, so comparing
             * or adding them needs a parse first.
             */
            private String total;
            private String no;
            private String creationTime;

            public String getExchange() {
                return exchange;
            }

            public String getTotal() {
                return total;
            }

            public String getNo() {
                return no;
            }

            public String getCreationTime() {
                return creationTime;
            }
        }
    }
}
