/*
 * Holds a reply whose data is a list of designers, each row carrying an id, names, a time and a
 * nested list of works. Each work has its own image id, description and name. To reach the images,
 * a caller walks data and then each row's sjszpBeanList.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of user.kl shejiZp: designers' works, one image list each.
 */
public class DingZhiSheJiZuoPingModel {

    private String status;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userid;
        private String name;
        private String username;
        private String time;
        /**
         * Nothing here substitutes an empty list, so this is null when the key is absent;
         * iterating it needs a null check.
         */
        private List<SjszpBeanListBean> sjszpBeanList;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<SjszpBeanListBean> getSjszpBeanList() {
            return sjszpBeanList;
        }

        public void setSjszpBeanList(List<SjszpBeanListBean> sjszpBeanList) {
            this.sjszpBeanList = sjszpBeanList;
        }

        /**
         * Static, so it can be instantiated without an enclosing DataBean, which Gson requires in
         * order to build it automatically.
         */
        public static class SjszpBeanListBean {

            private String imageid;
            private String miaoshu;
            /**
             * A work's name, separate from the outer row's name; the two are never compared or
             * copied into each other here.
             */
            private String name;

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
