/*
 * Two-level holder: the outer object carries status, message and a DataEntity, and DataEntity
 * carries two lists of strings. The getters return the stored list references themselves, so a
 * caller that changes a returned list changes the held data. Either list is null until it is set.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

/**
 * 套餐的详情图片 (queryTcXiangqingForXiugai 的返回): images 是图片展示, cs 是产品参数, 都是 imageid。
 */
public class TaocanTupian {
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
     * Static nested, so it can be created without an outer TaocanTupian instance.
     */
    public static class DataEntity {
        private List<String> images;
        private List<String> cs;

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getCs() {
            return cs;
        }

        public void setCs(List<String> cs) {
            this.cs = cs;
        }
    }
}
