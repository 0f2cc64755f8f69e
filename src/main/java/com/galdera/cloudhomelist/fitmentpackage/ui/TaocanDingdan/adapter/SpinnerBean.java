package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter;

/**
 * One entry of a drop-down list: the text it shows.
 */
public class SpinnerBean {

    private String content;

    public SpinnerBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
