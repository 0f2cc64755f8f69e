/*
 * Plain holder of six strings for one template line, each with a getter and setter and no
 * validation. price, mianji, total1 and total2 are text, not numbers, so nothing here ties the
 * totals to the other values. Any parsing or arithmetic happens in the code that fills or shows
 * the item.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**
 * One line of a quote template as AddMuBanAdapter shows it.
 */
public class MessageItem {

    private String bigtitle;
    private String smtitle;
    private String price;
    private String mianji;
    private String total1;
    private String total2;

    public String getBigtitle() {
        return bigtitle;
    }

    public void setBigtitle(String bigtitle) {
        this.bigtitle = bigtitle;
    }

    public String getSmtitle() {
        return smtitle;
    }

    public void setSmtitle(String smtitle) {
        this.smtitle = smtitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getTotal1() {
        return total1;
    }

    public void setTotal1(String total1) {
        this.total1 = total1;
    }

    public String getTotal2() {
        return total2;
    }

    public void setTotal2(String total2) {
        this.total2 = total2;
    }
}
