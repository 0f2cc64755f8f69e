/*
 * Holds a reply with three levels of nesting: the reply itself, one DataBean, and inside it a list
 * of ZxgstccsBean entries plus a company string. Each entry wraps only an imageid. The list can be
 * null when the key is absent or empty when there are no pictures.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of user.kl queryZxgsTcCs: the parameter pictures of a package and its company.
 */
public class TaoCanCanShuModel {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Items keep the order of the JSON array; the list is returned without copying.
         */
        private List<ZxgstccsBean> zxgstccs;
        private String zhuangxiugongsi;

        public List<ZxgstccsBean> getZxgstccs() {
            return zxgstccs;
        }

        public void setZxgstccs(List<ZxgstccsBean> zxgstccs) {
            this.zxgstccs = zxgstccs;
        }

        public String getZhuangxiugongsi() {
            return zhuangxiugongsi;
        }

        public void setZhuangxiugongsi(String zhuangxiugongsi) {
            this.zhuangxiugongsi = zhuangxiugongsi;
        }

        /**
         * One picture entry; imageid is an opaque string, and no conversion happens here.
         */
        public static class ZxgstccsBean {

            private String imageid;

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }
        }
    }
}
