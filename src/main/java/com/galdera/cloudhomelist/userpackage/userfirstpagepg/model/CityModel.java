/*
 * Holds a reply as status, message and a list of rows, each carrying one city name.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.model;

import java.util.List;

/**
 * Reply of user.kl queryCity: the cities where the service is open.
 */
public class CityModel {

    /**
     * None of these fields is initialised, so each getter returns null until it is set; data stays
     * null when the reply omits it.
     */
    private String status;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
