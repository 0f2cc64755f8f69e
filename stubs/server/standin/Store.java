// Stand-in for the app's backend: everything the server holds, in memory, started from
// the seed file standin/seed.json. Handlers run one at a time while holding this object's lock.
package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** A user (one per phone) with the profile of his role. */
    public static final class User {
        public String userid = "";
        public String username = "";
        public String password = "";
        /** Pay password, "" while unset. */
        public String zhifumima = "";
        public String type = "0";
        /** "1" normal or approved, "0" partner profile under review. */
        public String mark = "1";
        public String nickname = "";
        public String sex = "";
        public String sheng = "";
        public String shi = "";
        public String qu = "";
        public String photoid = "";
        public String yaoqingma = "";
        public String inviter = "";
        /** Foreman position (updateGzwz). */
        public String longitude = "";
        public String latitude = "";
        public String jiedan = "1";
        public String yuyue = "1";
        /** Login password set: registration finished. */
        public boolean registered;
        public List<String> thirdIds = new ArrayList<>();
        public Map<String, String> profile = new LinkedHashMap<>();
        /** {title, time, jifen} */
        public List<Map<String, String>> points = new ArrayList<>();
        /** Computed profile fields (ratings, contract counts …), kept current by their modules; Rows.profile sends them. */
        public final Map<String, String> stats = new HashMap<>();
    }

    public static final class Image {
        public final String id;
        public final byte[] bytes;

        Image(String id, byte[] bytes) {
            this.id = id;
            this.bytes = bytes;
        }
    }

    /** An SMS code issued for (phone, purpose) and, once checked, the check. */
    public static final class Code {
        public final String phone;
        public final String purpose;
        public final String code;
        public final String userid;
        /** Millis until which the code, or the check, is valid. */
        public final long until;

        Code(String phone, String purpose, String code, String userid, long until) {
            this.phone = phone;
            this.purpose = purpose;
            this.code = code;
            this.userid = userid;
            this.until = until;
        }
    }

    /** Money of one user, whole yuan. */
    public static final class Account {
        public long available;
        public long frozen;
        /** BILL rows {money, detail, address, type, time}, oldest first. */
        public final List<Map<String, String>> bills = new ArrayList<>();
    }

    /** Stored profile fields per user type 1–6: the parameters of wanshan and the role's update. */
    static final String[][] PROFILE_FIELDS = {
            {},
            {"name", "mobile", "weixin", "qq", "gongzuonianxian", "quyu", "shanchang", "fanwei", "liangfangjiage",
                    "shejishoufei", "zhucaipeigou", "ruanzhuangpeigou", "zishu", "photoid", "shenfenzhengzm",
                    "shenfenzhengfm", "shouchishenfenzhengzm", "shouchishenfenzhengfm"},
            {"name", "mobile", "weixin", "qq", "gongzuonianxian", "quyu", "gongsi", "zishu", "photoid",
                    "shenfenzhengzm", "shenfenzhengfm", "shouchishenfenzhengzm", "shouchishenfenzhengfm",
                    "zigezhengzm", "zigezhengfm"},
            {"name", "mobile", "weixin", "qq", "guimo", "chenglinianfen", "gongsidizhi", "xiangxidizhi", "longitude",
                    "latitude", "jianjie", "shenfenzhengzm", "shenfenzhengfm", "yingyezhizaozm", "yingyezhizaofm",
                    "menmian", "neibu", "logo", "imageid", "photoid"},
            {"name", "mobile", "weixin", "qq", "gongzuonianxian", "quyu", "gongsi", "zishu", "photoid",
                    "shenfenzhengzm", "shenfenzhengfm", "shouchishenfenzhengzm", "shouchishenfenzhengfm"},
            {"name", "mobile", "weixin", "qq", "gongzuonianxian", "quyu", "gongsi", "zishu", "photoid",
                    "shenfenzhengzm", "shenfenzhengfm", "shouchishenfenzhengzm", "shouchishenfenzhengfm",
                    "zigezhengzm", "zigezhengfm"},
            {"name", "mobile", "weixin", "qq", "gongzuonianxian", "quyu", "gongsi", "zishu", "photoid",
                    "shenfenzhengzm", "shenfenzhengfm", "shouchishenfenzhengzm", "shouchishenfenzhengfm",
                    "zigezhengzm", "zigezhengfm", "yuanjia", "xianjia", "jifen"},
    };

    /** The key of each type's profile in queryYonghuXinxi. */
    static final String[] PROFILE_KEYS = {"", "shejishi", "yanfangshi", "zhuangxiu", "gongzhang", "huanjianshi", "jianlishi"};

    /** Lifetime of an SMS code and of a successful check. */
    static final long CODE_MILLIS = 10 * 60 * 1000;

    /** The shape of seed.json. */
    private static final class Seed {
        List<User> users = new ArrayList<>();
        Map<String, List<String>> lists = new LinkedHashMap<>();
        List<Map<String, String>> inspectionPrices = new ArrayList<>();
        Map<String, String> pages = new HashMap<>();
        /** Home banners: placeholder PNG images, base64. */
        List<String> banners = new ArrayList<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Image> images = new HashMap<>();
    public final List<Code> codes = new ArrayList<>();
    public final List<Code> checks = new ArrayList<>();
    public final Map<String, Account> accounts = new HashMap<>();
    /** Orders of all kinds, quotes, packages, ratings, complaints and messages (Orders.java). */
    public final Orders orders = new Orders(this);
    /** Recharges {czid, userId, money, time, type, status}. */
    public final List<Map<String, String>> recharges = new ArrayList<>();
    /** Reference lists of the seed (styles, layouts, areas, spaces, complaintReasons, cities): rows {id, name}. */
    public final Map<String, List<Map<String, String>>> lists = new LinkedHashMap<>();
    /** House inspection unit prices {name, jiage}, 毛坯 first. */
    public final List<Map<String, String>> inspectionPrices = new ArrayList<>();
    /** Static pages by file name. */
    public final Map<String, String> pages = new HashMap<>();
    /** Image ids of the home banners (user.kl queryLunBo). */
    public final List<String> banners = new ArrayList<>();
    /** Messages, logs, posts, cart, cards, feedback, loans, complaints, rankings (Extras). */
    public final Extras extras = new Extras();
    /** Designer works, foreman cases and their stage photos, quote templates (Showcase). */
    public final Showcase showcase = new Showcase(this);

    /** Time of the server; a test may replace it to let codes expire. */
    public Clock clock = Clock.systemDefaultZone();
    final SecureRandom random = new SecureRandom();
    private long lastId;
    private Billing billing = (what, userId, amount) -> false;

    /** The seed from the class path (standin/seed.json) or, failing that, the file -Dstandin.seed or the source tree's. */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return fromSeed(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Path file = Path.of(System.getProperty("standin.seed", "stubs/server/standin/seed.json"));
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return fromSeed(in);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json found neither on the class path nor at " + file.toAbsolutePath(), e);
        }
    }

    public static Store fromSeed(Reader json) {
        Seed seed = new Gson().fromJson(json, Seed.class);
        Store s = new Store();
        for (User u : seed.users) {
            u.registered = true;
            for (String field : PROFILE_FIELDS[Integer.parseInt(u.type)]) {
                u.profile.putIfAbsent(field, "");
            }
            if (u.nickname.isEmpty()) {
                u.nickname = u.profile.getOrDefault("name", "");
            }
            u.yaoqingma = "6" + u.userid.substring(u.userid.length() - 5);
            s.users.put(u.userid, u);
            s.lastId = Math.max(s.lastId, Long.parseLong(u.userid));
        }
        long refId = s.lastId + 10;
        for (Map.Entry<String, List<String>> list : seed.lists.entrySet()) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (String name : list.getValue()) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(refId++));
                row.put("name", name);
                rows.add(row);
            }
            s.lists.put(list.getKey(), rows);
        }
        for (String png : seed.banners) {
            String id = String.valueOf(refId++);
            s.images.put(id, new Image(id, Base64.getDecoder().decode(png)));
            s.banners.add(id);
        }
        s.inspectionPrices.addAll(seed.inspectionPrices);
        s.pages.putAll(seed.pages);
        // new ids start at 100101, after every seed id
        s.lastId = Math.max(100100, refId);
        return s;
    }

    /** A new id from the one counter shared by all entities. */
    public String newId() {
        return String.valueOf(++lastId);
    }

    public long millis() {
        return clock.millis();
    }

    /** Server time as the clients read it: yyyy-MM-dd HH:mm. */
    public String now() {
        return LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    public User user(String userid) {
        return users.get(userid);
    }

    /** The user of that id, or {@code N用户不存在}. */
    public User requireUser(String userid) {
        User u = users.get(userid);
        if (u == null) {
            throw new Reply.Fail("用户不存在");
        }
        return u;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.username.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public Account account(String userid) {
        return accounts.computeIfAbsent(userid, k -> new Account());
    }

    /** Adds a BILL row (money signed: "-3000" out, "3000" in). */
    public void bill(String userid, long money, String detail, String address, String type) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("money", String.valueOf(money));
        row.put("detail", detail);
        row.put("address", address);
        row.put("type", type);
        row.put("time", now());
        account(userid).bills.add(row);
    }

    /** The outside billing service (card, Alipay, WeChat, payouts): it answers unpaid unless a test set another. */
    public Billing billing() {
        return billing;
    }

    void setBilling(Billing billing) {
        this.billing = billing;
    }
}
