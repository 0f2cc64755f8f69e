// Stand-in for the app's backend: gongzhang.kl — the foreman's position (sent right after
// login) and order-taking switch, his profile, his cases (CASE) with their stage photos, his quote templates (MB),
// and his side of foreman orders (kind 3, through Orders). Stage photos are keyed by alId: a case id, or the
// yygzid of an order, whose mark the upload moves on.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GongzhangHandler extends Servlet {

    /** The fields of a case as insertGzal sends them. */
    private static final String[] CASE_FIELDS = {"fengge", "name", "mobile", "mianji", "fangwuType", "fangwuHuxing",
            "dizhi", "xiangxidizhi", "longitude", "latitude", "beizhu", "shigongfangshi"};

    GongzhangHandler(Store store) {
        super(store);
        Rankings.install(this, store, "4");
        Complaints.installProvider(this, store, true);
        action("updateGzwz", p -> {
            Store.User u = foreman(p.get("userid"));
            if (!p.get("longitude").isEmpty()) {
                u.longitude = p.get("longitude");
            }
            if (!p.get("latitude").isEmpty()) {
                u.latitude = p.get("latitude");
            }
            return null;
        });
        action("updateJiedan", p -> {
            Store.User u = foreman(p.get("userid"));
            if (!p.get("mark").matches("[01]")) {
                throw new Reply.Fail("参数错误");
            }
            u.jiedan = p.get("mark");
            return null;
        });
        action("updateGongzhang", p -> {
            ShejishiHandler.updateProfile(foreman(p.get("userid")), p);
            return null;
        });
        object("insertGzal", this::insertGzal);
        list("queryGzal", p -> store.showcase.casesOf(store.requireUser(p.get("userId")).userid).stream()
                .map(Showcase::caseRow).toList());
        action("delGzal", this::delGzal);
        object("queryAlById", p -> Showcase.caseRow(foremanCase(p.get("alid"))));
        action("insertAlsd", p -> insertGroups(p.get("anlishuidian"), Showcase.SD));
        action("insertAlnm", p -> insertGroups(p.get("anlinimu"), Showcase.NM));
        action("insertAlyq", p -> insertOne(p, Showcase.YQ));
        action("insertAljg", p -> insertOne(p, Showcase.JG));
        list("queryAlsd", p -> groups(p.get("alId"), Showcase.SD));
        list("queryAlnm", p -> groups(p.get("alId"), Showcase.NM));
        object("queryAlyq", p -> one(p.get("alId"), Showcase.YQ));
        object("queryAljg", p -> one(p.get("alId"), Showcase.JG));
        object("insertGzmb", this::insertGzmb);
        list("queryBaoJiaMoBan", this::queryBaoJiaMoBan);
        object("queryGongZhangBaoJiaMb", p -> template(p.get("mbid")));
        action("updateGzmb", this::updateGzmb);
        action("delBaoJiaMoBan", p -> {
            store.showcase.templates.remove(template(p.get("mbid")));
            return null;
        });
        list("selectDqd", p -> Orders.page(rows(foreman(p.get("userid")).userid, "dqd"), p));
        action("insertJd", p -> {
            store.orders.grab(order(p.get("yygzid")).id, p.get("userid"));
            return null;
        });
        list("weibaojia", p -> Orders.page(rows(foreman(p.get("userid")).userid, "wbj"), p));
        action("insertGzbj", this::insertGzbj);
        list("yibaojia", this::yibaojia);
        object("queryGongZhangBaoJia", p -> {
            Orders.Quote q = store.orders.quoteById(p.get("baojiaId"));
            if (q == null || !(q.tree instanceof List)) {
                throw new Reply.Fail("报价不存在");
            }
            return Map.of("id", q.id, "yiji", q.tree);
        });
        list("queryMyProject", this::queryMyProject);
        object("queryXiangMuDetail", p -> {
            Orders.Order o = order(p.get("ddId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("mark", String.valueOf(o.mark));
            for (String key : new String[]{"beginTime", "yiqiTime", "erqiTime", "sanqiTime", "siqiTime", "sdTime",
                    "nmTime", "yqTime", "jgTime"}) {
                m.put(key, o.times.getOrDefault(key, ""));
            }
            return m;
        });
        action("changeMark", p -> {
            if (!"5".equals(p.get("mark"))) {
                throw new Reply.Fail("订单状态不符");
            }
            store.orders.start(order(p.get("ddId")).id, Orders.FOREMAN, 4, 5, "");
            return null;
        });
        object("queryShenSuDetail", p -> {
            Orders.Order o = order(p.get("ddId"));
            Map<String, Object> row = store.orders.row(o);
            Orders.Quote chosen = store.orders.chosen(o);
            row.put("baojia", chosen == null ? "" : chosen.a("jiage"));
            return row;
        });
        AccountHandler.wallet(this, store);
    }

    // ---- foreman orders (kind 3)

    private Orders.Order order(String yygzid) {
        return store.orders.require(yygzid, Orders.FOREMAN);
    }

    /** One of a foreman's order lists (Orders.forProvider) as O rows, newest first. */
    private List<Map<String, Object>> rows(String userid, String which) {
        return store.orders.forProvider(userid, Orders.FOREMAN, which).stream().map(store.orders::row).toList();
    }

    /** The quote JSON (GzBaojiaJson): the head of baojia.userid's quote and its items, which get their ids. */
    private Object insertGzbj(Params p) {
        JsonObject json = object(p.get("baojia"));
        Orders.Order o = order(p.get("yygzid"));
        Map<String, String> head = new LinkedHashMap<>();
        for (String key : new String[]{"huxing", "jiage", "yiqi", "erqi", "sanqi", "siqi"}) {
            head.put(key, string(json, key));
        }
        String userid = string(json, "userid");
        String now = store.now();
        List<Map<String, Object>> yiji = new ArrayList<>();
        for (JsonObject y : objects(json, "yiji")) {
            Map<String, Object> one = items(y, "yjid", "name", "mianji", "heji");
            one.put("time", now);
            one.put("userid", userid);
            List<Map<String, Object>> erji = new ArrayList<>();
            for (JsonObject e : objects(y, "erji")) {
                Map<String, Object> two = items(e, "ejid", "name", "mianji", "heji");
                two.put("yjid", one.get("yjid"));
                List<Map<String, Object>> sanji = new ArrayList<>();
                for (JsonObject t : objects(e, "sanji")) {
                    Map<String, Object> three = items(t, "sjid", "xiangmu", "xiangqing", "danjia", "mianji", "heji");
                    three.put("ejid", two.get("ejid"));
                    sanji.add(three);
                }
                two.put("sanji", sanji);
                erji.add(two);
            }
            one.put("erji", erji);
            yiji.add(one);
        }
        Orders.Quote q = store.orders.quoteForeman(o.id, userid, head, yiji);
        yiji.forEach(y -> y.put("baojiaId", q.id));
        return null;
    }

    /** A node of the quote tree: a new id under {@code idKey}, the given text fields as sent, mark "1". */
    private Map<String, Object> items(JsonObject node, String idKey, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(idKey, store.newId());
        for (String key : keys) {
            m.put(key, string(node, key));
        }
        m.put("mark", "1");
        return m;
    }

    /** Orders he quoted, each with his total (baojia) and his quote head (gzBaojia). */
    private Object yibaojia(Params p) {
        String userid = foreman(p.get("userid")).userid;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : store.orders.forProvider(userid, Orders.FOREMAN, "ybj")) {
            Orders.Quote mine = store.orders.quote(o, userid);
            Map<String, Object> row = store.orders.row(o);
            row.put("gzbjid", mine.id);
            row.put("baojia", mine.a("jiage"));
            row.put("gzBaojia", store.orders.gb(mine));
            rows.add(row);
        }
        return Orders.page(rows, p);
    }

    /** His projects: status 1 = chosen him, 3–98; 2 = finished; 3 = lost or closed (his quote, or null). */
    private Object queryMyProject(Params p) {
        String userid = foreman(p.get("userId")).userid;
        String which = "2".equals(p.get("status")) ? "mine2" : "3".equals(p.get("status")) ? "mine3" : "mine1";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : Orders.page(Orders.sorted(store.orders.forProvider(userid, Orders.FOREMAN, which), p), p)) {
            Orders.Quote mine = store.orders.quote(o, userid);
            Map<String, Object> row = store.orders.row(o);
            row.put("gzbjid", mine == null ? "" : mine.id);
            row.put("baojia", store.orders.gb(mine));
            rows.add(row);
        }
        return rows;
    }

    private Store.User foreman(String userid) {
        return Extras.requireType(store, userid, "4");
    }

    // ---- cases

    private Object insertGzal(Params p) {
        Store.User u = foreman(p.get("userid"));
        Map<String, String> c = new LinkedHashMap<>();
        c.put("alid", store.newId());
        c.put("userid", u.userid);
        c.put("time", store.now());
        for (String field : CASE_FIELDS) {
            c.put(field, p.get(field));
        }
        c.put("mark", "1");
        store.showcase.cases.add(c);
        store.showcase.recount(u.userid);
        return Showcase.caseRow(c);
    }

    private Map<String, String> foremanCase(String alid) {
        Map<String, String> c = store.showcase.foremanCase(alid);
        if (c == null) {
            throw new Reply.Fail("案例不存在");
        }
        return c;
    }

    private Object delGzal(Params p) {
        Map<String, String> c = foremanCase(p.get("alId"));
        store.showcase.cases.remove(c);
        store.showcase.stages.remove(c.get("alid"));
        store.showcase.recount(c.get("userid"));
        return null;
    }

    // ---- stage photos of a case or an order

    /** 水电 / 泥木: {@code {alid, sd:[4 × {xuhao, name, miaoshu, image "id;id"}]}}. */
    private Object insertGroups(String json, String stage) {
        JsonObject body = object(json);
        List<Map<String, String>> groups = new ArrayList<>();
        for (JsonObject g : objects(body, "sd")) {
            Map<String, String> group = new LinkedHashMap<>();
            for (String key : new String[]{"xuhao", "name", "miaoshu", "image"}) {
                group.put(key, string(g, key));
            }
            groups.add(group);
        }
        upload(string(body, "alid"), stage, store.showcase.groups(groups));
        return null;
    }

    /** 油漆 / 竣工: alid, name, miaoshu, image "id;id". */
    private Object insertOne(Params p, String stage) {
        upload(p.get("alid"), stage, new ArrayList<>(List.of(
                store.showcase.entry(p.get("name"), p.get("miaoshu"), p.get("image")))));
        return null;
    }

    /** A case stores (or replaces) the stage; an order takes it only at the mark that awaits it. */
    private void upload(String alid, String stage, List<Showcase.Stage> entries) {
        if (store.showcase.foremanCase(alid) == null) {
            Orders.Order o = store.orders.get(alid);
            if (o == null || o.kind != Orders.FOREMAN) {
                throw new Reply.Fail("案例不存在");
            }
            int from = switch (stage) {
                case Showcase.SD -> 5;
                case Showcase.NM -> 8;
                case Showcase.YQ -> 11;
                default -> 14;
            };
            String name = switch (stage) {
                case Showcase.SD -> "水电";
                case Showcase.NM -> "泥木";
                case Showcase.YQ -> "油漆";
                default -> "竣工";
            };
            store.orders.upload(o.id, Orders.FOREMAN, from, from == 14 ? 98 : from + 1, "", stage, name, entries);
        }
        store.showcase.putStage(alid, stage, entries);
    }

    private Object groups(String alId, String stage) {
        List<Showcase.Stage> entries = store.showcase.stage(alId, stage);
        if (entries == null) {
            throw new Reply.Fail("暂无数据");
        }
        return entries.stream().map(s -> Showcase.stageRow(alId, s)).toList();
    }

    private Object one(String alId, String stage) {
        List<Showcase.Stage> entries = store.showcase.stage(alId, stage);
        if (entries == null) {
            throw new Reply.Fail("暂无数据");
        }
        return Showcase.stageRow(alId, entries.get(0));
    }

    // ---- quote templates (MB)

    /** A template from the JSON of BaoJiaMuBan {userid, name, erji:[{name, heji, sanji:[…]}]}. */
    private JsonObject muban(String json) {
        JsonObject m = object(json);
        if (string(m, "name").isEmpty()) {
            throw new Reply.Fail("请输入模板名称");
        }
        return m;
    }

    private Object insertGzmb(Params p) {
        JsonObject m = muban(p.get("muban"));
        Store.User u = foreman(string(m, "userid"));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("mbid", store.newId());
        t.put("userid", u.userid);
        t.put("name", string(m, "name"));
        t.put("time", store.now());
        t.put("erji", m.has("erji") && m.get("erji").isJsonArray() ? m.get("erji") : new JsonArray());
        store.showcase.templates.add(t);
        return Map.of("mbid", t.get("mbid"));
    }

    private Object queryBaoJiaMoBan(Params p) {
        String userid = foreman(p.get("userid")).userid;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : store.showcase.templates) {
            if (t.get("userid").equals(userid)) {
                rows.add(0, Map.of("mbid", t.get("mbid"), "name", t.get("name"), "time", t.get("time")));
            }
        }
        return rows;
    }

    private Map<String, Object> template(String mbid) {
        for (Map<String, Object> t : store.showcase.templates) {
            if (t.get("mbid").equals(mbid)) {
                return t;
            }
        }
        throw new Reply.Fail("模板不存在");
    }

    private Object updateGzmb(Params p) {
        Map<String, Object> t = template(p.get("mbid"));
        JsonObject m = muban(p.get("muban"));
        t.put("name", string(m, "name"));
        t.put("erji", m.has("erji") && m.get("erji").isJsonArray() ? m.get("erji") : new JsonArray());
        return null;
    }

    /** A JSON object parameter, or {@code N参数错误}. */
    private static JsonObject object(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e != null && e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (JsonParseException ex) {
            // refused below
        }
        throw new Reply.Fail("参数错误");
    }

    /** The objects of a JSON array member (none when absent). */
    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (!e.isJsonObject()) {
                    throw new Reply.Fail("参数错误");
                }
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }
}
