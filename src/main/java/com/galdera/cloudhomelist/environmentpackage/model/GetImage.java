/*
 * Holds one record as five text fields and two fields typed Object, each read and written through
 * a matching getter and setter with no checks or conversion.
 */
package com.galdera.cloudhomelist.environmentpackage.model;

public class GetImage {

    private String id;
    private String jieGuoMiaoShu;
    private String time;
    private String jieGuoId;
    private String hjjcId;
    /**
     * logger and serialVersionUID are ordinary per-object fields of type Object here, so each
     * instance has its own value, which starts as null until a setter runs.
     */
    private Object logger;
    private Object serialVersionUID;

    /**
     * Each setter assigns its argument as given, so a null or empty string is stored and later
     * returned unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setJieGuoMiaoShu(String jieGuoMiaoShu) {
        this.jieGuoMiaoShu = jieGuoMiaoShu;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setJieGuoId(String jieGuoId) {
        this.jieGuoId = jieGuoId;
    }

    public void setHjjcId(String hjjcId) {
        this.hjjcId = hjjcId;
    }

    public void setLogger(Object logger) {
        this.logger = logger;
    }

    public void setSerialVersionUID(Object serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public String getId() {
        return id;
    }

    public String getJieGuoMiaoShu() {
        return jieGuoMiaoShu;
    }

    public String getTime() {
        return time;
    }

    public String getJieGuoId() {
        return jieGuoId;
    }

    public String getHjjcId() {
        return hjjcId;
    }

    public Object getLogger() {
        return logger;
    }

    public Object getSerialVersionUID() {
        return serialVersionUID;
    }
}
