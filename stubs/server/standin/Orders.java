// Stand-in for the app's backend: the orders of all eight kinds,
// their quotes and stage uploads, the state machines with their guards, the escrow of order money, ratings, the
// company packages, and messages on order events. Held in Store.orders; the servlets call it under the store's lock.
//
// Public API (a guard that fails throws Reply.Fail, i.e. an N reply with the message):
//   kinds   INSPECTION 1, DESIGN 2, FOREMAN 3, SUPERVISION 4, ENV 5, PACKAGE 6, FREE_DESIGN 7, FREE_INSPECTION 8
//   create(kind, userid, p)            new order from the creation params (user.kl insert*); returns Order
//   get(id) / require(id, kind)        the order, or null / N订单不存在 (kind 0 = any kind)
//   ofOrderer(userid, kind, group)     orderer's list, group 1 审核中 2 服务中 3 已完成 4 已关闭
//   inGroup(o, group)                  the same test for one order
//   forProvider(userid, kind, list)    provider lists: "dqd" "wbj" "ybj" "closed" "mine1" "mine2" "mine3"
//                                      (kinds 2,3; kinds 1,4,5 "request" "mine1" "mine2" "mine3"; kind 6 by
//                                      company "weibaojia" "yibaojia" "yiguanbi" "wwc1" "wwc2"; 7,8 "select" "bought")
//   requireProvider(userid, type)      approved user of that type (N用户类型不符 / N账号审核中)
//   grab(id, providerId)               design/foreman grab: new slot quote, 0→1 (qiangdan, insertJd)
//   quoteDesign(id, designerId, p)     designer quote (insertSjBaojia; amount rules below, plans from "pingmiantu")
//   quoteForeman(id, foremanId, gb, tree)  foreman quote head GB (jiage, yiqi..siqi, huxing) + TREE (insertGzbj)
//   choose(id, providerId, jiage)      orderer picks a quoted provider, 1..3 → 3 (xuanze, xuanzeGz)
//   quotePackage(ddid, p)              company quote ZB, 0 → 3 (insertZxddBj)
//   take(id, kind, providerId)         supervision/inspection/env grab, 0 → 1 or 3 (insertOrder)
//   start(id, kind, from, to, actor)   provider starts service (kaishiFuwu, changeMark 5, kaishifuwu, serviceStatus)
//   upload(id, kind, from, to, actor, stageKey, stageName, data)  provider uploads a stage: o.stages[stageKey]=data
//   confirm(id, kind, from, to, actor, stageName)  orderer confirms a stage / the end (99 releases the escrow)
//   confirmStart(ddid)                 owner's beginService on a package order at 5 (mark unchanged)
//   cancel(id, kind)                   orderer closes the order (user.kl cancelYuYue), refunds kinds 1/4/5
//   due(o)                             amount due now (N当前无待支付款项)
//   payable(id, kind, payerId, jine)   the checks on the order only (kind 0 = any); returns the amount due
//   pay(id, kind, payerId, jine, fromBalance)  payable, debit, effects (fromBalance false = billing stand-in paid)
//   leadPayable / buyLead(id, kind, companyId, jine[, fromBalance])  a company buys a free lead (mfsjYue/mfyfYue)
//   paidSoFar(o)                       money paid on the order so far
//   withdrawals                        TX rows of tiXian, kept by AccountHandler
//   chosen(o)                          the chosen quote of a design/foreman order, or null
//   quote(o, providerId) / quoteById(id)  a slot quote
//   row(o)                             O row with aliases; qs(q), qg(q), gb(q): quote objects
//   vs(o)                              design order view VS; design uploads = stages "shejiTzList",
//                                      "shejiSgList", "shejiWcList" (lists of {shejiid, imageid, miaoshu, time})
//   stageRows(o, key)                  the rows of an upload stage, [] when none
//   rate(o, raterId, targetId, p)      rating of a finished order (insertPf, sjsPingJia, gzPingJia)
//   ratingRows(targetId) / averages(targetId)  RT rows, and {zhuanye, goutong, fuwu} averages
//   message(to, fromName, text)        a message to a user (stored in Extras.messages)
//   name(userid)                       profile name, else nickname (the "from" of messages)
//   refreshStats()                     profile ratings/qianyue/zongxiaoling/beizhu into User.stats (after changes)
//   sorted(list, p) / page(list, p)    paiXu sort of orders, offset/limit paging
//   packages: the company packages TC (Pkg), rendered by pkgRow(t); complaints live in Extras.complaints
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Orders {

    public static final int INSPECTION = 1, DESIGN = 2, FOREMAN = 3, SUPERVISION = 4, ENV = 5, PACKAGE = 6,
            FREE_DESIGN = 7, FREE_INSPECTION = 8;
    public static final int SLOTS = 3;
    public static final long LEAD_FEE = 300;
    private static final String[] NUMBERS = {"", "一", "二", "三", "四"};
    /** The provider type of each kind (0: none). */
    private static final String[] PROVIDER_TYPE = {"", "2", "1", "4", "6", "5", "3", "", ""};
    /** The id keys of each kind in rows. */
    private static final String[][] ID_KEYS = {{}, {"yanfangId", "yanfangid"}, {"shejiid"}, {"yygzid"},
            {"jianliId", "jianliid"}, {"hjjcId", "hjjcid"}, {"ddid", "ddId"}, {"shejiid"}, {"yanfangid", "yanfangId"}};
    private static final String[] PROVIDER_KEY = {"", "yanfangshiid", "shejishiid", "gongzhangid", "jianlishiid",
            "huanjianshiid", "zhuangxiugongsiid", "", ""};
    /** Kind names for bills. */
    private static final String[] KIND_NAMES = {"", "验房", "设计订单", "预约工长", "预约监理", "预约环检", "装修套餐",
            "免费设计", "免费验房"};
    /** Stored creation fields. */
    private static final String[] FIELDS = {"time", "name", "mobile", "mianji", "fangwu_type", "fangwu_huxing",
            "fengge", "fanwei", "dizhi", "xiangxidizhi", "beizhu", "longitude", "latitude", "type", "shuliang"};
    /** Time recorded when an order reaches a mark: "kind:mark" → key (VG, zxTime, shejiKs). */
    private static final Map<String, String> TIMES = new HashMap<>();

    static {
        String[][] t = {
                {"2:5", "kaishi"},
                {"3:4", "yiqiTime"}, {"3:5", "beginTime"}, {"3:7", "sdTime"},
                {"3:8", "erqiTime"}, {"3:10", "nmTime"}, {"3:11", "sanqiTime"}, {"3:13", "yqTime"},
                {"3:14", "siqiTime"}, {"3:99", "jgTime"},
                {"6:3", "baojiashijian"}, {"6:4", "yiqikuanzhifushijian"}, {"6:5", "kaishifuwu"},
                {"6:6", "tuzhishangchuanshijian"}, {"6:8", "erqikuanzhifushijian"},
                {"6:9", "shuidianshangchuanshijian"}, {"6:11", "sanqikuanzhifushijian"},
                {"6:12", "nimushangchuanshijian"}, {"6:14", "siqikuanzhifushijian"},
                {"6:15", "youqishangchuanshijian"}, {"6:98", "fuwuwanchengshijian"},
        };
        for (String[] e : t) {
            TIMES.put(e[0], e[1]);
        }
    }

    /** An order of any kind. */
    public static final class Order {
        public final String id;
        public final int kind;
        /** The orderer: owner, or the company for its outsourced design/foreman orders. */
        public final String userid;
        public int mark;
        public boolean closed;
        /** {closeOrderId, ddId, type, reason, closeTime} once closed. */
        public Map<String, String> close;
        public final String dingdanshijian;
        final long seq;
        /** Creation fields as sent (FIELDS) plus jiage. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Assigned or chosen provider (kinds 1–5), the company (6); "" before. */
        public String provider = "";
        /** Provider the order was addressed to at creation (kinds 2, 3, 4); "" = open to all. */
        public String addressed = "";
        /** Package of a package order. */
        public String tcid = "";
        /** Grab slots (2, 3) or lead places (7, 8) left. */
        public int slots;
        /** Kinds 1/4/5: the single payment made. */
        public boolean paid;
        /** Money paid on the order and frozen at the provider (or held here while no provider, kinds 1/4/5). */
        public long escrow;
        public String pingjiaid = "";
        public String weibaoid = "";
        /** "1" last payment by balance, "2" by the billing stand-in. */
        public String zhifufangshi = "";
        /** Times by key: see TIMES; also "zhifu" (single payment) and the quote/pay times. */
        public final Map<String, String> times = new LinkedHashMap<>();
        /** Package order: the owner confirmed the start (beginService). */
        public boolean startConfirmed;
        /** Package quote ZB, null before. */
        public Map<String, String> zb;
        /** Design/foreman slot quotes in grab order. */
        public final List<Quote> quotes = new ArrayList<>();
        /** Lead purchases {company, fee, time}. */
        public final List<Map<String, String>> buyers = new ArrayList<>();
        /** Stage uploads by key (servlet's own shape). */
        public final Map<String, Object> stages = new LinkedHashMap<>();

        Order(String id, int kind, String userid, String time, long seq) {
            this.id = id;
            this.kind = kind;
            this.userid = userid;
            this.dingdanshijian = time;
            this.seq = seq;
        }

        public String f(String key) {
            return fields.getOrDefault(key, "");
        }
    }

    /** A designer's (QS) or foreman's (QG) slot on an order, quoted or not. */
    public static final class Quote {
        /** sjsbjid / gzbjid, "" until quoted. */
        public String id = "";
        public final String orderId;
        public final String provider;
        /** "" no quote, "0" quoted, "1" chosen. */
        public String mark = "";
        public String time;
        /** Designer: shejishoufei, zhucaipeigou, ruanzhuangpeigou, qita, heji, yiqi, erqi, sanqi.
         *  Foreman: huxing, jiage, yiqi, erqi, sanqi, siqi, baojiatime. */
        public final Map<String, String> amounts = new LinkedHashMap<>();
        /** Designer floor plans (image ids). */
        public final List<String> plans = new ArrayList<>();
        /** Foreman quote items (TREE yiji list, with ids). */
        public Object tree;
        /** Paid time per instalment 1–4. */
        public final String[] paid = {"", "", "", "", ""};

        Quote(String orderId, String provider, String time) {
            this.orderId = orderId;
            this.provider = provider;
            this.time = time;
        }

        public String a(String key) {
            return amounts.getOrDefault(key, "");
        }
    }

    /** A company package TC. */
    public static final class Pkg {
        public String tcid;
        public String userid;
        public String name = "", fengge = "", jiage = "", imageid = "", qita = "", jifen = "";
        /** "1" on sale, "2" off sale. */
        public String mark = "2";
        public String time;
        public List<String> images = new ArrayList<>();
        public List<String> cs = new ArrayList<>();
        /** Package cases TCAL rows. */
        public final List<Map<String, Object>> cases = new ArrayList<>();
    }

    private final Store store;
    private long seq;
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Pkg> packages = new LinkedHashMap<>();
    /** Withdrawals TX {tiXianId, userId, type, accountNo, name, yinHang, money, time, status}, oldest first. */
    public final List<Map<String, String>> withdrawals = new ArrayList<>();
    /** Ratings {pingjiaid, kind, orderId, rater, target, zhuanye, goutong, fuwu, neirong, time}. */
    public final List<Map<String, String>> ratings = new ArrayList<>();

    Orders(Store store) {
        this.store = store;
    }

    // ---- creation and lookup ----

    /** A new order of that kind for the orderer, from the creation params (user.kl insert*). */
    public Order create(int kind, String userid, Params p) {
        Store.User u = store.requireUser(userid);
        Order o = new Order(store.newId(), kind, u.userid, store.now(), ++seq);
        for (String f : FIELDS) {
            o.fields.put(f, p.get(f));
        }
        switch (kind) {
            case DESIGN:
            case FOREMAN:
            case SUPERVISION:
                o.slots = kind == SUPERVISION ? 0 : SLOTS;
                String to = p.get(kind == DESIGN ? "shejishiid" : kind == FOREMAN ? "gongzhangid" : "jianslishiid");
                Store.User addressed = store.user(to);
                if (addressed != null && PROVIDER_TYPE[kind].equals(addressed.type)) {
                    o.addressed = addressed.userid;
                }
                o.fields.put("jiage", "");
                break;
            case PACKAGE:
                Pkg pkg = packages.get(p.get("tcid"));
                if (pkg == null || !"1".equals(pkg.mark) || !pkg.userid.equals(p.get("zhuangxiugongsiid"))) {
                    throw new Reply.Fail("套餐不存在");
                }
                o.tcid = pkg.tcid;
                o.provider = pkg.userid;
                o.fields.put("jiage", pkg.jiage);
                break;
            case FREE_DESIGN:
            case FREE_INSPECTION:
                o.slots = SLOTS;
                o.fields.put("jiage", String.valueOf(LEAD_FEE));
                break;
            default:
                break;
        }
        if (kind == INSPECTION || kind == SUPERVISION || kind == ENV) {
            long jiage = p.money("jiage");
            if (jiage <= 0) {
                throw new Reply.Fail("金额格式错误");
            }
            o.fields.put("jiage", String.valueOf(jiage));
        }
        orders.put(o.id, o);
        return o;
    }

    public Order get(String id) {
        return orders.get(id);
    }

    /** The order of that kind (0 = any), or {@code N订单不存在}. */
    public Order require(String id, int kind) {
        Order o = orders.get(id);
        if (o == null || kind != 0 && o.kind != kind) {
            throw new Reply.Fail("订单不存在");
        }
        return o;
    }

    /** An approved user of that type. */
    public Store.User requireProvider(String userid, String type) {
        Store.User u = store.requireUser(userid);
        if (!type.equals(u.type)) {
            throw new Reply.Fail("用户类型不符");
        }
        if (!"1".equals(u.mark)) {
            throw new Reply.Fail("账号审核中");
        }
        return u;
    }

    /** Profile name, else nickname. */
    public String name(String userid) {
        Store.User u = store.user(userid);
        if (u == null) {
            return "";
        }
        String name = u.profile.getOrDefault("name", "");
        return name.isEmpty() ? u.nickname : name;
    }

    // ---- lists ----

    /** Orderer groups: 1 审核中, 2 服务中, 3 已完成, 4 已关闭. */
    public boolean inGroup(Order o, int group) {
        if (group == 4) {
            return o.closed;
        }
        if (o.closed) {
            return false;
        }
        int lastOpen = o.kind == PACKAGE ? 3 : 2;
        switch (group) {
            case 1:
                return o.mark <= lastOpen;
            case 2:
                return o.mark > lastOpen && o.mark < 99;
            case 3:
                return o.mark == 99;
            default:
                return false;
        }
    }

    /** The orderer's orders of a kind in a group, newest first. */
    public List<Order> ofOrderer(String userid, int kind, int group) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.kind == kind && o.userid.equals(userid) && (group == 0 || inGroup(o, group))) {
                list.add(o);
            }
        }
        return newestFirst(list);
    }

    /** The provider lists (see the API comment at the top), newest first. */
    public List<Order> forProvider(String userid, int kind, String which) {
        Store.User u = store.user(userid);
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.kind == kind && providerSees(o, userid, u, which)) {
                list.add(o);
            }
        }
        return newestFirst(list);
    }

    private boolean providerSees(Order o, String userid, Store.User u, String which) {
        Quote mine = quote(o, userid);
        boolean addressedOk = o.addressed.isEmpty() || o.addressed.equals(userid);
        switch (o.kind) {
            case DESIGN:
            case FOREMAN:
                switch (which) {
                    case "dqd":
                        return !o.closed && o.mark <= 1 && o.slots > 0 && mine == null && addressedOk
                                && (o.kind == DESIGN || u != null && "1".equals(u.jiedan));
                    case "wbj":
                        return !o.closed && o.mark <= 1 && mine != null && mine.id.isEmpty();
                    case "ybj":
                        return !o.closed && o.mark <= 3 && mine != null && !mine.id.isEmpty()
                                && (o.provider.isEmpty() || o.provider.equals(userid));
                    case "closed":
                    case "mine3":
                        return mine != null && (o.closed || !o.provider.isEmpty() && !o.provider.equals(userid));
                    case "mine1":
                        return !o.closed && o.provider.equals(userid) && o.mark >= 3 && o.mark < 99;
                    case "mine2":
                        return !o.closed && o.provider.equals(userid) && o.mark == 99;
                    default:
                        return false;
                }
            case INSPECTION:
            case SUPERVISION:
            case ENV:
                switch (which) {
                    case "request":
                        if (o.closed || o.mark != 0) {
                            return false;
                        }
                        if (u == null) {
                            return o.addressed.isEmpty();
                        }
                        return addressedOk && (o.kind != SUPERVISION || "1".equals(u.yuyue));
                    case "mine1":
                        return !o.closed && o.provider.equals(userid) && o.mark >= 1 && o.mark < 99;
                    case "mine2":
                        return !o.closed && o.provider.equals(userid) && o.mark == 99;
                    case "mine3":
                        return o.closed && o.provider.equals(userid);
                    default:
                        return false;
                }
            case PACKAGE:
                if (!o.provider.equals(userid)) {
                    return false;
                }
                switch (which) {
                    case "weibaojia":
                        return !o.closed && o.mark == 0;
                    case "yibaojia":
                        return !o.closed && o.mark == 3;
                    case "yiguanbi":
                        return o.closed;
                    case "wwc1":
                        return !o.closed && o.mark >= 3 && o.mark < 99;
                    case "wwc2":
                        return !o.closed && o.mark == 99;
                    default:
                        return false;
                }
            default:
                boolean bought = o.buyers.stream().anyMatch(b -> b.get("company").equals(userid));
                return "select".equals(which) ? o.slots > 0 && !bought : "bought".equals(which) && bought;
        }
    }

    private static List<Order> newestFirst(List<Order> list) {
        list.sort(Comparator.comparingLong((Order o) -> o.seq).reversed());
        return list;
    }

    /** Sorted by paiXu/paixu: DESC or 1 newest first (default), ASC or 2 oldest first. */
    public static List<Order> sorted(List<Order> list, Params p) {
        String paixu = p.get("paixu");
        List<Order> out = new ArrayList<>(list);
        Comparator<Order> c = Comparator.comparingLong(o -> o.seq);
        out.sort("ASC".equalsIgnoreCase(paixu) || "2".equals(paixu) ? c : c.reversed());
        return out;
    }

    /** Rows [offset*limit, offset*limit+limit): offset is a page index; no limit = all. */
    public static <T> List<T> page(List<T> list, Params p) {
        String limit = p.get("limit");
        if (limit.isEmpty()) {
            return list;
        }
        int l = Integer.parseInt(limit);
        String offset = p.get("offset");
        long from = (offset.isEmpty() ? 0L : Long.parseLong(offset)) * l;
        if (from >= list.size() || l <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + l)));
    }

    // ---- quotes and choice ----

    public Quote quote(Order o, String providerId) {
        for (Quote q : o.quotes) {
            if (q.provider.equals(providerId)) {
                return q;
            }
        }
        return null;
    }

    /** A quote by its sjsbjid / gzbjid. */
    public Quote quoteById(String id) {
        for (Order o : orders.values()) {
            for (Quote q : o.quotes) {
                if (!q.id.isEmpty() && q.id.equals(id)) {
                    return q;
                }
            }
        }
        return null;
    }

    public Quote chosen(Order o) {
        for (Quote q : o.quotes) {
            if ("1".equals(q.mark)) {
                return q;
            }
        }
        return null;
    }

    /** A designer or foreman grabs a design/foreman order: a slot quote, slots −1, mark 0→1. */
    public Quote grab(String id, String providerId) {
        Order o = orders.get(id);
        if (o == null || o.kind != DESIGN && o.kind != FOREMAN) {
            throw new Reply.Fail("订单不存在");
        }
        Store.User u = requireProvider(providerId, PROVIDER_TYPE[o.kind]);
        if (o.kind == FOREMAN && !"1".equals(u.jiedan)) {
            throw new Reply.Fail("您已停止接单");
        }
        if (o.closed) {
            throw new Reply.Fail("订单已关闭");
        }
        if (quote(o, providerId) != null) {
            throw new Reply.Fail("已抢单");
        }
        if (o.mark > 1) {
            throw new Reply.Fail("订单状态不符");
        }
        if (o.slots <= 0 || !o.addressed.isEmpty() && !o.addressed.equals(providerId)) {
            throw new Reply.Fail("名额已满");
        }
        Quote q = new Quote(o.id, providerId, store.now());
        o.quotes.add(q);
        o.slots--;
        o.mark = 1;
        message(o.userid, name(providerId), name(providerId) + "已抢单,请等待报价");
        return q;
    }

    private Quote unquotedSlot(Order o, String providerId) {
        if (o.closed || o.mark != 1) {
            throw new Reply.Fail("订单状态不符");
        }
        Quote q = quote(o, providerId);
        if (q == null) {
            throw new Reply.Fail("请先抢单");
        }
        if (!q.id.isEmpty()) {
            throw new Reply.Fail("已报价");
        }
        return q;
    }

    /** The designer's quote: heji = sum, a positive multiple of 10; yiqi 1/2, erqi 2/5, sanqi 1/10. */
    public Quote quoteDesign(String id, String designerId, Params p) {
        Order o = require(id, DESIGN);
        requireProvider(designerId, "1");
        Quote q = unquotedSlot(o, designerId);
        long heji = 0;
        Map<String, String> amounts = new LinkedHashMap<>();
        for (String f : new String[]{"shejishoufei", "zhucaipeigou", "ruanzhuangpeigou", "qita"}) {
            long v = p.get(f).isEmpty() ? 0 : p.money(f);
            if (v < 0) {
                throw new Reply.Fail("金额格式错误");
            }
            amounts.put(f, String.valueOf(v));
            heji += v;
        }
        if (heji <= 0 || heji % 10 != 0) {
            throw new Reply.Fail("报价金额须为10的整数倍");
        }
        amounts.put("heji", String.valueOf(heji));
        amounts.put("yiqi", String.valueOf(heji / 2));
        amounts.put("erqi", String.valueOf(heji * 2 / 5));
        amounts.put("sanqi", String.valueOf(heji / 10));
        q.amounts.putAll(amounts);
        q.plans.addAll(ids(p.get("pingmiantu")));
        q.id = store.newId();
        q.mark = "0";
        q.time = store.now();
        message(o.userid, name(designerId), name(designerId) + "已提交报价");
        return q;
    }

    /** The foreman's quote: head {huxing, jiage, yiqi..siqi} whose instalments sum to jiage, and its items. */
    public Quote quoteForeman(String id, String foremanId, Map<String, String> head, Object tree) {
        Order o = require(id, FOREMAN);
        requireProvider(foremanId, "4");
        Quote q = unquotedSlot(o, foremanId);
        long jiage = whole(head.get("jiage"));
        long sum = 0;
        Map<String, String> amounts = new LinkedHashMap<>();
        for (String f : new String[]{"yiqi", "erqi", "sanqi", "siqi"}) {
            long v = whole(head.get(f));
            if (v < 0) {
                throw new Reply.Fail("金额格式错误");
            }
            amounts.put(f, String.valueOf(v));
            sum += v;
        }
        if (jiage <= 0 || sum != jiage) {
            throw new Reply.Fail("分期金额之和须等于合计");
        }
        q.amounts.putAll(amounts);
        q.amounts.put("jiage", String.valueOf(jiage));
        q.amounts.put("heji", String.valueOf(jiage));
        q.amounts.put("huxing", head.get("huxing") == null ? "" : head.get("huxing"));
        q.tree = tree;
        q.id = store.newId();
        q.mark = "0";
        q.time = store.now();
        q.amounts.put("baojiatime", q.time);
        message(o.userid, name(foremanId), name(foremanId) + "已提交报价");
        return q;
    }

    /** The orderer picks a provider who quoted (xuanze/xuanzeGz): order 1–3 → 3; jiage, if sent, must match. */
    public void choose(String id, String providerId, String jiage) {
        Order o = orders.get(id);
        if (o == null || o.kind != DESIGN && o.kind != FOREMAN) {
            throw new Reply.Fail("订单不存在");
        }
        if (o.closed || o.mark < 1 || o.mark > 3) {
            throw new Reply.Fail("订单状态不符");
        }
        Quote q = quote(o, providerId);
        if (q == null || q.id.isEmpty()) {
            throw new Reply.Fail(o.kind == DESIGN ? "该设计师未报价" : "该工长未报价");
        }
        String total = o.kind == DESIGN ? q.a("heji") : q.a("jiage");
        if (!jiage.isEmpty() && whole(jiage) != Long.parseLong(total)) {
            throw new Reply.Fail("报价金额不符");
        }
        for (Quote other : o.quotes) {
            if (!other.id.isEmpty()) {
                other.mark = "0";
            }
        }
        q.mark = "1";
        o.provider = providerId;
        o.fields.put("jiage", total);
        step(o, o.mark, 3);
        message(providerId, name(o.userid), "您的报价已被选中,等待对方支付");
    }

    /** The company's package quote ZB: percentages 1–99 summing to 100; 0 → 3. */
    public void quotePackage(String ddid, Params p) {
        Order o = require(ddid, PACKAGE);
        if (o.closed || o.mark != 0) {
            throw new Reply.Fail("订单状态不符");
        }
        long total = p.money("zongjine");
        if (total <= 0) {
            throw new Reply.Fail("金额格式错误");
        }
        String[] pct = {"yqbf", "eqbf", "sqbf", "siqbf"};
        String[] amt = {"yqje", "eqje", "sqje", "siqje"};
        long[] b = new long[4];
        long sum = 0;
        for (int i = 0; i < 4; i++) {
            try {
                b[i] = Long.parseLong(p.get(pct[i]));
            } catch (NumberFormatException e) {
                throw new Reply.Fail("分期比例须为整数");
            }
            if (b[i] < 1 || b[i] > 99) {
                throw new Reply.Fail("分期比例须在1到99之间");
            }
            sum += b[i];
        }
        if (sum != 100) {
            throw new Reply.Fail("分期比例之和须为100");
        }
        Map<String, String> zb = new LinkedHashMap<>();
        zb.put("bjid", store.newId());
        zb.put("ddid", o.id);
        zb.put("time", store.now());
        zb.put("mark", "1");
        zb.put("zongjine", String.valueOf(total));
        long rest = total;
        for (int i = 0; i < 4; i++) {
            long v = i < 3 ? total * b[i] / 100 : rest;
            rest -= v;
            zb.put(pct[i], String.valueOf(b[i]));
            zb.put(amt[i], String.valueOf(v));
        }
        for (String t : new String[]{"yqfksj", "eqfksj", "sqfksj", "siqfksj"}) {
            zb.put(t, "");
        }
        o.zb = zb;
        step(o, 0, 3);
        message(o.userid, name(o.provider), name(o.provider) + "已提交报价");
    }

    /** A supervisor/inspector takes an open order (insertOrder): mark 3 if paid, else 1; held money frozen for him. */
    public void take(String id, int kind, String providerId) {
        Order o = require(id, kind);
        requireProvider(providerId, PROVIDER_TYPE[kind]);
        if (o.closed) {
            throw new Reply.Fail("订单已关闭");
        }
        if (o.mark != 0 || !o.provider.isEmpty() || !o.addressed.isEmpty() && !o.addressed.equals(providerId)) {
            throw new Reply.Fail("该订单已被抢");
        }
        o.provider = providerId;
        step(o, 0, o.paid ? 3 : 1);
        if (o.escrow > 0) {
            store.account(providerId).frozen += o.escrow;
            store.bill(providerId, o.escrow, "收到订单款(冻结)", address(o), KIND_NAMES[o.kind]);
        }
        message(o.userid, name(providerId), name(providerId) + "已接单");
    }

    // ---- stage moves ----

    private Order moving(String id, int kind, int from) {
        Order o = require(id, kind);
        if (o.closed || o.mark != from) {
            throw new Reply.Fail("订单状态不符");
        }
        return o;
    }

    private void checkActor(String actor, String party) {
        if (actor != null && !actor.isEmpty() && !actor.equals(party)) {
            throw new Reply.Fail("无权操作");
        }
    }

    /** The provider starts service (from → to); actor "" when the call carries no caller id. */
    public Order start(String id, int kind, int from, int to, String actor) {
        Order o = moving(id, kind, from);
        checkActor(actor, o.provider);
        step(o, from, to);
        message(o.userid, name(o.provider), name(o.provider) + "已开始服务");
        return o;
    }

    /** The provider uploads a stage: its data is kept under o.stages[stageKey]; from → to. */
    public Order upload(String id, int kind, int from, int to, String actor, String stageKey, String stageName, Object data) {
        Order o = moving(id, kind, from);
        checkActor(actor, o.provider);
        o.stages.put(stageKey, data);
        step(o, from, to);
        message(o.userid, name(o.provider), name(o.provider) + "已上传" + stageName + ",请确认");
        return o;
    }

    /** The orderer confirms a stage (from → to); at 99 the escrow is released to the provider. */
    public Order confirm(String id, int kind, int from, int to, String actor, String stageName) {
        Order o = moving(id, kind, from);
        checkActor(actor, o.userid);
        step(o, from, to);
        if (!o.provider.isEmpty()) {
            message(o.provider, name(o.userid), to == 99 ? "订单已完成,款项已解冻" : name(o.userid) + "已确认" + stageName);
        }
        return o;
    }

    /** The owner confirms the start of a package order at 5 (beginService): recorded once, mark unchanged. */
    public Order confirmStart(String ddid) {
        Order o = moving(ddid, PACKAGE, 5);
        if (o.startConfirmed) {
            throw new Reply.Fail("已确认开始");
        }
        o.startConfirmed = true;
        o.times.put("querenkaishi", store.now());
        return o;
    }

    /** Moves the mark, records the time of the new mark, releases the escrow at 99. */
    private void step(Order o, int from, int to) {
        if (o.closed || o.mark != from) {
            throw new Reply.Fail("订单状态不符");
        }
        o.mark = to;
        refreshStats();
        String key = TIMES.get(o.kind + ":" + to);
        if (key != null) {
            o.times.put(key, store.now());
        }
        if (to == 99 && o.escrow > 0 && !o.provider.isEmpty()) {
            Store.Account acc = store.account(o.provider);
            acc.frozen -= o.escrow;
            acc.available += o.escrow;
            store.bill(o.provider, o.escrow, "订单完成,款项解冻", address(o), KIND_NAMES[o.kind]);
            o.escrow = 0;
        }
    }

    /** The orderer cancels (user.kl cancelYuYue): marks ≤ 2 (package ≤ 3); kinds 1/4/5 are refunded. */
    public Order cancel(String id, int kind) {
        Order o = require(id, kind);
        if (kind < INSPECTION || kind > PACKAGE) {
            throw new Reply.Fail("订单不存在");
        }
        if (o.closed) {
            throw new Reply.Fail("订单已关闭");
        }
        if (o.mark > (kind == PACKAGE ? 3 : 2)) {
            throw new Reply.Fail("订单已开始,不能取消");
        }
        o.closed = true;
        Map<String, String> c = new LinkedHashMap<>();
        c.put("closeOrderId", store.newId());
        c.put("ddId", o.id);
        c.put("type", String.valueOf(kind));
        c.put("reason", "用户取消预约");
        c.put("closeTime", store.now());
        o.close = c;
        refreshStats();
        if (o.escrow > 0) {
            if (!o.provider.isEmpty()) {
                store.account(o.provider).frozen -= o.escrow;
                store.bill(o.provider, -o.escrow, "订单取消,款项退回", address(o), KIND_NAMES[kind]);
            }
            store.account(o.userid).available += o.escrow;
            store.bill(o.userid, o.escrow, "退款", address(o), "退款");
            o.escrow = 0;
        }
        List<String> told = new ArrayList<>();
        for (Quote q : o.quotes) {
            told.add(q.provider);
        }
        if (!o.provider.isEmpty() && !told.contains(o.provider)) {
            told.add(o.provider);
        }
        for (String to : told) {
            message(to, name(o.userid), "订单已被取消");
        }
        return o;
    }

    // ---- money ----

    /** The instalment number due now (1–4; 0 = the single payment of kinds 1/4/5), or N当前无待支付款项. */
    private int instalment(Order o) {
        switch (o.kind) {
            case DESIGN:
                switch (o.mark) {
                    case 3: return 1;
                    case 7: return 2;
                    case 10: return 3;
                    default: break;
                }
                break;
            case FOREMAN:
            case PACKAGE:
                switch (o.mark) {
                    case 3: return 1;
                    case 7: return 2;
                    case 10: return 3;
                    case 13: return 4;
                    default: break;
                }
                break;
            case INSPECTION:
            case SUPERVISION:
            case ENV:
                if (!o.paid && o.mark <= 1) {
                    return 0;
                }
                break;
            default:
                break;
        }
        throw new Reply.Fail("当前无待支付款项");
    }

    /** The amount due now. */
    public long due(Order o) {
        int n = instalment(o);
        switch (o.kind) {
            case DESIGN:
                return Long.parseLong(chosen(o).a(new String[]{"", "yiqi", "erqi", "sanqi"}[n]));
            case FOREMAN:
                return Long.parseLong(chosen(o).a(new String[]{"", "yiqi", "erqi", "sanqi", "siqi"}[n]));
            case PACKAGE:
                return Long.parseLong(o.zb.get(new String[]{"", "yqje", "eqje", "sqje", "siqje"}[n]));
            default:
                return Long.parseLong(o.f("jiage"));
        }
    }

    /**
     * The checks for paying an order of that kind (0 = any of 1–6): exists, not closed, the
     * payer is the orderer, something is due and jine equals it. Returns the amount due.
     */
    public long payable(String id, int kind, String payerId, long jine) {
        Order o = orders.get(id);
        if (o == null || o.kind > PACKAGE || kind != 0 && o.kind != kind) {
            throw new Reply.Fail("订单不存在");
        }
        if (o.closed) {
            throw new Reply.Fail("订单已关闭");
        }
        if (!o.userid.equals(payerId)) {
            throw new Reply.Fail("无权操作");
        }
        long amount = due(o);
        if (jine != amount) {
            throw new Reply.Fail("支付金额与应付金额不符");
        }
        return amount;
    }

    /**
     * Pays what is due on an order (payable's checks, debit's balance check, then the effects). fromBalance: the
     * payer's available money is debited (account.kl zhifu, after its pay password check); false: the billing
     * stand-in paid.
     */
    public void pay(String id, int kind, String payerId, long jine, boolean fromBalance) {
        long amount = payable(id, kind, payerId, jine);
        Order o = orders.get(id);
        int n = instalment(o);
        debit(payerId, amount, fromBalance, n == 0 ? "支付订单款" : "支付" + NUMBERS[n] + "期款", address(o), KIND_NAMES[o.kind]);
        String now = store.now();
        o.zhifufangshi = fromBalance ? "1" : "2";
        o.escrow += amount;
        switch (o.kind) {
            case DESIGN:
            case FOREMAN:
                chosen(o).paid[n] = now;
                step(o, o.mark, o.mark + 1);
                break;
            case PACKAGE:
                o.zb.put(new String[]{"", "yqfksj", "eqfksj", "sqfksj", "siqfksj"}[n], now);
                step(o, o.mark, o.mark + 1);
                break;
            default:
                o.paid = true;
                o.times.put("zhifu", now);
                if (o.mark == 1) {
                    step(o, 1, 3);
                }
                break;
        }
        if (!o.provider.isEmpty()) {
            store.account(o.provider).frozen += amount;
            store.bill(o.provider, amount, (n == 0 ? "收到订单款" : "收到" + NUMBERS[n] + "期款") + "(冻结)",
                    address(o), KIND_NAMES[o.kind]);
            message(o.provider, name(payerId), name(payerId) + (n == 0 ? "已支付订单款" : "已支付" + NUMBERS[n] + "期款")
                    + amount + "元");
        }
    }

    /** The checks for a company buying a place of a free lead (kind 7 or 8). */
    public void leadPayable(String id, int kind, String companyId, long jine) {
        Order o = require(id, kind);
        requireProvider(companyId, "3");
        if (o.buyers.stream().anyMatch(b -> b.get("company").equals(companyId))) {
            throw new Reply.Fail("已获取该客户");
        }
        if (o.slots <= 0) {
            throw new Reply.Fail("名额已满");
        }
        if (jine != LEAD_FEE) {
            throw new Reply.Fail("支付金额与应付金额不符");
        }
    }

    /** A company buys a place of a free lead (kinds 7, 8): fee 300 to the platform. */
    public void buyLead(String id, int kind, String companyId, long jine, boolean fromBalance) {
        leadPayable(id, kind, companyId, jine);
        Order o = orders.get(id);
        Store.User company = store.user(companyId);
        debit(companyId, LEAD_FEE, fromBalance, "购买客户", address(o), "购买客户");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("company", company.userid);
        b.put("fee", String.valueOf(LEAD_FEE));
        b.put("time", store.now());
        o.buyers.add(b);
        o.slots--;
        message(o.userid, name(companyId), name(companyId) + "已获取您的免费" + (kind == FREE_DESIGN ? "设计" : "验房") + "需求");
    }

    private void debit(String payerId, long amount, boolean fromBalance, String detail, String address, String type) {
        if (!fromBalance) {
            return;
        }
        Store.Account acc = store.account(payerId);
        if (acc.available < amount) {
            throw new Reply.Fail("余额不足");
        }
        acc.available -= amount;
        store.bill(payerId, -amount, detail, address, type);
    }

    /** Paid so far on an order (what the orderer paid, escrowed or released). */
    public long paidSoFar(Order o) {
        long sum = 0;
        switch (o.kind) {
            case DESIGN:
            case FOREMAN:
                Quote q = chosen(o);
                String[] keys = {"", "yiqi", "erqi", "sanqi", "siqi"};
                for (int i = 1; q != null && i <= 4; i++) {
                    if (!q.paid[i].isEmpty()) {
                        sum += Long.parseLong(q.a(keys[i]));
                    }
                }
                return sum;
            case PACKAGE:
                String[][] zk = {{"yqfksj", "yqje"}, {"eqfksj", "eqje"}, {"sqfksj", "sqje"}, {"siqfksj", "siqje"}};
                for (String[] k : zk) {
                    if (o.zb != null && !o.zb.get(k[0]).isEmpty()) {
                        sum += Long.parseLong(o.zb.get(k[1]));
                    }
                }
                return sum;
            default:
                return o.paid ? Long.parseLong(o.f("jiage")) : 0;
        }
    }

    // ---- rendering ----

    public static String address(Order o) {
        return o.f("dizhi") + o.f("xiangxidizhi");
    }

    /** O: the order row with aliases, without the context overrides. */
    public Map<String, Object> row(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        for (String key : ID_KEYS[o.kind]) {
            m.put(key, o.id);
        }
        if (!PROVIDER_KEY[o.kind].isEmpty()) {
            m.put(PROVIDER_KEY[o.kind], o.provider);
        }
        m.put("userid", o.userid);
        m.put("dingdanshijian", o.dingdanshijian);
        m.putAll(o.fields);
        m.put("mark", String.valueOf(o.mark));
        m.put("shengyu", String.valueOf(o.slots));
        m.put("pingjiaid", o.pingjiaid);
        m.put("weibaoid", o.weibaoid);
        m.put("shigongfangshi", "");
        m.put("yuSuan", "");
        m.put("zhifufangshi", o.zhifufangshi);
        m.put("jine", o.kind == PACKAGE ? (o.zb == null ? "" : o.zb.get("zongjine")) : o.f("jiage"));
        if (o.kind == SUPERVISION) {
            m.put("jianslishiid", o.addressed);
        }
        if (o.kind == PACKAGE) {
            Pkg pkg = packages.get(o.tcid);
            m.put("tcid", o.tcid);
            m.put("tcname", pkg == null ? "" : pkg.name);
            m.put("imageid", pkg == null ? "" : pkg.imageid);
            m.put("gongsi", name(o.provider));
            m.put("jifen", pkg == null ? "" : pkg.jifen);
            m.put("zongjine", o.zb == null ? "" : o.zb.get("zongjine"));
            if (o.zb != null) {
                // the quote's own mark, time and ddid stay out of the order row
                o.zb.forEach(m::putIfAbsent);
            }
        }
        return Rows.alias(m);
    }

    /** TC: a package with its sale count (orders past the first payment). */
    public Map<String, Object> pkgRow(Pkg t) {
        long sold = orders.values().stream().filter(o -> o.kind == PACKAGE && o.tcid.equals(t.tcid) && o.mark >= 4)
                .count();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.tcid);
        m.put("tcid", t.tcid);
        m.put("userid", t.userid);
        m.put("name", t.name);
        m.put("fengge", t.fengge);
        m.put("jiage", t.jiage);
        m.put("imageid", t.imageid);
        m.put("qita", t.qita);
        m.put("jifen", t.jifen);
        m.put("mark", t.mark);
        m.put("time", t.time);
        m.put("qianyueCount", String.valueOf(sold));
        m.put("xiaoliang", String.valueOf(sold));
        m.put("images", t.images);
        m.put("cs", t.cs);
        return Rows.alias(m);
    }

    /** QS: a designer's slot/quote with his name, phone, photo and the paid times. */
    public Map<String, Object> qs(Quote q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("sjsbjid", q.id);
        m.put("shejiid", q.orderId);
        m.put("shejishiid", q.provider);
        m.put("mark", q.mark);
        m.put("time", q.time);
        for (String f : new String[]{"shejishoufei", "zhucaipeigou", "ruanzhuangpeigou", "qita", "heji", "yiqi", "erqi", "sanqi"}) {
            m.put(f, q.a(f));
        }
        Store.User u = store.user(q.provider);
        m.put("name", name(q.provider));
        m.put("tel", u == null ? "" : u.username);
        m.put("mobile", u == null ? "" : u.username);
        m.put("photoId", u == null ? "" : u.profile.getOrDefault("photoid", ""));
        m.put("photoid", m.get("photoId"));
        m.put("yqzhifu", q.paid[1]);
        m.put("eqzhifu", q.paid[2]);
        m.put("sqzhifu", q.paid[3]);
        return m;
    }

    /** GB: the head of a foreman's quote, null when unquoted. */
    public Map<String, Object> gb(Quote q) {
        if (q == null || q.id.isEmpty()) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("gzbjid", q.id);
        m.put("userid", q.provider);
        m.put("name", name(q.provider));
        for (String f : new String[]{"huxing", "jiage", "yiqi", "erqi", "sanqi", "siqi", "baojiatime"}) {
            m.put(f, q.a(f));
        }
        m.put("mark", q.mark);
        m.put("yijiId", firstYiji(q.tree));
        paidTimes(m, q);
        return m;
    }

    private static void paidTimes(Map<String, Object> m, Quote q) {
        m.put("yqzhifu", q.paid[1]);
        m.put("yiqizhifu", q.paid[1]);
        m.put("eqzhifu", q.paid[2]);
        m.put("erqizhifu", q.paid[2]);
        m.put("sqzhifu", q.paid[3]);
        m.put("sanqizhifu", q.paid[3]);
        m.put("siqizhifu", q.paid[4]);
    }

    private static String firstYiji(Object tree) {
        if (tree instanceof List && !((List<?>) tree).isEmpty() && ((List<?>) tree).get(0) instanceof Map) {
            Object id = ((Map<?, ?>) ((List<?>) tree).get(0)).get("yjid");
            return id == null ? "" : id.toString();
        }
        return "";
    }

    /** QG: a foreman's slot/quote (with GB under gzBaojia, null when unquoted). */
    public Map<String, Object> qg(Quote q) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.User u = store.user(q.provider);
        m.put("id", q.id);
        m.put("gzbjid", q.id);
        m.put("yygzid", q.orderId);
        m.put("userid", q.provider);
        m.put("gongzhangid", q.provider);
        m.put("name", name(q.provider));
        m.put("mobile", u == null ? "" : u.username);
        m.put("photoId", u == null ? "" : u.profile.getOrDefault("photoid", ""));
        m.put("photoid", m.get("photoId"));
        m.put("mark", q.mark);
        m.put("time", q.time);
        m.put("heji", q.a("jiage"));
        m.put("gzBaojia", gb(q));
        paidTimes(m, q);
        return m;
    }

    /** The uploaded rows of a stage (o.stages[key] as a list of row maps), [] when none. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> stageRows(Order o, String key) {
        Object rows = o.stages.get(key);
        return rows instanceof List ? (List<Map<String, Object>>) rows : new ArrayList<>();
    }

    /**
     * VS: the design order view of zhuangxiugongsi.kl waibaoXiangmuxiangqing and shejishi.kl
     * xiangmuxiangqing. The designer's uploads are the stages "shejiTzList", "shejiSgList", "shejiWcList": lists of
     * rows {shejiid, imageid, miaoshu, time}, one per image.
     */
    public Map<String, Object> vs(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        Quote chosen = chosen(o);
        Map<String, Object> sheji = row(o);
        Map<String, Object> sjBaojia;
        if (chosen != null) {
            sjBaojia = qs(chosen);
        } else {
            sjBaojia = new LinkedHashMap<>();
            for (String key : qs(new Quote(o.id, "", "")).keySet()) {
                sjBaojia.put(key, "");
            }
        }
        for (String key : new String[]{"yqzhifu", "eqzhifu", "sqzhifu"}) {
            sheji.put(key, sjBaojia.get(key));
        }
        sjBaojia.put("zhifufangshi", o.zhifufangshi);
        m.put("sheji", sheji);
        Store.User designer = store.user(o.provider);
        m.put("shejishi", designer == null ? new LinkedHashMap<>() : Extras.publicRow(designer, "", ""));
        m.put("sjBaojia", sjBaojia);
        Map<String, Object> ks = new LinkedHashMap<>();
        ks.put("shejiid", o.id);
        ks.put("kaishi", o.times.getOrDefault("kaishi", ""));
        ks.put("jieshu", "");
        m.put("shejiKs", ks);
        List<Map<String, Object>> plans = new ArrayList<>();
        if (chosen != null) {
            for (String imageid : chosen.plans) {
                plans.add(Map.of("sjsbjid", chosen.id, "imageid", imageid));
            }
        }
        m.put("sjPingmianList", plans);
        for (String key : new String[]{"shejiTzList", "shejiSgList", "shejiWcList"}) {
            m.put(key, stageRows(o, key));
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Quote q : o.quotes) {
            all.add(qs(q));
        }
        m.put("shejiBaojiaBeanList", all);
        return m;
    }

    // ---- ratings ----

    /** Rates a finished order: rater = orderer, target = provider (kind 6: the package), once; +5 points. */
    public Map<String, String> rate(Order o, String raterId, String targetId, Params p) {
        if (o.closed || o.mark != 99) {
            throw new Reply.Fail("订单状态不符");
        }
        if (!o.userid.equals(raterId)) {
            throw new Reply.Fail("无权操作");
        }
        if (!(o.kind == PACKAGE ? o.tcid : o.provider).equals(targetId)) {
            throw new Reply.Fail("评价对象不符");
        }
        if (!o.pingjiaid.isEmpty()) {
            throw new Reply.Fail("已评价");
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("pingjiaid", store.newId());
        r.put("kind", String.valueOf(o.kind));
        r.put("orderId", o.id);
        r.put("rater", raterId);
        r.put("target", targetId);
        r.put("company", o.kind == PACKAGE ? o.provider : "");
        for (String[] f : new String[][]{{"zhuanye"}, {"goutong", "goutou"}, {"fuwu"}}) {
            String v = p.get(f[0]).isEmpty() && f.length > 1 ? p.get(f[1]) : p.get(f[0]);
            double d;
            try {
                d = Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Reply.Fail("评分错误");
            }
            if (d < 0 || d > 5) {
                throw new Reply.Fail("评分错误");
            }
            r.put(f[0], String.format("%.1f", d));
        }
        r.put("neirong", p.get("neirong"));
        r.put("time", store.now());
        ratings.add(r);
        o.pingjiaid = r.get("pingjiaid");
        refreshStats();
        Map<String, String> points = new LinkedHashMap<>();
        points.put("title", "评价订单");
        points.put("time", r.get("time"));
        points.put("jifen", "5");
        store.requireUser(raterId).points.add(points);
        return r;
    }

    /** RT rows of a provider, package or company (its packages), newest first. */
    public List<Map<String, Object>> ratingRows(String targetId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = ratings.size() - 1; i >= 0; i--) {
            Map<String, String> r = ratings.get(i);
            if (r.get("target").equals(targetId) || r.get("company").equals(targetId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.get("pingjiaid"));
                m.put("name", name(r.get("rater")));
                m.put("nickName", name(r.get("rater")));
                m.put("time", r.get("time"));
                m.put("zhuanye", r.get("zhuanye"));
                m.put("goutong", r.get("goutong"));
                m.put("fuwu", r.get("fuwu"));
                m.put("neirong", r.get("neirong"));
                m.put("userid", r.get("rater"));
                m.put("shejishiid", r.get("target"));
                m.put("shejiid", r.get("orderId"));
                rows.add(Rows.alias(m));
            }
        }
        return rows;
    }

    /** {zhuanye, goutong, fuwu}: averages with one decimal, "0.0" when none. */
    public String[] averages(String targetId) {
        double[] sum = new double[3];
        int n = 0;
        for (Map<String, String> r : ratings) {
            if (r.get("target").equals(targetId) || r.get("company").equals(targetId)) {
                sum[0] += Double.parseDouble(r.get("zhuanye"));
                sum[1] += Double.parseDouble(r.get("goutong"));
                sum[2] += Double.parseDouble(r.get("fuwu"));
                n++;
            }
        }
        String[] out = new String[3];
        for (int i = 0; i < 3; i++) {
            out[i] = String.format("%.1f", n == 0 ? 0.0 : sum[i] / n);
        }
        return out;
    }

    /** Provider type → the order kind whose contracts count in his profile's qianyue. */
    private static final int[] CONTRACT_KIND = {0, DESIGN, INSPECTION, PACKAGE, FOREMAN, ENV, SUPERVISION};

    /**
     * Recomputes the profile fields that come from orders, ratings and packages into User.stats: the
     * three rating averages, qianyue (orders chosen/assigned to him, mark ≥ 3, not closed), and for a company
     * zongxiaoling (package orders at 99) and beizhu (the letters of its on-sale packages, in the order 设施辅保).
     */
    public void refreshStats() {
        for (Store.User u : store.users.values()) {
            int type = Integer.parseInt(u.type);
            if (type < 1 || type > 6) {
                continue;
            }
            String[] avg = averages(u.userid);
            u.stats.put("zhuanye", avg[0]);
            u.stats.put("goutong", avg[1]);
            u.stats.put("fuwu", avg[2]);
            int contracts = 0;
            int finished = 0;
            for (Order o : orders.values()) {
                if (o.kind == CONTRACT_KIND[type] && o.provider.equals(u.userid) && !o.closed) {
                    contracts += o.mark >= (o.kind == PACKAGE ? 4 : 3) ? 1 : 0;
                    finished += o.mark == 99 ? 1 : 0;
                }
            }
            if (type == 3) {
                u.stats.put("zongxiaoling", String.valueOf(finished));
                StringBuilder letters = new StringBuilder();
                for (String letter : new String[]{"设", "施", "辅", "保"}) {
                    if (packages.values().stream().anyMatch(t -> t.userid.equals(u.userid) && "1".equals(t.mark)
                            && t.qita.contains(letter))) {
                        letters.append(letter);
                    }
                }
                u.stats.put("beizhu", letters.toString());
            } else {
                u.stats.put("qianyue", String.valueOf(contracts));
            }
        }
    }

    // ---- messages ----

    /** A message to a user, kept in Extras.messages (tongyong.kl queryMyXiaoXi). */
    public void message(String to, String from, String text) {
        Extras.message(store, to, from == null || from.isEmpty() ? "系统" : from, text);
    }

    // ---- helpers ----

    /** Image ids joined by ';' or ','. */
    public static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String s : joined.split("[;,]")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** Whole yuan from a JSON/text amount ("3000", "3000.0"), N金额格式错误 otherwise. */
    public static long whole(String v) {
        try {
            return new java.math.BigDecimal(v == null ? "" : v.trim()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Reply.Fail("金额格式错误");
        }
    }

    /** Kind name of an order (bills). */
    public static String kindName(int kind) {
        return KIND_NAMES[kind];
    }
}
