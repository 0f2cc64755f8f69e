/*
 * Holds one response envelope with the same seven envelope fields as GzMyCount, but its data part
 * carries an id, several String fields and two nested records, read through getGongzhang and
 * getUser. Every class is a plain mutable holder: fields start as null, setters overwrite without
 * checks or copies, and getters return the stored value. An unset nested record therefore makes
 * chains such as getData().getUser().getMobile() throw NullPointerException. The nested types are
 * non-static inner classes, so a direct new needs an enclosing instance, e.g. message.new
 * DataEntity() and then data.new UserEntity().
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**
 * Top-level envelope. status stays a String, so checks on it compare text, and no class here
 * overrides equals or hashCode, so instances compare by identity.
 */
public class GzPersonMessage {

    private String message;
    private String id;
    private String status;
    /**
     * Typed as GzPersonMessage.DataEntity, a different class from GzMyCount.DataEntity despite the
     * shared simple name, so neither can be stored in the other envelope.
     */
    private DataEntity data;
    private String logger;
    /**
     * A non-static String instance field carried as data; it plays no part in Java serialization,
     * which this class does not implement.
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

    public void setData(DataEntity data) {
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

    public DataEntity getData() {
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
     * Non-static inner class; setData accepts any GzPersonMessage.DataEntity, whichever envelope
     * instance it was created through.
     */
    public class DataEntity {
        private String id;
        /**
         * Null until setGongzhang is called, so readers check it before reading any of its fields.
         */
        private GongzhangEntity gongzhang;
        /**
         * These String fields are stored as given; nothing here links them to the nested records.
         */
        private String huanjianshi;
        private String yanfangshi;
        private String logger;
        private String jianlishi;
        private String serialVersionUID;
        private String shejishi;
        private String zhuangxiu;
        /**
         * Null until setUser is called; the record is held by reference, so later changes to the
         * object passed in show up here.
         */
        private UserEntity user;

