/*
 * Plain holder of seven values, each a private field with its own get/set pair and no checks or
 * logic of any kind.
 */
package com.galdera.cloudhomelist.housepackage.model;

public class GetImage {

	/**
	 * id jieGuoId jieGuoMiaoShu yanfangId
	 * time logger : null serialVersionUID : null
	 */

	private String id;
	private String jieGuoId;
	private String jieGuoMiaoShu;
	/**
	 * logger and serialVersionUID are typed Object rather than String, so any value, including the
	 * null the header comment lists, can be stored in them without conversion.
	 */
	private Object logger;
	private Object serialVersionUID;
	private String time;
	private String yanfangId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJieGuoMiaoShu() {
		return jieGuoMiaoShu;
	}

	public void setJieGuoMiaoShu(String jieGuoMiaoShu) {
		this.jieGuoMiaoShu = jieGuoMiaoShu;
	}

	public String getYanfangId() {
		return yanfangId;
	}

	public void setYanfangId(String yanfangId) {
		this.yanfangId = yanfangId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getJieGuoId() {
		return jieGuoId;
	}

	public void setJieGuoId(String jieGuoId) {
		this.jieGuoId = jieGuoId;
	}

	public Object getLogger() {
		return logger;
	}

	public void setLogger(Object logger) {
		this.logger = logger;
	}

	public Object getSerialVersionUID() {
		return serialVersionUID;
	}

	public void setSerialVersionUID(Object serialVersionUID) {
		this.serialVersionUID = serialVersionUID;
	}
}
