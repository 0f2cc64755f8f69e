/*
 * Models a response envelope with outer message, id, status, logger, serialVersionUID and
 * responseTime strings and one DataEntity holding a single entry. DataEntity has every property of
 * a GzAnliLookMessage entry under the same names, plus its own id, logger and serialVersionUID
 * strings. The two entry types are unrelated classes, so moving data between them means copying
 * each property. All values are plain text stored and returned without checks or conversion, and
 * anything unset reads as null.
 */
package com.galdera.cloudhomelist.overmanpackage.model;

/**提交案例后，返回到图片接收类
 */
public  class GzInsertAnli {
	/**
	 * Null until setData runs; getData hands back this same object, so changes made through it are
	 * seen by every holder of this envelope.
	 */
	private DataEntity data;
    private String message;
    private String id;
    private String status;
    private String logger;
    /**
     * Plain instance text, not the static serialization version; the class does not implement
     * Serializable.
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

	/**
	 * Non-static inner class: an instance needs an enclosing GzInsertAnli, written outer.new
	 * DataEntity(), and keeps a reference to it.
	 */
	public class DataEntity{
		/**工长id
		 * 
		 */
		private String userid;
		private String name;
		/**电话
		 * 
		 */
		private String mobile;
		private String time;
		/**风格
		 * 
		 */
		private String fengge;
		/** 面积
		 * 
		 */
		private String mianji;
		/**详细地址
		 * 
		 */
		private String xiangxidizhi;
		/**地址
		 * 
		 */
		private String dizhi;
		/**施工方式
		 * 
		 */
		private String shigongfangshi;
		/**备注
		 * 
		 */
		private String beizhu;
		/**经度
		 * 
		 */
		private String longitude;
		/**户型
		 * 
		 */
		private String fangwuHuxing;
		/**房屋类型
		 * 
		 */
		private String fangwuType;
		/**案例id
		 * 
		 */
		private String alid;
		/**纬度
		 * 
		 */
		private String latitude;
		/**
		 * This id is separate from the envelope's own id; setting one never changes the other.
		 */
		private String id;
		/**
		 * logger and serialVersionUID repeat the envelope's names but are independent fields of
		 * the entity.
		 */
		private String logger;
		private String serialVersionUID;
		
		public void setFengge(String fengge) {
			this.fengge = fengge;
		}
		public void setDizhi(String dizhi) {
			this.dizhi = dizhi;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public void setBeizhu(String beizhu) {
			this.beizhu = beizhu;
		}
		/**
		 * Stores the string as given, with no check that it matches alid values held elsewhere.
		 */
		public void setAlid(String alid) {
			this.alid = alid;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setMianji(String mianji) {
			this.mianji = mianji;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setFangwuHuxing(String fangwuHuxing) {
			this.fangwuHuxing = fangwuHuxing;
		}
		public void setXiangxidizhi(String xiangxidizhi) {
			this.xiangxidizhi = xiangxidizhi;
		}
		public void setLogger(String logger) {
			this.logger = logger;
		}
		public void setSerialVersionUID(String serialVersionUID) {
			this.serialVersionUID = serialVersionUID;
		}
		/**
		 * Coordinates arrive as text with no parsing or range check, so an out-of-range value
		 * comes back unchanged from getLongitude.
		 */
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
		public void setShigongfangshi(String shigongfangshi) {
			this.shigongfangshi = shigongfangshi;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}
		public void setFangwuType(String fangwuType) {
			this.fangwuType = fangwuType;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public String getFengge() {
			return fengge;
		}
		public String getDizhi() {
			return dizhi;
		}
		public String getUserid() {
			return userid;
		}
		public String getBeizhu() {
			return beizhu;
		}
		public String getAlid() {
			return alid;
		}
		public String getId() {
			return id;
		}
		public String getMianji() {
			return mianji;
		}
		public String getTime() {
			return time;
		}
		public String getName() {
			return name;
		}
		public String getFangwuHuxing() {
			return fangwuHuxing;
		}
		public String getXiangxidizhi() {
			return xiangxidizhi;
		}
		public String getLogger() {
			return logger;
		}
		public String getSerialVersionUID() {
			return serialVersionUID;
		}
		public String getLongitude() {
			return longitude;
		}
		public String getShigongfangshi() {
			return shigongfangshi;
		}
		public String getLatitude() {
			return latitude;
		}
		public String getFangwuType() {
			return fangwuType;
		}
		public String getMobile() {
			return mobile;
		}
		
	}
}
