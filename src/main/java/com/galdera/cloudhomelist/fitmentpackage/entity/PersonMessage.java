/*
 * Holds a three-level tree of mutable text fields: a top-level record with id, status, message and
 * similar strings, one nested DataEntity, and under that one ZhuangxiuEntity and one UserEntity.
 * Each field is a String or a nested object, changed only through its setter and read through its
 * getter, with no validation, conversion or defaults, so every getter returns null until its
 * setter has run. The nested types are non-static inner classes, so a DataEntity is bound to a
 * PersonMessage and the two innermost types to a DataEntity. Id fields at different levels are
 * unrelated, and nothing keeps them in step.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with all seven fields
 * null and is filled one setter at a time in any order; no setter depends on another having run
 * first.
 */
public class PersonMessage{

    private String id;
    /**
     * Status is a String, not a number or enum, so checks against it must compare text, for
     * example equals on the exact value that was set.
     */
    private String status;
    private String logger;
    private String message;
    /**
     * Declared as an instance String, so Java serialization never reads it as a class version; it
     * is plain data set and read like its neighbours, and the same holds for the fields of this
     * name in each nested type.
     */
    private String serialVersionUID;
    /**
     * Kept as text; nothing here parses it as a number or time, so a caller wanting a duration
     * must convert it and handle bad input itself.
     */
    private String responseTime;
    /**
     * A single nested object, unlike PingjiaList, which holds a list of its own DataEntity type.
     */
    private DataEntity data;

    /**
     * Every setter in this file stores the given reference unchanged with no null or format check,
     * so passing null simply clears the field.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces the nested DataEntity reference; the old one is left untouched, and the new one may
     * have been created under another PersonMessage.
     */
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

    /**
     * Returns the stored DataEntity itself, not a copy, so changes made through it show up in this
     * PersonMessage.
     */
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
     * Non-static inner class: an instance is made with outer.new DataEntity() and keeps a hidden
     * reference to that PersonMessage. Its id is a separate field from the outer id.
     */
    public class DataEntity {
        private String jianlishi;
        private String gongzhang;
        private String id;
        private String huanjianshi;
        private String logger;
        private String serialVersionUID;
        private String shejishi;
        private String yanfangshi;
        /**
         * One nested object per DataEntity; it and user are null until set, so reading through
         * them needs a null check first.
         */
        private ZhuangxiuEntity zhuangxiu;
        private UserEntity user;

