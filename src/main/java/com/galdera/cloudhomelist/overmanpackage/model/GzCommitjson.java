/*
 * Pairs one alid string with a list of GzSubmitJson items under sd; both are held as given and
 * read back as the same references.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

import java.util.List;

/**提交用户信息实体类
 * 
 *
 */
public class GzCommitjson {
private String  alid;
	
	private List<GzSubmitJson> sd;

	public String getAlid() {
		return alid;
	}

	public void setAlid(String alid) {
		this.alid = alid;
	}

	public List<GzSubmitJson> getSd() {
		return sd;
	}

	public void setSd(List<GzSubmitJson> sd) {
		this.sd = sd;
	}
	
	
}
