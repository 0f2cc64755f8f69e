// Stand-in for the app's backend: rendering of rows and objects with every key spelling the
// clients read, the user object U and the role profiles.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Rows {

    /** Alias groups: whenever one member is present, every member is sent with its value. */
    private static final String[][] ALIASES = {
            {"userid", "userId"},
            {"dingdanshijian", "dingDanShiJian"},
            {"mianji", "mianJi", "jzmj"},
            {"fangwu_type", "fangwuType", "fangWuType"},
            {"fangwu_huxing", "fangwuHuxing", "huxing"},
            {"fengge", "zhuangXiuFengGe"},
            {"dizhi", "diZhi"},
            {"xiangxidizhi", "xiangXiDiZhi"},
            {"beizhu", "beiZhu"},
            {"jiage", "jiaGe"},
            {"shuLiang", "shuliang"},
            {"shengyu", "shenyu"},
            {"photoid", "photoId"},
            {"zhuanye", "zhuanYe"},
            {"goutong", "gouTong", "gouyong"},
            {"fuwu", "fuWu"},
            {"neirong", "neiRong"},
            {"miaoshu", "miaoShu", "maioShu"},
            {"gongsi", "gongsimingcheng"},
            {"shouchishenfenzhengzm", "scsfzzm"},
            {"shouchishenfenzhengfm", "scsfzfm"},
            {"qianyue", "contractCount", "qyShuLiang"},
            {"zuopin", "worksCount"},
            {"yuanjia", "yuanJia"},
            {"xianjia", "xianJia"},
            {"jifen", "jiFen"},
            {"ddid", "ddId"},
            {"jianliId", "jianliid"},
            {"yanfangId", "yanfangid"},
    };

    private Rows() {
    }

    /** Adds the missing members of every alias group that has a member in the row; returns the row. */
    public static Map<String, Object> alias(Map<String, Object> row) {
        for (String[] group : ALIASES) {
            Object value = null;
            for (String key : group) {
                if (value == null) {
                    value = row.get(key);
                }
            }
            if (value != null) {
                for (String key : group) {
                    row.putIfAbsent(key, value);
                }
            }
        }
        return row;
    }

    /** U: the user as denglu and queryYonghuXinxi return it. */
    public static Map<String, Object> user(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.userid);
        m.put("userid", u.userid);
        m.put("username", u.username);
        m.put("password", u.password);
        m.put("zhifumima", u.zhifumima.isEmpty() ? "" : "1");
        m.put("type", u.type);
        m.put("mark", u.mark);
        m.put("nickname", u.nickname);
        m.put("sex", u.sex);
        m.put("sheng", u.sheng);
        m.put("shi", u.shi);
        m.put("qu", u.qu);
        m.put("mobile", u.username);
        m.put("photoid", u.photoid);
        m.put("regcode", "");
        m.put("yaoqingma", u.yaoqingma);
        return m;
    }

    /**
     * The role profile of a partner: the stored fields plus the computed ones. Ratings and counts come
     * from ratings, orders, works and cases: they read "0.0" and "0" unless the module that holds those entities
     * has put them in User.stats (Orders.refreshStats: ratings, qianyue, zongxiaoling, beizhu).
     */
    public static Map<String, Object> profile(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>(u.profile);
        m.put("id", u.userid);
        m.put("userid", u.userid);
        m.put("zhuanye", "0.0");
        m.put("goutong", "0.0");
        m.put("fuwu", "0.0");
        switch (u.type) {
            case "1":
                m.put("qianyue", "0");
                m.put("zuopin", "0");
                m.put("mark", u.mark);
                break;
            case "3":
                m.put("zongxiaoling", "0");
                m.put("beizhu", "");
                break;
            case "4":
                m.put("qianyue", "0");
                m.put("anli", "0");
                m.put("liao", "");
                m.put("zeng", "0");
                m.put("bao", "0");
                m.put("su", "0");
                m.put("mark", u.mark);
                m.put("longitude", u.longitude);
                m.put("latitude", u.latitude);
                break;
            default:
                m.put("qianyue", "0");
        }
        m.putAll(u.stats);
        return alias(m);
    }
}
