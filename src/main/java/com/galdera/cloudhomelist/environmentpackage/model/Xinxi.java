/*
 * Groups an id and a user id with two lists of project entries, one of ProjectOverEntity and one
 * of ProjectWorkingEntity, plus three amount strings (amountFrozen, availableAmount, balance).
 * Every member is a plain field reached through a getter and setter. Nothing sums the lists, and
 * nothing checks that the amounts agree with one another.
 */
package com.galdera.cloudhomelist.environmentpackage.model;

import java.util.List;

public class Xinxi {

    private String id;
    private String userId;
    private Object logger;
    private Object serialVersionUID;

    /**
     * setProjectOver and setProjectWorking store the caller's list object itself, so later changes
     * to that list show through the getters, and a list that was never set stays null rather than
     * empty.
     */
    private List<ProjectOverEntity> projectOver;

    private List<ProjectWorkingEntity> projectWorking;
    /**
     * 冻结金额
     */
    private String amountFrozen;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    /**
     * These fields are declared after their accessors, which Java allows; the position of a member
     * in the class has no effect on how it is accessed.
     */
    private String availableAmount;
    private String balance;


    public String getAmountFrozen() {
        return amountFrozen;
    }

    public void setAmountFrozen(String amountFrozen) {
        this.amountFrozen = amountFrozen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLogger(Object logger) {
        this.logger = logger;
    }

    public void setSerialVersionUID(Object serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setProjectOver(List<ProjectOverEntity> projectOver) {
        this.projectOver = projectOver;
    }

    public void setProjectWorking(List<ProjectWorkingEntity> projectWorking) {
        this.projectWorking = projectWorking;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public Object getLogger() {
        return logger;
    }

    public Object getSerialVersionUID() {
        return serialVersionUID;
    }

    public List<ProjectOverEntity> getProjectOver() {
        return projectOver;
    }

    public List<ProjectWorkingEntity> getProjectWorking() {
        return projectWorking;
    }
}
