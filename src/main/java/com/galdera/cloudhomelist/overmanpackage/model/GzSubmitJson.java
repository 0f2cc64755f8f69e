package com.galdera.cloudhomelist.overmanpackage.model;

/**
 * One stage group of an upload (sd of GzCommitjson): number, name, description and the image
 * ids joined with ";".
 */
public class GzSubmitJson {

    private String xuhao;
    private String name;
    private String miaoshu;
    private String image;

    public String getXuhao() {
        return xuhao;
    }

    public void setXuhao(String xuhao) {
        this.xuhao = xuhao;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
