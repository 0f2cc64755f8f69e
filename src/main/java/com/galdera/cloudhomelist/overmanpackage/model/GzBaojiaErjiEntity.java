/*
 * Forms the middle level of a nested tree: each instance sits in a GzBaojiaYijiEntity erji list
 * and holds name, mianji and heji strings plus its own list of GzBaojiaSanjiEntity children.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

/**二级实体类
 * 
 *
 */
public class GzBaojiaErjiEntity {
	/**二级名称
	 * 
	 */
	private String name;
	/**二级面积
	 * 
	 */
	private String mianji;
	/**三级
	 * 
	 */
	private List<GzBaojiaSanjiEntity> sanji;
	/**合计
	 * 
	 */
	private String heji;
	
	public String getMianji() {
		return mianji;
	}
	public void setMianji(String mianji) {
		this.mianji = mianji;
	}
	/**
	 * Returns the held list itself, not a copy, and null until setSanji runs.
	 */
	public List<GzBaojiaSanjiEntity> getSanji() {
		return sanji;
	}
	public void setSanji(List<GzBaojiaSanjiEntity> sanji) {
		this.sanji = sanji;
	}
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
