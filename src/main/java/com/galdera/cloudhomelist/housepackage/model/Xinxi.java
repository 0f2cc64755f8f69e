/*
 * Mutable holder for amount strings, identifiers and two lists of project entries, each reached
 * only through its setter and getter.
 */
package com.galdera.cloudhomelist.housepackage.model;

import java.util.List;

public class Xinxi{
	 /**
	  * The three amounts are kept as text, so any arithmetic on them needs parsing by the caller;
	  * this class does no conversion or validation.
	  */
	 private String availableAmount;
     private String balance;
     private String amountFrozen;
    private String id;
    private String userId;
    private Object logger;
    private Object serialVersionUID;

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

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through
	 * getProjectOver; setProjectWorking behaves the same way.
	 */
	public void setProjectOver(List<ProjectOverEntity> projectOver) {
		this.projectOver = projectOver;
	}

	public void setProjectWorking(List<ProjectWorkingEntity> projectWorking) {
		this.projectWorking = projectWorking;
	}

	/**
	 * Declared after the methods that use it, which Java allows for fields; both lists stay null
	 * until their setters run.
	 */
	private List<ProjectOverEntity> projectOver;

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

	private List<ProjectWorkingEntity> projectWorking;
	
	
}
