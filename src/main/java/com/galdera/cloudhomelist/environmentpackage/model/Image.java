/*
 * Holds a success flag together with a file name and an id string, each stored and returned
 * exactly as set.
 */
package com.galdera.cloudhomelist.environmentpackage.model;

public class Image {

    /**
     * A boolean field defaults to false, so an object on which setSuccess(true) was never called
     * reports false from getSuccess.
     */
    private boolean success;
    private String fileName;
    private String imageid;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImageid() {
        return imageid;
    }
}
