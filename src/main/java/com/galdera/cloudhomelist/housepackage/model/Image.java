/*
 * Holds three values, a file name, an image id and a success flag, each set and read through its
 * own accessor pair with no checks.
 */
package com.galdera.cloudhomelist.housepackage.model;

public class Image {

	/**
	 * fileName imageid success
	 */

	private String fileName;
	private String imageid;
	private boolean success;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getFileName() {
		return fileName;
	}

	public String getImageid() {
		return imageid;
	}

	/**
	 * Named getSuccess rather than isSuccess, so callers must use this name.
	 */
	public boolean getSuccess() {
		return success;
	}
}
