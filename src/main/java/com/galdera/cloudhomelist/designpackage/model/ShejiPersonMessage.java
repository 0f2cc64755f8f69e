/*
 * A tree of mutable String holders: an outer object with a status, message and time text wraps one
 * DataEntity, which in turn links one UserEntity and one ShejishiEntity. Each class only stores
 * and returns field values; there is no parsing, checking or copying. The inner classes are
 * non-static, so a DataEntity belongs to a ShejiPersonMessage instance, and the two deepest types
 * belong to a DataEntity instance. A caller reaches the deepest values by chaining getData() and
 * then getUser() or getShejishi(), and any link in that chain may be null.
 */
package com.galdera.cloudhomelist.designpackage.model;

/**
 * 我的人员信息Bean
 *
 */
public class ShejiPersonMessage {
	/**
	 * Status, message and time are held as separate text values; nothing in the class ties them
	 * together or checks their format.
	 */
	private String message;
	private String id;
	private String status;
	/**
	 * Null until setData is called. Chained reads such as getData().getUser() throw a
	 * NullPointerException if it was never set.
	 */
	private DataEntity data;
	private String logger;
	/**
	 * A plain instance String. This class does not implement Serializable, so the field has no
	 * effect on serialization and is stored like any other value.
	 */
	private String serialVersionUID;
	private String responseTime;

	/**
	 * Setters here assign the argument directly, so a null or empty value replaces whatever was
	 * stored before.
	 */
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

	/**
	 * Getters return the stored value as is, and return null for any field that was never set.
	 */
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
	 * A non-static inner class: each instance keeps a reference to an enclosing
	 * ShejiPersonMessage. Code outside the outer class must create it as outer.new DataEntity(),
	 * and a library that builds objects by reflection needs that outer instance available.
	 */
	public class DataEntity {
		private String gongzhang;
		private String id;
		private String huanjianshi;
		private String yanfangshi;
		private String logger;
		private String jianlishi;
		private String serialVersionUID;
		/**
		 * A link to the nested ShejishiEntity, which is null until setShejishi is called. Its type
		 * is itself an inner class of DataEntity, so it also needs an enclosing DataEntity to be
		 * constructed.
		 */
		private ShejishiEntity shejishi;
		private String zhuangxiu;
		/**
		 * The same rule applies as for shejishi: there is one UserEntity per DataEntity, held by
		 * reference and returned by getUser without copying.
		 */
		private UserEntity user;