        public void setGongzhang(GongzhangEntity gongzhang) {
            this.gongzhang = gongzhang;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setHuanjianshi(String huanjianshi) {
            this.huanjianshi = huanjianshi;
        }

        public void setYanfangshi(String yanfangshi) {
            this.yanfangshi = yanfangshi;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public void setJianlishi(String jianlishi) {
            this.jianlishi = jianlishi;
        }

        public void setSerialVersionUID(String serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public void setShejishi(String shejishi) {
            this.shejishi = shejishi;
        }

        public void setZhuangxiu(String zhuangxiu) {
            this.zhuangxiu = zhuangxiu;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public GongzhangEntity getGongzhang() {
            return gongzhang;
        }

        public String getId() {
            return id;
        }

        public String getHuanjianshi() {
            return huanjianshi;
        }

        public String getYanfangshi() {
            return yanfangshi;
        }

        public String getLogger() {
            return logger;
        }

        public String getJianlishi() {
            return jianlishi;
        }

        public String getSerialVersionUID() {
            return serialVersionUID;
        }

        public String getShejishi() {
            return shejishi;
        }

        public String getZhuangxiu() {
            return zhuangxiu;
        }

        public UserEntity getUser() {
            return user;
        }

        /**
         * Record returned by getGongzhang. Its fields are declared in two groups, the second after
         * the first group's accessors; declaration order has no effect on how Java resolves them.
         */
        public class GongzhangEntity {
            private String qq;
            private String shenfenzhengfm;
            private String id;
            private String fuwu;
            private String quyu;
            private String zeng;
            private String weixin;
            private String liao;
            private String bao;
            private String zishu;
            private String scsfzfm;
            /**
             * A String stored and returned unchanged, like the envelope's field of the same name.
             */
            private String logger;
            private String scsfzzm;
            private String goutong;
            private String su;

            /**
             * These two accessor pairs put the getter before the setter, unlike the rest of the
             * class; method order has no effect at run time.
             */
            public String getShenfenzhengfm() {
                return shenfenzhengfm;
            }

            public void setShenfenzhengfm(String shenfenzhengfm) {
                this.shenfenzhengfm = shenfenzhengfm;
            }

            public String getSu() {
                return su;
            }

            public void setSu(String su) {
                this.su = su;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setFuwu(String fuwu) {
                this.fuwu = fuwu;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setQuyu(String quyu) {
                this.quyu = quyu;
            }

            public void setZeng(String zeng) {
                this.zeng = zeng;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public void setLiao(String liao) {
                this.liao = liao;
            }

            public void setBao(String bao) {
                this.bao = bao;
            }

            public void setZishu(String zishu) {
                this.zishu = zishu;
            }

            public void setScsfzfm(String scsfzfm) {
                this.scsfzfm = scsfzfm;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public void setScsfzzm(String scsfzzm) {
                this.scsfzzm = scsfzzm;
            }

            public void setGoutong(String goutong) {
                this.goutong = goutong;
            }

            public String getQq() {
                return qq;
            }

            public String getFuwu() {
                return fuwu;
            }

            public String getId() {
                return id;
            }

            public String getQuyu() {
                return quyu;
            }

            public String getZeng() {
                return zeng;
            }

            public String getWeixin() {
                return weixin;
            }

            public String getLiao() {
                return liao;
            }

            public String getBao() {
                return bao;
            }

            public String getZishu() {
                return zishu;
            }

            public String getScsfzfm() {
                return scsfzfm;
            }

            public String getLogger() {
                return logger;
            }

            public String getScsfzzm() {
                return scsfzzm;
            }

            public String getGoutong() {
                return goutong;
            }

            /**
             * Second field group, held exactly as set. gongzuonianxian is a String, so any numeric
             * use needs parsing: Integer.parseInt("5") gives 5, while Integer.parseInt("") throws
             * NumberFormatException.
             */
            private String gongsimingcheng;
            private String mobile;
            private String photoid;
            private String serialVersionUID;
            private String zhuanye;
            private String gongzuonianxian;
            private String name;
            private String userid;
            private String shenfenzhengzm;

            public void setGongsimingcheng(String gongsimingcheng) {
                this.gongsimingcheng = gongsimingcheng;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPhotoid(String photoid) {
                this.photoid = photoid;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public void setZhuanye(String zhuanye) {
                this.zhuanye = zhuanye;
            }

            public void setGongzuonianxian(String gongzuonianxian) {
                this.gongzuonianxian = gongzuonianxian;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setShenfenzhengzm(String shenfenzhengzm) {
                this.shenfenzhengzm = shenfenzhengzm;
            }

            public String getGongsimingcheng() {
                return gongsimingcheng;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPhotoid() {
                return photoid;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getZhuanye() {
                return zhuanye;
            }

            public String getGongzuonianxian() {
                return gongzuonianxian;
            }

            public String getName() {
                return name;
            }

            public String getUserid() {
                return userid;
            }

            public String getShenfenzhengzm() {
                return shenfenzhengzm;
            }
        }

        /**
         * Record returned by getUser; a direct new needs a DataEntity instance, e.g. data.new
         * UserEntity().
         */
        public class UserEntity {
            private String regcode;
            private String sex;
            private String id;
            private String nickname;
            private String qu;
            private String userid;
            private String mark;
            private String username;
            private String logger;
            /**
             * No fixed set of allowed values is checked here, so comparisons should put the
             * literal first, e.g. "1".equals(user.getType()), which also avoids a
             * NullPointerException when type is unset.
             */
            private String type;
            private String mobile;
            private String sheng;
            private String password;
            private String yaoqingma;
            private String photoid;
            private String zhifumima;
            private String serialVersionUID;
            private String shi;

            /**
             * Setters overwrite without checks and accept null; setting userid here leaves the
             * userid in GongzhangEntity and the id fields of both records unchanged.
             */
            public void setRegcode(String regcode) {
                this.regcode = regcode;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setQu(String qu) {
                this.qu = qu;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setSheng(String sheng) {
                this.sheng = sheng;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setYaoqingma(String yaoqingma) {
                this.yaoqingma = yaoqingma;
            }

            public void setPhotoid(String photoid) {
                this.photoid = photoid;
            }

            public void setZhifumima(String zhifumima) {
                this.zhifumima = zhifumima;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public void setShi(String shi) {
                this.shi = shi;
            }

            /**
             * Getters return stored values, and none falls back to another field: getNickname()
             * returns null when unset even if username is set.
             */
            public String getRegcode() {
                return regcode;
            }

            public String getSex() {
                return sex;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getQu() {
                return qu;
            }

            public String getUserid() {
                return userid;
            }

            public String getMark() {
                return mark;
            }

            public String getUsername() {
                return username;
            }

            public String getLogger() {
                return logger;
            }

            public String getType() {
                return type;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSheng() {
                return sheng;
            }

            public String getPassword() {
                return password;
            }

            public String getYaoqingma() {
                return yaoqingma;
            }

            public String getPhotoid() {
                return photoid;
            }

            public String getZhifumima() {
                return zhifumima;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getShi() {
                return shi;
            }
        }
    }
}
