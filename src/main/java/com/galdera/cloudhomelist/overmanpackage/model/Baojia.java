/*
 * Holds five title strings, one per area named in the field comments, each with a getter and
 * setter, plus a toString that prints all five.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

//包含各个设计的集合类
public class Baojia {
    /**
     * Every title stays null until its setter runs; nothing here checks or fills in values.
     */
    private String ketingTitle;//客厅
    private String woshiTitle;//卧室
    private String chufangTitle;//厨房
    private String wcTitle;//卫生间
    private String otherTitle;//其他

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public String getKetingTitle() {
        return ketingTitle;
    }

    public void setKetingTitle(String ketingTitle) {
        this.ketingTitle = ketingTitle;
    }

    public String getWoshiTitle() {
        return woshiTitle;
    }

    public void setWoshiTitle(String woshiTitle) {
        this.woshiTitle = woshiTitle;
    }

    public String getChufangTitle() {
        return chufangTitle;
    }

    public void setChufangTitle(String chufangTitle) {
        this.chufangTitle = chufangTitle;
    }

    public String getWcTitle() {
        return wcTitle;
    }

    public void setWcTitle(String wcTitle) {
        this.wcTitle = wcTitle;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, so otherTitle comes last even though its accessors
        // come first.
        return "Baojia{" +
                "ketingTitle='" + ketingTitle + '\'' +
                ", woshiTitle='" + woshiTitle + '\'' +
                ", chufangTitle='" + chufangTitle + '\'' +
                ", wcTitle='" + wcTitle + '\'' +
                ", otherTitle='" + otherTitle + '\'' +
                '}';
    }
}
