/*
 * Sits between GzBaojiaJson and GzBaojiaErjiEntity in the nested tree, pairing its erji list with
 * name, mianji and heji strings.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

/**一级实体类
 * 
 *
 */
public class GzBaojiaYijiEntity {
	private List<GzBaojiaErjiEntity> erji;
	
	/**一级面积mianji
	 * 
	 */
	private String mianji;
	/**合计
	 * 
	 */
	private String heji;
	private String name;
	public List<GzBaojiaErjiEntity> getErji() {
		return erji;
	}
	public void setErji(List<GzBaojiaErjiEntity> erji) {
		this.erji = erji;
	}
	public String getMianji() {
		return mianji;
	}
	public void setMianji(String mianji) {
		this.mianji = mianji;
	}
	/**
	 * Returns heji exactly as set; it is not summed from the erji entries.
	 */
	public String getHeji() {
		return heji;
	}
	public void setHeji(String heji) {
		this.heji = heji;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
