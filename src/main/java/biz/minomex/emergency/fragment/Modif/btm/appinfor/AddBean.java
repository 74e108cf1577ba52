package biz.minomex.emergency.fragment.Modif.btm.appinfor;

import java.util.List;

/**
 * Reply of seekHelp/ad: the areas under one parent id. DataBean also travels on EventBus as a
 * pick: type is the picker level (11-13 work, 21-23 home) or the sex choice (0 cancel, 1, 2).
 */
public class AddBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private int id;
        private String name;
        private String suffix;
        private String countyId;
        private String cityName;
        private String countyName;

        public DataBean() {
        }

        public DataBean(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * "" when unset: entries rebuilt from a saved "id_name" carry the full label in name.
         */
        public String getSuffix() {
            return suffix == null ? "" : suffix;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        @Override
        public String toString() {
            return "DataBean{type=" + type + ", id=" + id + ", name=" + name + getSuffix() + "}";
        }
    }
}
