/*
 * Plain holder for one log record, read and written only through getters and setters. The top
 * level keeps an image, a text and a time. The nested MyLogEntity keeps the full log: its id,
 * name, photo id, time and image list.
 */
package com.galdera.cloudhomelist.supervisorpackager.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One log row of tongyong.kl queryMyLog: the first image and the whole log under myLog.
 */
public class DataEntity {

    private String image;
    private String log;
    /**
     * This time and MyLogEntity's time are separate fields; nothing here keeps them equal.
     */
    private String time;
    private MyLogEntity myLog;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public MyLogEntity getMyLog() {
        return myLog;
    }

    public void setMyLog(MyLogEntity myLog) {
        this.myLog = myLog;
    }

    /**
     * The record found under myLog; like the outer class, it only stores values.
     */
    public static class MyLogEntity {

        private String myLogId;
        private String name;
        private String photoId;
        private String time;
        /**
         * Declared as ArrayList, so whatever fills it must supply that type; it stays null unless
         * set.
         */
        private ArrayList<String> images;

        public String getMyLogId() {
            return myLogId;
        }

        public void setMyLogId(String myLogId) {
            this.myLogId = myLogId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }
    }
}
