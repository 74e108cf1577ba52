/*
 * Holds the equipment list reply. Each DataBean carries a server id, a name, a default station
 * count and a stock figure, which are read-only here. It also carries sites, num and ischeck,
 * which only their setters change, so a screen can keep a chosen quantity and a tick state on the
 * same objects it shows. toString prints all seven fields for logging.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

import java.util.List;

/**
 * /wos/good 器材列表
 */
public class StorageInStrBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private int site;// 站体默认配备数
        /**
         * sites, num and ischeck have setters while site and number do not, so the user's choices
         * sit beside the server values without overwriting them.
         */
        private int sites;// 选择数量
        private int number;// 库存
        private int num;
        private boolean ischeck;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSite() {
            return site;
        }

        public int getSites() {
            return sites;
        }

        public void setSites(int sites) {
            this.sites = sites;
        }

        public int getNumber() {
            return number;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        @Override
        public String toString() {
            return "DataBean{id='" + id + "', name='" + name + "', site=" + site + ", sites=" + sites
                    + ", number=" + number + ", num=" + num + ", ischeck=" + ischeck + "}";
        }
    }
}
