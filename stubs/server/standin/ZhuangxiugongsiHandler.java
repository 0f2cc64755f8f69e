// Stand-in for the app's backend: zhuangxiugongsi.kl — the design and foreman orders
// seen by their orderer (owner, or the company outsourcing work): quotes, choice, views, confirmations, ratings,
// complaints; and the company's own side: profile, free leads, package orders with their quote and stage uploads,
// packages and their cases, wallet and ranking.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ZhuangxiugongsiHandler extends Servlet {

    ZhuangxiugongsiHandler(Store store) {
        super(store);
        Orders orders = store.orders;
        // design and foreman orders, orderer side
        list("querySheJiOrder", p -> orderRows(p, Orders.DESIGN));
        list("queryGongZhangOrder", p -> orderRows(p, Orders.FOREMAN));
        list("queryShejiBaoJia", p -> orders.require(p.get("shejiId"), Orders.DESIGN).quotes.stream()
                .map(orders::qs).toList());
        action("xuanze", p -> {
            orders.choose(orders.require(p.get("shejiid"), Orders.DESIGN).id, p.get("shejishiid"), p.get("jiage"));
            return null;
        });
        list("pingmiantu", this::pingmiantu);
        list("queryGongZhangBaoJiaList", p -> orders.require(p.get("yygzId"), Orders.FOREMAN).quotes.stream()
                .map(orders::qg).toList());
        action("xuanzeGz", p -> {
            orders.choose(orders.require(p.get("yygzid"), Orders.FOREMAN).id, p.get("gongzhangid"), p.get("jiage"));
            return null;
        });
        object("waibaoXiangmuxiangqing", p -> orders.vs(orders.require(p.get("shejiid"), Orders.DESIGN)));
        object("waibaoGongzhangXiangmuxiangqing", p -> vg(orders.require(p.get("yygzid"), Orders.FOREMAN)));
        confirm("querenxiaoguotuzi", "shejiid", Orders.DESIGN, 6, 7, "效果图");
        confirm("querenshigongtu", "shejiid", Orders.DESIGN, 9, 10, "施工图");
        confirm("shejidingdanwancheng", "shejiid", Orders.DESIGN, 98, 99, "完工");
        confirm("querenwbgzshuidianshigong", "yygzid", Orders.FOREMAN, 6, 7, "水电施工");
        confirm("querenwbgznimushigong", "yygzid", Orders.FOREMAN, 9, 10, "泥木施工");
        confirm("querenwbgzyouqishigong", "yygzid", Orders.FOREMAN, 12, 13, "油漆施工");
        confirm("querenwbgzdingdanwancheng", "yygzid", Orders.FOREMAN, 98, 99, "竣工");
        action("sjsPingJia", p -> {
            orders.rate(orders.require(p.get("shejiId"), Orders.DESIGN), p.get("userid"), p.get("shejishiId"), p);
            return null;
        });
        action("gzPingJia", p -> {
            orders.rate(orders.require(p.get("yygzId"), Orders.FOREMAN), p.get("userid"), p.get("gzId"), p);
            return null;
        });
        list("querySendShenSu", p -> complaints(p, true, false));
        list("queryReceieveShenSu", p -> complaints(p, false, false));
        list("queryReceieveWeiBao", p -> complaints(p, false, true));
        object("queryShenSuDetail", p -> orders.row(orders.require(p.get("ddid"), kind(p.get("type")))));

        // the company
        action("zhuangxiugongsiXinxiXiugai", this::xinxiXiugai);
        object("queryZxgsXinxi", p -> Extras.publicRow(Extras.requireType(store, p.get("userid"), "3"), "", ""));
        list("selectMfsj", p -> leads(p, Orders.FREE_DESIGN, "select"));
        list("selectMfyf", p -> leads(p, Orders.FREE_INSPECTION, "select"));
        list("wdkhMfsj", p -> leads(p, Orders.FREE_DESIGN, "bought"));
        list("wdkhMfyf", p -> leads(p, Orders.FREE_INSPECTION, "bought"));
        action("mfsjYue", p -> buyLead(p, "shejiid", Orders.FREE_DESIGN));
        action("mfyfYue", p -> buyLead(p, "yanfangid", Orders.FREE_INSPECTION));
        list("weibaojia", p -> packageRows(p, "weibaojia"));
        list("yibaojia", p -> packageRows(p, "yibaojia"));
        list("yiguanbi", p -> packageRows(p, "yiguanbi"));
        list("wdxmWwc", p -> packageRows(p, "2".equals(p.get("mark")) ? "wwc2" : "wwc1"));
        action("insertZxddBj", p -> {
            orders.quotePackage(p.get("ddid"), p);
            return null;
        });
        object("xmxq", p -> vp(orders.require(p.get("ddid"), Orders.PACKAGE)));
        action("kaishifuwu", p -> {
            orders.start(p.get("ddid"), Orders.PACKAGE, 4, 5, "");
            return null;
        });
        action("shangchuantuzhi", p -> uploadRows(p, 5, 6, "zxddTzList", "图纸"));
        action("shangchuanshuidian", p -> uploadGroups(p, 8, 9, "zxddSdInfoList", "zxddSdList", "水电施工"));
        action("shangchuannimu", p -> uploadGroups(p, 11, 12, "zxddNmInfoList", "zxddNmList", "泥木施工"));
        action("shangchuanyouqituzhi", p -> uploadRows(p, 14, 15, "zxddYqList", "油漆施工"));
        action("fuwuwancheng", p -> uploadRows(p, 16, 98, "zxddWcList", "完工"));
        // packages and their cases
        list("queryZxgsTcList", p -> {
            String userid = store.requireUser(p.get("userid")).userid;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Orders.Pkg t : orders.packages.values()) {
                if (t.userid.equals(userid) && t.mark.equals(p.get("mark"))) {
                    rows.add(0, orders.pkgRow(t));
                }
            }
            return rows;
        });
        action("zxgsTcStatusUpdate", this::statusUpdate);
        object("queryZxgsTcDetailInfo", p -> {
            Orders.Pkg t = pkg(p.get("tcId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("images", t.images);
            m.put("zxgsTcals", t.cases);
            return m;
        });
        list("queryZxgsTcYonghupingjia", p -> orders.ratingRows(pkg(p.get("tcId")).tcid));
        list("queryZxgsTcAlLiebiao", p -> pkg(p.get("tcId")).cases);
        action("deleteZxgsTcAl", p -> {
            for (Orders.Pkg t : orders.packages.values()) {
                if (t.cases.removeIf(c -> c.get("alid").equals(p.get("alId")))) {
                    return null;
                }
            }
            throw new Reply.Fail("案例不存在");
        });
        object("insertTaocan", p -> Map.of("tcid", saveTaocan(p, null).tcid));
        action("xiugaiTcXinxi", p -> {
            saveTaocan(p, pkg(p.get("tcid")));
            return null;
        });
        action("insertTaocanXiangqing", p -> pictures(p, true));
        action("xiangqingXiugai", p -> pictures(p, false));
        object("queryTcXinxiForXiugai", p -> orders.pkgRow(pkg(p.get("tcid"))));
        object("queryTcXiangqingForXiugai", p -> orders.pkgRow(pkg(p.get("tcid"))));
        object("insertTaocanAnLi", this::insertAnli);
        AccountHandler.wallet(this, store);
        Rankings.install(this, store, "3");
    }

    // ---- orderer side ----

    private static int kind(String type) {
        try {
            int kind = Integer.parseInt(type);
            if (kind >= Orders.INSPECTION && kind <= Orders.PACKAGE) {
                return kind;
            }
        } catch (NumberFormatException e) {
            // below
        }
        throw new Reply.Fail("订单不存在");
    }

    private Object orderRows(Params p, int kind) {
        String userId = store.requireUser(p.get("userId")).userid;
        int group;
        try {
            group = Integer.parseInt(p.get("type"));
        } catch (NumberFormatException e) {
            throw new Reply.Fail("参数错误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : store.orders.ofOrderer(userId, kind, group)) {
            rows.add(store.orders.row(o));
        }
        return rows;
    }

    private Object pingmiantu(Params p) {
        Orders.Quote q = store.orders.quoteById(p.get("sjsbjid"));
        if (q == null) {
            throw new Reply.Fail("报价不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String imageid : q.plans) {
            rows.add(Map.of("sjsbjid", q.id, "imageid", imageid));
        }
        return rows;
    }

    private void confirm(String method, String idParam, int kind, int from, int to, String stage) {
        action(method, p -> {
            store.orders.confirm(p.get(idParam), kind, from, to, "", stage);
            return null;
        });
    }

    /** VG: the foreman order view with its step times, the chosen quote and all quotes. */
    private Map<String, Object> vg(Orders.Order o) {
        Orders orders = store.orders;
        Orders.Quote chosen = orders.chosen(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mark", String.valueOf(o.mark));
        m.put("dingdanTime", o.dingdanshijian);
        m.put("baojiaTime", chosen == null ? "" : chosen.time);
        for (String key : new String[]{"yiqiTime", "beginTime", "sdTime", "erqiTime", "nmTime", "sanqiTime", "yqTime",
                "siqiTime", "jgTime"}) {
            m.put(key, o.times.getOrDefault(key, ""));
        }
        Map<String, Object> yygz = orders.row(o);
        yygz.put("gzBaojia", null);
        m.put("yygz", yygz);
        Store.User foreman = store.user(o.provider);
        m.put("gongzhang", foreman == null ? new LinkedHashMap<>() : Extras.publicRow(foreman, "", ""));
        m.put("selectedGzBaojia", chosen == null || o.mark < 3 ? null : orders.qg(chosen));
        m.put("yygzJdAndBjBeans", o.quotes.stream().map(orders::qg).toList());
        return m;
    }

    /** SS rows: filed by the user (sent), or received by him; complaints, or maintenance requests (mark 0–2). */
    private Object complaints(Params p, boolean sent, boolean maintenance) {
        String userid = store.requireUser(p.get("userid")).userid;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Extras.Complaint c : store.extras.complaints) {
            boolean isMaintenance = !c.weiBaoId.isEmpty();
            if (isMaintenance == maintenance && (sent ? c.userId : c.receiver).equals(userid)
                    && !(maintenance && "3".equals(c.mark))) {
                rows.add(0, ss(c));
            }
        }
        return rows;
    }

    /** SS: a complaint or maintenance request as the lists show it. */
    static Map<String, Object> ss(Extras.Complaint c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.shenSuId.isEmpty() ? c.weiBaoId : c.shenSuId);
        m.put("shenSuId", c.shenSuId);
        m.put("weiBaoId", c.weiBaoId);
        m.put("userId", c.userId);
        m.put("ddId", c.ddId);
        m.put("type", c.type);
        m.put("ddMark", c.ddMark);
        m.put("miaoShu", c.miaoShu);
        m.put("detail", c.detail);
        m.put("tel", c.tel);
        m.put("name", c.name);
        m.put("imageIds", c.imageIds);
        m.put("imageId", c.imageIds.isEmpty() ? "" : c.imageIds.get(0));
        m.put("time", c.time);
        m.put("mark", c.mark);
        return m;
    }

    // ---- the company ----

    /** The company found by its username updates its profile; empty values keep the stored ones. */
    private Object xinxiXiugai(Params p) {
        Store.User u = store.userByPhone(p.get("userName"));
        if (u == null || !"3".equals(u.type)) {
            throw new Reply.Fail("用户不存在");
        }
        for (String field : Store.PROFILE_FIELDS[3]) {
            String v = p.get(field);
            if (!v.isEmpty()) {
                u.profile.put(field, v);
            }
        }
        return Reply.ok("修改成功", null);
    }

    /** Lead rows: open leads with the contact hidden ("select"), or those the company bought with the fee paid. */
    private Object leads(Params p, int kind, String which) {
        String userid = store.requireUser(p.get("userid")).userid;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : store.orders.forProvider(userid, kind, which)) {
            Map<String, Object> row = store.orders.row(o);
            if ("select".equals(which)) {
                for (String key : new String[]{"name", "mobile", "dizhi", "diZhi", "xiangxidizhi", "xiangXiDiZhi"}) {
                    row.put(key, "");
                }
                row.put("jine", String.valueOf(Orders.LEAD_FEE));
            } else {
                for (Map<String, String> b : o.buyers) {
                    if (b.get("company").equals(userid)) {
                        row.put("jine", b.get("fee"));
                    }
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private Object buyLead(Params p, String idParam, int kind) {
        Store.User u = store.requireUser(p.get("userid"));
        AccountHandler.checkPayPassword(u, p.get("zhifumima"));
        store.orders.buyLead(p.get(idParam), kind, u.userid, p.money("jine"), true);
        return Reply.ok("支付成功", null);
    }

    /** Company package-order rows override the O row: beizhu = the package's letters, ddbeizhu = the owner's remark. */
    private Object packageRows(Params p, String which) {
        String userid = store.requireUser(p.get("userid")).userid;
        List<Orders.Order> list = store.orders.forProvider(userid, Orders.PACKAGE, which);
        if (which.startsWith("wwc")) {
            list = Orders.sorted(list, p);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : list) {
            Map<String, Object> row = store.orders.row(o);
            Orders.Pkg pkg = store.orders.packages.get(o.tcid);
            row.put("ddbeizhu", o.f("beizhu"));
            row.put("beizhu", pkg == null ? "" : pkg.qita);
            row.remove("beiZhu");
            rows.add(row);
        }
        return rows;
    }

    /** VP: the package order view with its quote, start, times and uploads. */
    private Map<String, Object> vp(Orders.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("zxdd", store.orders.row(o));
        m.put("zxddBj", o.zb);
        Map<String, Object> ks = null;
        if (o.mark >= 5) {
            ks = new LinkedHashMap<>();
            ks.put("ddid", o.id);
            ks.put("kaishi", o.times.getOrDefault("kaishifuwu", ""));
            ks.put("jieshu", "");
        }
        m.put("zxddKs", ks);
        Map<String, Object> times = new LinkedHashMap<>();
        times.put("dingdanshijian", o.dingdanshijian);
        for (String key : new String[]{"baojiashijian", "yiqikuanzhifushijian", "kaishifuwu", "tuzhishangchuanshijian",
                "erqikuanzhifushijian", "shuidianshangchuanshijian", "sanqikuanzhifushijian", "nimushangchuanshijian",
                "siqikuanzhifushijian", "youqishangchuanshijian", "fuwuwanchengshijian"}) {
            times.put(key, o.times.getOrDefault(key, ""));
        }
        m.put("zxTime", times);
        for (String key : new String[]{"zxddTzList", "zxddSdInfoList", "zxddNmInfoList", "zxddYqList", "zxddWcList"}) {
            m.put(key, Orders.stageRows(o, key));
        }
        return m;
    }

    /** One upload of pictures (drawings, paint, completion): one row per image; from → to. */
    private Object uploadRows(Params p, int from, int to, String key, String stage) {
        Orders.Order o = store.orders.require(p.get("ddid"), Orders.PACKAGE);
        List<String> images = Extras.ids(store, p.get("image"));
        if (images.isEmpty()) {
            throw new Reply.Fail("请上传图片");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        String now = store.now();
        for (String imageid : images) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ddid", o.id);
            if ("zxddYqList".equals(key)) {
                row.put("xuhao", "1");
                row.put("name", p.get("name").isEmpty() ? stage : p.get("name"));
            }
            row.put("imageid", imageid);
            row.put("miaoshu", p.get("miaoshu"));
            row.put("time", now);
            rows.add(row);
        }
        store.orders.upload(o.id, Orders.PACKAGE, from, to, "", key, stage, rows);
        return null;
    }

    /** 水电/泥木: exactly four groups xuhao 1–4 (JSON in sd), each with at least one picture; from → to. */
    private Object uploadGroups(Params p, int from, int to, String key, String innerKey, String stage) {
        Orders.Order o = store.orders.require(p.get("ddid"), Orders.PACKAGE);
        List<Map<String, String>> sd;
        try {
            sd = new Gson().fromJson(p.get("sd"), new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (JsonParseException e) {
            sd = null;
        }
        if (sd == null || sd.size() != 4) {
            throw new Reply.Fail("须上传4组图片");
        }
        sd.sort((a, b) -> String.valueOf(a.get("xuhao")).compareTo(String.valueOf(b.get("xuhao"))));
        String now = store.now();
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Map<String, String> g = sd.get(i);
            if (!String.valueOf(i + 1).equals(g.get("xuhao"))) {
                throw new Reply.Fail("须上传4组图片");
            }
            String name = g.get("name") == null ? "" : g.get("name");
            String miaoshu = g.get("miaoshu") == null ? "" : g.get("miaoshu");
            List<String> images = Extras.ids(store, g.get("image") == null ? "" : g.get("image"));
            if (images.isEmpty()) {
                throw new Reply.Fail("每组至少上传一张图片");
            }
            List<Map<String, Object>> pictures = new ArrayList<>();
            for (String imageid : images) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ddid", o.id);
                row.put("xuhao", g.get("xuhao"));
                row.put("name", name);
                row.put("imageid", imageid);
                row.put("miaoshu", miaoshu);
                row.put("time", now);
                pictures.add(row);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("ddid", o.id);
            group.put("xuhao", g.get("xuhao"));
            group.put("name", name);
            group.put("miaoshu", miaoshu);
            group.put("time", now);
            group.put(innerKey, pictures);
            groups.add(group);
        }
        store.orders.upload(o.id, Orders.PACKAGE, from, to, "", key, stage, groups);
        return null;
    }

    // ---- packages ----

    private Orders.Pkg pkg(String tcid) {
        Orders.Pkg t = store.orders.packages.get(tcid);
        if (t == null) {
            throw new Reply.Fail("套餐不存在");
        }
        return t;
    }

    private Object statusUpdate(Params p) {
        Orders.Pkg t = pkg(p.get("tcId"));
        String mark = p.get("mark");
        if (!"1".equals(mark) && !"2".equals(mark)) {
            throw new Reply.Fail("参数错误");
        }
        t.mark = mark;
        store.orders.refreshStats();
        return Reply.ok("1".equals(mark) ? "上架成功" : "下架成功", null);
    }

    /** A new package of the company (off sale), or an edit of one (empty values keep the stored ones). */
    private Orders.Pkg saveTaocan(Params p, Orders.Pkg t) {
        boolean created = t == null;
        if (created) {
            Extras.requireType(store, p.get("userid"), "3");
            if (p.get("name").isEmpty() || p.get("jiage").isEmpty() || p.get("imageid").isEmpty()) {
                throw new Reply.Fail("请填写套餐名称、价格和封面");
            }
            t = new Orders.Pkg();
            t.tcid = store.newId();
            t.userid = p.get("userid");
            t.time = store.now();
        }
        if (!p.get("jiage").isEmpty()) {
            long jiage = p.money("jiage");
            if (jiage <= 0) {
                throw new Reply.Fail("金额格式错误");
            }
            t.jiage = String.valueOf(jiage);
        }
        t.name = keep(p, "name", t.name);
        t.fengge = keep(p, "fengge", t.fengge);
        t.imageid = keep(p, "imageid", t.imageid);
        t.jifen = keep(p, "jifen", t.jifen);
        if (created || !p.get("qita").isEmpty()) {
            StringBuilder letters = new StringBuilder();
            for (String letter : new String[]{"设", "施", "辅", "保"}) {
                if (p.get("qita").contains(letter)) {
                    letters.append(letter);
                }
            }
            t.qita = letters.toString();
        }
        if (created) {
            store.orders.packages.put(t.tcid, t);
        }
        store.orders.refreshStats();
        return t;
    }

    private static String keep(Params p, String name, String old) {
        return p.get(name).isEmpty() ? old : p.get(name);
    }

    /** The detail (images) and parameter (cs) pictures of a package. */
    private Object pictures(Params p, boolean insert) {
        Orders.Pkg t = pkg(p.get("tcid"));
        List<String> images = Extras.ids(store, p.get("images"));
        List<String> cs = Extras.ids(store, p.get("cs"));
        if (insert || !images.isEmpty()) {
            t.images = images;
        }
        if (insert || !cs.isEmpty()) {
            t.cs = cs;
        }
        return null;
    }

    /** A case of a package (TCAL): at most 3, at least one picture. */
    private Object insertAnli(Params p) {
        Orders.Pkg t = pkg(p.get("tcid"));
        if (t.cases.size() >= 3) {
            throw new Reply.Fail("最多3个案例");
        }
        List<String> images = Extras.ids(store, p.get("image"));
        if (images.isEmpty()) {
            throw new Reply.Fail("请上传图片");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("alid", store.newId());
        c.put("tcid", t.tcid);
        for (String field : new String[]{"name", "miaoshu", "kongjian", "mianji", "huxing", "fengge"}) {
            c.put(field, p.get(field));
        }
        c.put("time", store.now());
        c.put("alImageList", images);
        t.cases.add(c);
        return Map.of("alid", c.get("alid"));
    }
}
