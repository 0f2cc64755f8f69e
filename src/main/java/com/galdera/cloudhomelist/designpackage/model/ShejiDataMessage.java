package com.galdera.cloudhomelist.designpackage.model;

/**
 * Reply whose data is one ShejiMyProject: the designer's account (queryMyAccount) and the design
 * order view (xiangmuxiangqing).
 */
public class ShejiDataMessage {

    private String status;
    private String message;
    private ShejiMyProject data;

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

    public ShejiMyProject getData() {
        return data;
    }

    public void setData(ShejiMyProject data) {
        this.data = data;
    }
}
