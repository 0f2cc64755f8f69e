/*
 * Models a response envelope whose single data object carries fileName, a success flag and
 * imageid. The outer strings message, id, status, logger, serialVersionUID and responseTime are
 * stored and returned without checks.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**提交时候的数据接收实体类
 * 
 *
 */
public class GzCommitMessage {
	/**下面实体的具体内容
	 * 
	 */
	private DataEntity data;
	private String message;
    private String id;
    private String status;
    private String logger;
    /**
     * An ordinary instance field holding text, not the static serialization version; the class is
     * not Serializable.
     */
    private String serialVersionUID;
    private String responseTime;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns null until setData runs; DataEntity is a non-static inner class, so building one
     * needs an existing GzCommitMessage.
     */
    public DataEntity getData() {
        return data;
    }

    public String getLogger() {
        return logger;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getResponseTime() {
        return responseTime;
    }

    /**DataEntity：该类描述下面内容的实例类
	 * 
	 *
	 */
	public class DataEntity{
		/**文件名
		 * 
		 */
		private String fileName;
		/**
		 * A primitive boolean, so an entity whose success was never set reads false rather than
		 * null, and callers cannot tell an unset flag from a reported false.
		 */
		private boolean success;
		private String imageid;
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}
		public void setSuccess(boolean success) {
			this.success = success;
		}
		public void setImageid(String imageid) {
			this.imageid = imageid;
		}
		public String getFileName() {
			return fileName;
		}
		public boolean isSuccess() {
			return success;
		}
		public String getImageid() {
			return imageid;
		}
		
	}
}
