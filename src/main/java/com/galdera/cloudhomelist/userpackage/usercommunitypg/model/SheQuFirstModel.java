/*
 * Holds one response-shaped record: top-level id, message, status and responseTime strings, two
 * Object-typed slots, and a list of DataEntity items, each carrying its own list of
 * SqBeanListEntity items. The classes only store and return values, with no parsing, checking or
 * computing. Every field is null until its setter runs, so callers must null-check, above all
 * getData and getSqBeanList before iterating. Lists are kept by reference, so later changes to a
 * list passed to setData or setSqBeanList show through the getters.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.model;

import java.util.List;

public class SheQuFirstModel {

    private String id;
    private String message;
    private String status;
    /**
     * Typed as Object, so whatever is stored comes back uncast; callers must check or cast before
     * use.
     */
    private Object logger;
    private Object serialVersionUID;
    private String responseTime;

    /**
     * Null until setData runs, so an absent list and an empty list are different states for a
     * caller.
     */
    private List<DataEntity> data;

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLogger(Object logger) {
        this.logger = logger;
    }

    public void setSerialVersionUID(Object serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Object getLogger() {
        return logger;
    }

    public Object getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    /**
     * Returns null if setData was never called.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One entry of the data list; every value here, time included, is a String, so any numeric or
     * date handling needs parsing by the caller.
     */
    public static class DataEntity
    {
        private String dianzan;
        private String fenxiang;
        private String liulan;
        private String neirong;
        private String nickname;
        private String photoid;
        private String pinglun;
        private String sqid;
        private String time;

        /**
         * Nested items for this entry; null until set, and held by reference like data above.
         */
        private List<SqBeanListEntity> sqBeanList;

        public void setDianzan(String dianzan) {
            this.dianzan = dianzan;
        }

        public void setFenxiang(String fenxiang) {
            this.fenxiang = fenxiang;
        }

        public void setLiulan(String liulan) {
            this.liulan = liulan;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
        }

        public void setPinglun(String pinglun) {
            this.pinglun = pinglun;
        }

        public void setSqid(String sqid) {
            this.sqid = sqid;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSqBeanList(List<SqBeanListEntity> sqBeanList) {
            this.sqBeanList = sqBeanList;
        }

        public String getDianzan() {
            return dianzan;
        }

        public String getFenxiang() {
            return fenxiang;
        }

        public String getLiulan() {
            return liulan;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhotoid() {
            return photoid;
        }

        public String getPinglun() {
            return pinglun;
        }

        public String getSqid() {
            return sqid;
        }

        public String getTime() {
            return time;
        }

        /**
         * Returns the stored list directly, so a caller that edits it edits this entity's state.
         */
        public List<SqBeanListEntity> getSqBeanList() {
            return sqBeanList;
        }

        /**
         * Same String fields as DataEntity plus imageid, and no list of its own, so the nesting
         * stops at two levels.
         */
        public static class SqBeanListEntity {
            private String dianzan;
            private String fenxiang;
            private String imageid;
            private String liulan;
            private String neirong;
            private String nickname;
            private String photoid;
            private String pinglun;
            private String sqid;
            private String time;

            public void setDianzan(String dianzan) {
                this.dianzan = dianzan;
            }

            public void setFenxiang(String fenxiang) {
                this.fenxiang = fenxiang;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public void setLiulan(String liulan) {
                this.liulan = liulan;
            }

            public void setNeirong(String neirong) {
                this.neirong = neirong;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhotoid(String photoid) {
                this.photoid = photoid;
            }

            public void setPinglun(String pinglun) {
                this.pinglun = pinglun;
            }

            public void setSqid(String sqid) {
                this.sqid = sqid;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDianzan() {
                return dianzan;
            }

            public String getFenxiang() {
                return fenxiang;
            }

            public String getImageid() {
                return imageid;
            }

            public String getLiulan() {
                return liulan;
            }

            public String getNeirong() {
                return neirong;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhotoid() {
                return photoid;
            }

            public String getPinglun() {
                return pinglun;
            }

            public String getSqid() {
                return sqid;
            }

            public String getTime() {
                return time;
            }

        }
    }
}
