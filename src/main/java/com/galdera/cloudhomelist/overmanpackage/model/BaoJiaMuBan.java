/*
 * Holds a three-level record. The top object carries mbid, userid, name and a list of ErjiEntity;
 * each ErjiEntity carries name, heji and a list of SanjiEntity; each SanjiEntity carries four
 * strings. Values are only stored and returned through accessors, with no parsing or checks, so a
 * list that is never set stays null.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

public class BaoJiaMuBan {

    private String mbid;
    private String userid;
    private String name;
    private List<ErjiEntity> erji;

    public String getMbid() {
        return mbid;
    }

    public void setMbid(String mbid) {
        this.mbid = mbid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setErji(List<ErjiEntity> erji) {
        this.erji = erji;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public List<ErjiEntity> getErji() {
        return erji;
    }

    @Override
    public String toString() {
        // mbid is left out of this text, so two objects that differ only in mbid print the same.
        return "BaoJiaMuBan{" +
                "userid='" + userid + '\'' +
                ", name='" + name + '\'' +
                ", erji=" + erji +
                '}';
    }

    /**
     * Static nested classes, so each level can be created without an enclosing BaoJiaMuBan
     * instance.
     */
    public static class ErjiEntity {

        private String name;
        private String heji;
        private List<SanjiEntity> sanji;

        public void setName(String name) {
            this.name = name;
        }

        public void setHeji(String heji) {
            this.heji = heji;
        }

        public void setSanji(List<SanjiEntity> sanji) {
            this.sanji = sanji;
        }

        public String getName() {
            return name;
        }

        public String getHeji() {
            return heji;
        }

        public List<SanjiEntity> getSanji() {
            return sanji;
        }

        @Override
        public String toString() {
            // sanji prints through List.toString, and SanjiEntity has no toString, so its elements
            // print as class name and hash code.
            return "ErjiEntity{" +
                    "name='" + name + '\'' +
                    ", heji='" + heji + '\'' +
                    ", sanji=" + sanji +
                    '}';
        }

        public static class SanjiEntity {

            private String xiangmu;
            private String xiangqing;
            /**
             * danjia and mianji are kept as text; any arithmetic on them needs parsing first.
             */
            private String danjia;
            private String mianji;

            public void setXiangmu(String xiangmu) {
                this.xiangmu = xiangmu;
            }

            public void setXiangqing(String xiangqing) {
                this.xiangqing = xiangqing;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            public String getXiangmu() {
                return xiangmu;
            }

            public String getXiangqing() {
                return xiangqing;
            }

            public String getDanjia() {
                return danjia;
            }

            public String getMianji() {
                return mianji;
            }
        }
    }
}