		public void setGongzhang(String gongzhang) {
			this.gongzhang = gongzhang;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setHuanjianshi(String huanjianshi) {
			this.huanjianshi = huanjianshi;
		}

		public void setYanfangshi(String yanfangshi) {
			this.yanfangshi = yanfangshi;
		}

		public void setLogger(String logger) {
			this.logger = logger;
		}

		public void setJianlishi(String jianlishi) {
			this.jianlishi = jianlishi;
		}

		public void setSerialVersionUID(String serialVersionUID) {
			this.serialVersionUID = serialVersionUID;
		}

		public void setShejishi(ShejishiEntity shejishi) {
			this.shejishi = shejishi;
		}

		public void setZhuangxiu(String zhuangxiu) {
			this.zhuangxiu = zhuangxiu;
		}

		public void setUser(UserEntity user) {
			this.user = user;
		}

		public String getGongzhang() {
			return gongzhang;
		}

		public String getId() {
			return id;
		}

		public String getHuanjianshi() {
			return huanjianshi;
		}

		public String getYanfangshi() {
			return yanfangshi;
		}

		public String getLogger() {
			return logger;
		}

		public String getJianlishi() {
			return jianlishi;
		}

		public String getSerialVersionUID() {
			return serialVersionUID;
		}

		public ShejishiEntity getShejishi() {
			return shejishi;
		}

		public String getZhuangxiu() {
			return zhuangxiu;
		}

		public UserEntity getUser() {
			return user;
		}

		/**
		 * Inner to DataEntity, so every instance is tied to a DataEntity object and cannot be
		 * constructed without one.
		 */
		public class UserEntity {
			private String regcode;
			private String sex;
			private String nickname;
			private String userid;
			private String zhifumima;
			private String mark;
			private String type;
			private String yaoqingma;
			/**
			 * Held as the plain String it was given and returned unchanged by getPassword. Nothing
			 * in the class transforms or clears it.
			 */
			private String password;
			private String id;
			private String username;
			private String logger;
			private String serialVersionUID;
			private String qu;
			private String shi;
			private String sheng;
			private String mobile;
			private String photoid;

			public void setRegcode(String regcode) {
				this.regcode = regcode;
			}

			public void setSex(String sex) {
				this.sex = sex;
			}

			public void setNickname(String nickname) {
				this.nickname = nickname;
			}

			public void setUserid(String userid) {
				this.userid = userid;
			}

			public void setZhifumima(String zhifumima) {
				this.zhifumima = zhifumima;
			}

			public void setMark(String mark) {
				this.mark = mark;
			}

			public void setType(String type) {
				this.type = type;
			}

			public void setYaoqingma(String yaoqingma) {
				this.yaoqingma = yaoqingma;
			}

			public void setPassword(String password) {
				this.password = password;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setUsername(String username) {
				this.username = username;
			}

			public void setLogger(String logger) {
				this.logger = logger;
			}

			public void setSerialVersionUID(String serialVersionUID) {
				this.serialVersionUID = serialVersionUID;
			}

			public void setQu(String qu) {
				this.qu = qu;
			}

			public void setShi(String shi) {
				this.shi = shi;
			}

			public void setSheng(String sheng) {
				this.sheng = sheng;
			}

			public void setMobile(String mobile) {
				this.mobile = mobile;
			}

			public void setPhotoid(String photoid) {
				this.photoid = photoid;
			}

			public String getRegcode() {
				return regcode;
			}

			public String getSex() {
				return sex;
			}

			public String getNickname() {
				return nickname;
			}

			public String getUserid() {
				return userid;
			}

			public String getZhifumima() {
				return zhifumima;
			}

			public String getMark() {
				return mark;
			}

			public String getType() {
				return type;
			}

			public String getYaoqingma() {
				return yaoqingma;
			}

			public String getPassword() {
				return password;
			}

			public String getId() {
				return id;
			}

			public String getUsername() {
				return username;
			}

			public String getLogger() {
				return logger;
			}

			public String getSerialVersionUID() {
				return serialVersionUID;
			}

			public String getQu() {
				return qu;
			}

			public String getShi() {
				return shi;
			}

			public String getSheng() {
				return sheng;
			}

			public String getMobile() {
				return mobile;
			}

			public String getPhotoid() {
				return photoid;
			}
		}

		/**
		 * Inner to DataEntity, so construction needs a DataEntity instance. Fields such as
		 * zhucaipeigou, ruanzhuangpeigou, shejishoufei and fanwei share names with fields in
		 * ShejiMyProjectMessage, but the two classes are not linked, and the values are copied
		 * between them only if caller code does so.
		 */
		public class ShejishiEntity {
			private String goutong;
			private String zhucaipeigou;
			private String fuwu;
			private String liangfangjiage;
			private String shanchang;
			private String weixin;
			private String quyu;
			private String name;
			/**
			 * Longitude and latitude, declared further down, are text with no range check. A
			 * caller must parse them before doing any distance or map arithmetic.
			 */
			private String longitude;
			private String id;
			private String zhuanye;
			private String logger;
			private String photoid;
			private String mobile;
			private String shejishoufei;
			private String zishu;
			private String fanwei;

			/**
			 * These accessors come before the declaration of ruanzhuangpeigou below. Declaration
			 * order inside a class body does not matter in Java.
			 */
			public String getRuanzhuangpeigou() {
				return ruanzhuangpeigou;
			}

			public void setRuanzhuangpeigou(String ruanzhuangpeigou) {
				this.ruanzhuangpeigou = ruanzhuangpeigou;
			}

			private String ruanzhuangpeigou;
			private String userid;
			private String shenfenzhengfm;
			private String qq;
			private String gongzuonianxian;
			/**
			 * Another plain String of this name, separate from the same-named fields on the outer
			 * and DataEntity objects. Each level stores its own value.
			 */
			private String serialVersionUID;
			private String shenfenzhengzm;
			private String latitude;

			public void setZhucaipeigou(String zhucaipeigou) {
				this.zhucaipeigou = zhucaipeigou;
			}

			public void setZishu(String zishu) {
				this.zishu = zishu;
			}

			public void setUserid(String userid) {
				this.userid = userid;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setWeixin(String weixin) {
				this.weixin = weixin;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setLogger(String logger) {
				this.logger = logger;
			}

			public void setLongitude(String longitude) {
				this.longitude = longitude;
			}

			public void setSerialVersionUID(String serialVersionUID) {
				this.serialVersionUID = serialVersionUID;
			}

			public void setQq(String qq) {
				this.qq = qq;
			}

			public void setShenfenzhengfm(String shenfenzhengfm) {
				this.shenfenzhengfm = shenfenzhengfm;
			}

			public void setGoutong(String goutong) {
				this.goutong = goutong;
			}

			public void setFuwu(String fuwu) {
				this.fuwu = fuwu;
			}

			public void setLiangfangjiage(String liangfangjiage) {
				this.liangfangjiage = liangfangjiage;
			}

			public void setShanchang(String shanchang) {
				this.shanchang = shanchang;
			}

			public void setQuyu(String quyu) {
				this.quyu = quyu;
			}

			public void setZhuanye(String zhuanye) {
				this.zhuanye = zhuanye;
			}

			public void setShenfenzhengzm(String shenfenzhengzm) {
				this.shenfenzhengzm = shenfenzhengzm;
			}

			public void setLatitude(String latitude) {
				this.latitude = latitude;
			}

			public void setGongzuonianxian(String gongzuonianxian) {
				this.gongzuonianxian = gongzuonianxian;
			}

			public void setShejishoufei(String shejishoufei) {
				this.shejishoufei = shejishoufei;
			}

			public void setFanwei(String fanwei) {
				this.fanwei = fanwei;
			}

			public void setMobile(String mobile) {
				this.mobile = mobile;
			}

			public void setPhotoid(String photoid) {
				this.photoid = photoid;
			}

			/**
			 * Like every getter in the nested types, this returns the field directly, so a value
			 * never set comes back as null, not as an empty string.
			 */
			public String getZhucaipeigou() {
				return zhucaipeigou;
			}

			public String getZishu() {
				return zishu;
			}

			public String getUserid() {
				return userid;
			}

			public String getId() {
				return id;
			}

			public String getWeixin() {
				return weixin;
			}

			public String getName() {
				return name;
			}

			public String getLogger() {
				return logger;
			}

			public String getLongitude() {
				return longitude;
			}

			public String getSerialVersionUID() {
				return serialVersionUID;
			}

			public String getQq() {
				return qq;
			}

			public String getShenfenzhengfm() {
				return shenfenzhengfm;
			}

			public String getGoutong() {
				return goutong;
			}

			public String getFuwu() {
				return fuwu;
			}

			public String getLiangfangjiage() {
				return liangfangjiage;
			}

			public String getShanchang() {
				return shanchang;
			}

			public String getQuyu() {
				return quyu;
			}

			public String getZhuanye() {
				return zhuanye;
			}

			public String getShenfenzhengzm() {
				return shenfenzhengzm;
			}

			public String getLatitude() {
				return latitude;
			}

			public String getGongzuonianxian() {
				return gongzuonianxian;
			}

			public String getShejishoufei() {
				return shejishoufei;
			}

			public String getFanwei() {
				return fanwei;
			}

			public String getMobile() {
				return mobile;
			}

			public String getPhotoid() {
				return photoid;
			}
		}
	}
}
