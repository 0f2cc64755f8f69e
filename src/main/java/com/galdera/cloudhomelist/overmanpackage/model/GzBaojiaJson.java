/*
 * Serves as the root of a three-level tree: its yiji list holds GzBaojiaYijiEntity items, each of
 * which holds GzBaojiaErjiEntity items with their own sanji lists. Beside the list it keeps
 * userid, huxing, jiage and the yiqi to siqi values as plain strings, all null until set and never
 * derived from the nested entries.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

/**一级内容的实体类
 * 
 *
 */
public class GzBaojiaJson {
	/**四期
	 * 
	 */
	private String siqi;
	private String jiage;
	private String erqi;
	private String userid;
	private String huxing;
	private String sanqi;
	private String yiqi;
	/**一级实体类
	 * 
	 */
	private List<GzBaojiaYijiEntity> yiji;
		
	public String getJiage() {
		return jiage;
	}
	public void setJiage(String jiage) {
		this.jiage = jiage;
	}
	public String getSiqi() {
		return siqi;
	}
	public void setSiqi(String siqi) {
		this.siqi = siqi;
	}
	public String getErqi() {
		return erqi;
	}
	public void setErqi(String erqi) {
		this.erqi = erqi;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getHuxing() {
		return huxing;
	}
	public void setHuxing(String huxing) {
		this.huxing = huxing;
	}
	public String getSanqi() {
		return sanqi;
	}
	public void setSanqi(String sanqi) {
		this.sanqi = sanqi;
	}
	public String getYiqi() {
		return yiqi;
	}
	public void setYiqi(String yiqi) {
		this.yiqi = yiqi;
	}

	public List<GzBaojiaYijiEntity> getYiji() {
		return yiji;
	}
	public void setYiji(List<GzBaojiaYijiEntity> yiji) {
		this.yiji = yiji;
	}

	
}