        public void setGongzhang(String gongzhang) {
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

        /**
         * Accepts a ZhuangxiuEntity created under any DataEntity; the argument's hidden outer
         * reference is neither checked nor changed, so it may point at a different DataEntity than
         * the one holding it.
         */
        public void setZhuangxiu(ZhuangxiuEntity zhuangxiu) {
            this.zhuangxiu = zhuangxiu;
        }

        /**
         * Same rule as setZhuangxiu: the UserEntity passed in is stored as is, and replacing it
         * drops the previous one without touching it.
         */
        public void setUser(UserEntity user) {
            this.user = user;
        }

        public String getGongzhang() {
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

        /**
         * Returns the stored ZhuangxiuEntity itself, so edits through it are seen by this
         * DataEntity; null if setZhuangxiu has not run.
         */
        public ZhuangxiuEntity getZhuangxiu() {
            return zhuangxiu;
        }

        public UserEntity getUser() {
            return user;
        }
        /**
         * The only nested type marked Serializable. With no static long serialVersionUID declared,
         * the serialization runtime computes a default version from the class shape, so adding,
         * removing or renaming fields changes that version.
         */
        public class ZhuangxiuEntity implements Serializable{
            private String chenglinianfen;

            private String id;

            private String name;



            private String logger;

            private String serialVersionUID;

            private String imageid;
            private String photoid;
            private String shenfenzhengzm;

            /**
             * Independent of the UserEntity beside it under the same DataEntity; nothing checks
             * that the two userid values, or the two mobile and photoid values, agree.
             */
            private String userid;

            private String weixin;

            private String xiangxidizhi;
            /**
             * Latitude and longitude are kept as String; nothing parses or range-checks them, so a
             * caller needing numbers must convert and handle malformed or empty text itself.
             */
            private String latitude;
            private String zhuanye;
            private String gongsidizhi;
            private String jianjie;
            private String shenfenzhengfm;
            private String longitude;
            private String yingyezhizaozm;
            private String goutong;
            private String beizhu;
            private String qq;
            private String yingyezhizaofm;
            private String guimo;
            private String menmian;
            /**
             * Held as text, so leading zeros or a plus sign survive unchanged; no format check is
             * made.
             */
            private String mobile;
            private String fuwu;
            private String neibu;
            private String zongxiaoling;
            private String logo;

            /**
             * Accessors here come in mixed order rather than getter-setter pairs, but each one
             * reads or writes exactly one field with no side effects.
             */
            public String getZongxiaoling() {
                return zongxiaoling;
            }

            public void setZongxiaoling(String zongxiaoling) {
                this.zongxiaoling = zongxiaoling;
            }

            public String getGoutong() {
                return goutong;
            }

            public void setGoutong(String goutong) {
                this.goutong = goutong;
            }

            public String getFuwu() {
                return fuwu;
            }

            public void setFuwu(String fuwu) {
                this.fuwu = fuwu;
            }

            public String getZhuanye() {
                return zhuanye;
            }

            public void setZhuanye(String zhuanye) {
                this.zhuanye = zhuanye;
            }

            public void setGuimo(String guimo) {
                this.guimo = guimo;
            }

            public void setMenmian(String menmian) {
                this.menmian = menmian;
            }

            public void setGongsidizhi(String gongsidizhi) {
                this.gongsidizhi = gongsidizhi;
            }

            public void setNeibu(String neibu) {
                this.neibu = neibu;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setYingyezhizaofm(String yingyezhizaofm) {
                this.yingyezhizaofm = yingyezhizaofm;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setYingyezhizaozm(String yingyezhizaozm) {
                this.yingyezhizaozm = yingyezhizaozm;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setShenfenzhengfm(String shenfenzhengfm) {
                this.shenfenzhengfm = shenfenzhengfm;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setChenglinianfen(String chenglinianfen) {
                this.chenglinianfen = chenglinianfen;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public void setShenfenzhengzm(String shenfenzhengzm) {
                this.shenfenzhengzm = shenfenzhengzm;
            }

            public void setXiangxidizhi(String xiangxidizhi) {
                this.xiangxidizhi = xiangxidizhi;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPhotoid(String photoid) {
                this.photoid = photoid;
            }

            public String getGuimo() {
                return guimo;
            }

            public String getMenmian() {
                return menmian;
            }

            public String getGongsidizhi() {
                return gongsidizhi;
            }

            public String getNeibu() {
                return neibu;
            }

            public String getUserid() {
                return userid;
            }

            public String getYingyezhizaofm() {
                return yingyezhizaofm;
            }

            public String getJianjie() {
                return jianjie;
            }

            public String getId() {
                return id;
            }

            public String getYingyezhizaozm() {
                return yingyezhizaozm;
            }

            public String getWeixin() {
                return weixin;
            }

            public String getName() {
                return name;
            }

            public String getLogger() {
                return logger;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getQq() {
                return qq;
            }

            public String getShenfenzhengfm() {
                return shenfenzhengfm;
            }

            public String getLogo() {
                return logo;
            }

            public String getChenglinianfen() {
                return chenglinianfen;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public String getImageid() {
                return imageid;
            }

            public String getShenfenzhengzm() {
                return shenfenzhengzm;
            }

            public String getXiangxidizhi() {
                return xiangxidizhi;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPhotoid() {
                return photoid;
            }
        }
        /**
         * Non-static inner class of DataEntity, so building one from nothing takes three steps,
         * for example p = new PersonMessage(), d = p.new DataEntity(), u = d.new UserEntity(),
         * then d.setUser(u).
         */
        public class UserEntity {
            /**
             * These three strings are stored independently; nothing checks that they form a
             * consistent combination.
             */
            private String qu;
            private String shi;
            private String id;
            private String logger;
            private String serialVersionUID;
            private String sheng;
            private String username;
            private String nickname;
            private String userid;
            /**
             * Stored and returned exactly as given, as is zhifumima; nothing here hashes, masks or
             * clears either value.
             */
            private String password;
            private String mobile;
            private String photoid;
            private String yaoqingma;
            private String zhifumima;
            private String mark;
            /**
             * Type and sex are free text; no set of allowed values is enforced, so comparisons
             * must match whatever strings were set.
             */
            private String type;
            private String regcode;
            private String sex;

            public void setRegcode(String regcode) {
                this.regcode = regcode;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setZhifumima(String zhifumima) {
                this.zhifumima = zhifumima;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setYaoqingma(String yaoqingma) {
                this.yaoqingma = yaoqingma;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setLogger(String logger) {
                this.logger = logger;
            }

            public void setSerialVersionUID(String serialVersionUID) {
                this.serialVersionUID = serialVersionUID;
            }

            public void setQu(String qu) {
                this.qu = qu;
            }

            public void setShi(String shi) {
                this.shi = shi;
            }

            public void setSheng(String sheng) {
                this.sheng = sheng;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPhotoid(String photoid) {
                this.photoid = photoid;
            }

            public String getRegcode() {
                return regcode;
            }

            public String getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUserid() {
                return userid;
            }

            public String getZhifumima() {
                return zhifumima;
            }

            public String getMark() {
                return mark;
            }

            public String getType() {
                return type;
            }

            public String getYaoqingma() {
                return yaoqingma;
            }

            public String getPassword() {
                return password;
            }

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getLogger() {
                return logger;
            }

            public String getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getQu() {
                return qu;
            }

            public String getShi() {
                return shi;
            }

            public String getSheng() {
                return sheng;
            }

            public String getMobile() {
                return mobile;
            }

            /**
             * None of the classes here override equals or hashCode, so two instances with
             * identical field values still compare unequal, since identity is used.
             */
            public String getPhotoid() {
                return photoid;
            }
        }
    }
}
