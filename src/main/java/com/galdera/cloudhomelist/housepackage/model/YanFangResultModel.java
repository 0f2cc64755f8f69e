/*
 * Holds one reply: status and message strings, plus a nested DataEntity that carries the time, the
 * description text and the list of image ids. Nothing here checks status or fills in defaults, so
 * every field stays null until it is set.
 */
package com.galdera.cloudhomelist.housepackage.model;

import java.util.List;

/**
 * Reply of queryJieGuo: the inspection result with its image ids.
 */
public class YanFangResultModel {

    private String status;
    private String message;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static, so a parser or caller can create it without an outer YanFangResultModel instance.
     */
    public static class DataEntity {

        private List<String> images;
        private String time;
        private String jieGuoMiaoShu;

        public List<String> getImages() {
            return images;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getJieGuoMiaoShu() {
            return jieGuoMiaoShu;
        }

        public void setJieGuoMiaoShu(String jieGuoMiaoShu) {
            this.jieGuoMiaoShu = jieGuoMiaoShu;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * getImages.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
