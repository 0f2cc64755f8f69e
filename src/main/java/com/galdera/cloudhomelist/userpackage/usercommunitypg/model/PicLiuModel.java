/*
 * Holds the parsed reply of an image upload: a status and message, plus a nested data object that
 * carries one image id; it has only getters and setters, and each field stays null until set.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.model;

/**
 * Reply of image.kl upload: data.imageid is the id of the stored image.
 */
public class PicLiuModel {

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
         * getData() is null when nothing set a data object, so reading the id goes through two
         * levels that may each be null.
         */
        private String imageid;

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }
    }
}
