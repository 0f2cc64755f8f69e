/*
 * Models a response envelope: message, id, status, logger, serialVersionUID and responseTime
 * strings, plus a list of rows. Each row is a DataEntity holding further String properties.
 * Getters return what setters stored, with no checks or copies, so every field is null until set.
 * Unlike Shensu, neither class implements Serializable.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

public class ShejiPinjia {


    private String message;
    private String id;
    private String status;

    /**
     * The list is stored and returned by reference, so editing the list returned by getData
     * changes this object's rows. It is null until setData runs.
     */
    private List<DataEntity> data;
    private String logger;
    /**
     * An ordinary String instance property. It plays no part in any serialization mechanism and is
     * read and written like the other fields.
     */
    private String serialVersionUID;
    private String responseTime;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getLogger() {
        return logger;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    /**
     * A non-static inner class, so each instance keeps a hidden reference to a ShejiPinjia. Code
     * that creates rows directly must supply one, as in envelope.new DataEntity().
     */
    public class DataEntity {
        private String time;
        /**
         * Row values are Strings; the class does no parsing or range checks on them.
         */
        private String goutong;
        private String fuwu;
        private String zhuanye;
        private String neirong;
        private String name;
        private String userid;
        private String shejishiid;
        private String shejiid;

        public void setTime(String time) {
            this.time = time;
        }

        public void setGoutong(String goutong) {
            this.goutong = goutong;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setShejishiid(String shejishiid) {
            this.shejishiid = shejishiid;
        }

        public void setShejiid(String shejiid) {
            this.shejiid = shejiid;
        }

        public String getTime() {
            return time;
        }

        public String getGoutong() {
            return goutong;
        }

        public String getFuwu() {
            return fuwu;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getName() {
            return name;
        }

        public String getUserid() {
            return userid;
        }

        public String getShejishiid() {
            return shejishiid;
        }

        public String getShejiid() {
            return shejiid;
        }
    }
}
