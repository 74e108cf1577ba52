/*
 * Site search response holding a list of sites, each with an id, a name and a type. DataBean is
 * Serializable, so a single site can be put into an Intent or Bundle as an extra; the outer class
 * is not.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.selectbody;

import java.io.Serializable;
import java.util.List;

/**
 * /wos/site 站体搜索
 */
public class SelectBodyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
