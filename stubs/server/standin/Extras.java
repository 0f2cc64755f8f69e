// Stand-in for the app's backend: what the server holds beside users
// and orders — messages, work logs, community posts, the owner's cart, bank cards, feedback, loan applications,
// complaints and maintenance requests, and the previous ranking of each role — with the helpers that several
// servlets share (the server's messages to users, display names, public person rows, paging).
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Extras {

    /** Messages {xiaoXiId, userId (recipient), from, message, time}, oldest first. */
    public final List<Map<String, String>> messages = new ArrayList<>();
    /** Work logs {myLogId, userId, log, time} with their image ids, oldest first. */
    public final List<Log> logs = new ArrayList<>();
    /** Community posts, oldest first. */
    public final List<Post> posts = new ArrayList<>();
    /** Comments {pinglunid, sqid, userid, neirong, time}, oldest first. */
    public final List<Map<String, String>> comments = new ArrayList<>();
    /** Likes as "sqid/userid". */
    public final Set<String> likes = new HashSet<>();
    /** Reports {jbid, id, type, name, yuanyin, shuoming, mobile, time}. */
    public final List<Map<String, String>> reports = new ArrayList<>();
    /** Cart entries {userid, gongchengshiid, type, time}, oldest first. */
    public final List<Map<String, String>> cart = new ArrayList<>();
    /** Bank cards {cardid, userid, accountname, accountno, yinHang}. */
    public final List<Map<String, String>> cards = new ArrayList<>();
    /** Feedback {userId, yiJian, time}. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** Loan applications {userid, name, mobile, jine, beizhu, time}. */
    public final List<Map<String, String>> loans = new ArrayList<>();
    /** Complaints and maintenance requests, oldest first. */
    public final List<Complaint> complaints = new ArrayList<>();
    /** The previous ranking of each provider type: userid → position. */
    public final Map<String, Map<String, Integer>> rankings = new HashMap<>();

    public static final class Log {
        public String myLogId;
        public String userId;
        public String log;
        public String time;
        public List<String> images = new ArrayList<>();
    }

    public static final class Post {
        public String sqid;
        public String userid;
        public String neirong;
        public String time;
        public List<String> images = new ArrayList<>();
        public int liulan;
        public int dianzan;
        public int pinglun;
        public int fenxiang;
    }

    /** A complaint (shenSuId set) or a maintenance request (weiBaoId set) about an order. */
    public static final class Complaint {
        public String shenSuId = "";
        public String weiBaoId = "";
        /** Filer and receiver (the order's provider; the company for package orders). */
        public String userId;
        public String receiver;
        public String ddId;
        public String type;
        public String ddMark;
        public String miaoShu;
        public String detail;
        public String tel;
        public String name;
        public List<String> imageIds = new ArrayList<>();
        public String time;
        public String mark = "0";
    }

    /** A message the server writes to {@code userId}. */
    public static void message(Store store, String userId, String from, String text) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("xiaoXiId", store.newId());
        m.put("userId", userId);
        m.put("from", from);
        m.put("message", text);
        m.put("time", store.now());
        store.extras.messages.add(m);
    }

    /** The name others see: the profile name, else the nickname. */
    public static String name(Store.User u) {
        if (u == null) {
            return "系统";
        }
        String name = u.profile.getOrDefault("name", "");
        return name.isEmpty() ? u.nickname : name;
    }

    /** The person's photo id: the profile's, else the user's. */
    public static String photo(Store.User u) {
        String photo = u.profile.getOrDefault("photoid", "");
        return photo.isEmpty() ? u.photoid : photo;
    }

    /**
     * A public row of an approved partner: profile and computed fields with aliases, plus userid; designers
     * add sjsId, supervisors jianlishiId and userName, foremen distance from the point given (or "").
     */
    public static Map<String, Object> publicRow(Store.User u, String longitude, String latitude) {
        Map<String, Object> row = Rows.profile(u);
        row.put("userid", u.userid);
        row.put("userId", u.userid);
        switch (u.type) {
            case "1":
                row.put("sjsId", u.userid);
                break;
            case "6":
                row.put("jianlishiId", u.userid);
                row.put("userName", u.profile.getOrDefault("name", ""));
                break;
            case "4":
                row.put("distance", distance(longitude, latitude, u.longitude, u.latitude));
                break;
            default:
        }
        return row;
    }

    /** Haversine distance in km between two points, "" when a coordinate is missing. */
    static String distance(String lon1, String lat1, String lon2, String lat2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1));
            double a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLat = a2 - a1;
            double dLon = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(a1) * Math.cos(a2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return String.valueOf(2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h))));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** Image ids of a parameter, joined with ';' or ',', each of an uploaded image ({@code N图片不存在}). */
    static List<String> ids(Store store, String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split("[;,]")) {
            if (!id.trim().isEmpty()) {
                if (!store.images.containsKey(id.trim())) {
                    throw new Reply.Fail("图片不存在");
                }
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The page of rows that offset (a page index) and limit ask for; all rows without a limit. */
    static <T> List<T> page(List<T> rows, Params p) {
        int limit;
        int offset;
        try {
            limit = p.get("limit").isEmpty() ? rows.size() : Integer.parseInt(p.get("limit"));
            offset = p.get("offset").isEmpty() ? 0 : Integer.parseInt(p.get("offset"));
        } catch (NumberFormatException e) {
            throw new Reply.Fail("参数错误");
        }
        if (limit <= 0 || offset < 0) {
            return new ArrayList<>();
        }
        long from = (long) offset * limit;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + limit)));
    }

    /** The user of that id with that type, or an N. */
    static Store.User requireType(Store store, String userid, String... types) {
        Store.User u = store.requireUser(userid);
        if (!Arrays.asList(types).contains(u.type)) {
            throw new Reply.Fail("用户类型不符");
        }
        return u;
    }
}
