/*
 * The outer object holds status, message and a list of DataEntity rows. Each row keeps its
 * ranking, previous ranking, name, contract count and score as strings, plus an
 * InsertDatetimeEntity. Because rankings are strings, sorting or working out movement needs
 * parsing first, since text comparison orders "10" before "9". InsertDatetimeEntity splits the
 * time into int parts and holds no seconds and no time zone.
 */
package com.galdera.cloudhomelist.fitmentpackage.entity;

import java.util.List;

/**
 * Reply of queryRanking: one row per provider, with the time of the ranking.
 */
public class Yejipaihang {

    private String status;
    private String message;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Compare ranking and oldRanking only after parsing; comparing them as text would put "12"
         * ahead of "3".
         */
        private String ranking;
        private String oldRanking;
        private String name;
        /**
         * Count and score are text as well, so summing them or ranking by them needs Integer or
         * Double parsing, which fails on an empty or null value.
         */
        private String sumContractCount;
        private String sumScore;
        /**
         * A nested object rather than a string, so the timestamp must arrive as an object with
         * these int fields for a parser to fill it.
         */
        private InsertDatetimeEntity insertDatetime;

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getOldRanking() {
            return oldRanking;
        }

        public void setOldRanking(String oldRanking) {
            this.oldRanking = oldRanking;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSumContractCount() {
            return sumContractCount;
        }

        public void setSumContractCount(String sumContractCount) {
            this.sumContractCount = sumContractCount;
        }

        public String getSumScore() {
            return sumScore;
        }

        public void setSumScore(String sumScore) {
            this.sumScore = sumScore;
        }

        public InsertDatetimeEntity getInsertDatetime() {
            return insertDatetime;
        }

        public void setInsertDatetime(InsertDatetimeEntity insertDatetime) {
            this.insertDatetime = insertDatetime;
        }

        /**
         * Date object as the server writes it: year since 1900, month from 0.
         */
        public static class InsertDatetimeEntity {

            /**
             * Add 1900 to the stored value before display. Like every int here, it is 0 when never
             * set.
             */
            private int year;
            /**
             * Holds the raw offset value, so add 1 before display: a stored 0 is the first month.
             * An unset int also stays 0, and that cannot be told apart from a real first month.
             */
            private int month;
            private int date;
            private int hours;
            private int minutes;

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getDate() {
                return date;
            }

            public void setDate(int date) {
                this.date = date;
            }

            public int getHours() {
                return hours;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }
        }
    }
}
