// Stand-in for the app's backend: shejishi.kl — the designers and their works as owners
// list them, the designer's works and profile, the reference lists of the seed (styles, layouts, area bands,
// spaces, "不限" first), and the designer's side of design orders (kind 2, through Orders).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShejishiHandler extends Servlet {

    ShejishiHandler(Store store) {
        super(store);
        Rankings.install(this, store, "1");
        Complaints.installProvider(this, store, false);
        list("selectFengge", p -> store.lists.get("styles"));
        list("selectHuxing", p -> store.lists.get("layouts"));
        list("selectMianji", p -> store.lists.get("areas"));
        list("selectKongjian", p -> store.lists.get("spaces"));
        list("queryShejishiList", this::queryShejishiList);
        object("querySjsInfo", this::querySjsInfo);
        list("queryShejiPF", p -> store.orders.ratingRows(p.get("shejishiid")));
        list("querySjszpList", this::querySjszpList);
        object("querySjszpDetail", this::querySjszpDetail);
        object("insertSjszp", this::insertSjszp);
        action("deleteSjsZp", this::deleteSjsZp);
        action("updateShejishi", p -> {
            updateProfile(Extras.requireType(store, p.get("userid"), "1"), p);
            return null;
        });
        list("dqd", p -> Orders.page(rows(designer(p.get("userid")), "dqd"), p));
        action("qiangdan", p -> {
            store.orders.grab(design(p.get("shejiid")).id, p.get("userid"));
            return null;
        });
        list("wbj", p -> rows(designer(p.get("userid")), "wbj"));
        list("ybj", this::ybj);
        list("yiGuanBi", p -> rows(designer(p.get("userid")), "closed"));
        object("insertSjBaojia", p -> Map.of("sjsbjid",
                store.orders.quoteDesign(design(p.get("shejiid")).id, p.get("userid"), p).id));
        list("queryMyProject", this::queryMyProject);
        object("xiangmuxiangqing", p -> store.orders.vs(design(p.get("shejiid"))));
        object("kaishiFuwu", p -> store.orders.start(design(p.get("shejiid")).id, Orders.DESIGN, 4, 5, "")
                .times.get("kaishi"));
        action("shangchauntuzi", p -> upload(p, 5, 6, "shejiTzList", "效果图"));
        action("shangchuanshigong", p -> upload(p, 8, 9, "shejiSgList", "施工图"));
        action("shangchuanwancheng", p -> upload(p, 11, 98, "shejiWcList", "完工图"));
        object("queryShenSuDetail", p -> {
            Orders.Order o = design(p.get("ddId"));
            Map<String, Object> row = store.orders.row(o);
            Orders.Quote chosen = store.orders.chosen(o);
            row.put("baojia", chosen == null ? "" : chosen.a("heji"));
            return row;
        });
        AccountHandler.wallet(this, store);
    }

    // ---- design orders (kind 2)

    private String designer(String userid) {
        return Extras.requireType(store, userid, "1").userid;
    }

    private Orders.Order design(String shejiid) {
        return store.orders.require(shejiid, Orders.DESIGN);
    }

    /** One of a designer's order lists (Orders.forProvider) as O rows, newest first. */
    private List<Map<String, Object>> rows(String userid, String which) {
        return store.orders.forProvider(userid, Orders.DESIGN, which).stream().map(store.orders::row).toList();
    }

    /** Orders he quoted, each with his total as baojia. */
    private Object ybj(Params p) {
        String userid = designer(p.get("userid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : store.orders.forProvider(userid, Orders.DESIGN, "ybj")) {
            Map<String, Object> row = store.orders.row(o);
            row.put("baojia", store.orders.quote(o, userid).a("heji"));
            rows.add(row);
        }
        return rows;
    }

    /** His projects: status 1 = chosen him, 3–98; 2 = finished. */
    private Object queryMyProject(Params p) {
        String userid = designer(p.get("userId"));
        String which = "2".equals(p.get("status")) ? "mine2" : "mine1";
        List<Orders.Order> list = Orders.sorted(store.orders.forProvider(userid, Orders.DESIGN, which), p);
        return Orders.page(list, p).stream().map(store.orders::row).toList();
    }

    /** A stage of the designer's delivery: one row {shejiid, imageid, miaoshu, time} per image. */
    private Object upload(Params p, int from, int to, String key, String stageName) {
        Orders.Order o = design(p.get("shejiid"));
        List<String> images = Extras.ids(store, p.get("image"));
        if (images.isEmpty()) {
            throw new Reply.Fail("请上传图片");
        }
        String now = store.now();
        List<Map<String, String>> rows = new ArrayList<>();
        for (String imageid : images) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("shejiid", o.id);
            row.put("imageid", imageid);
            row.put("miaoshu", p.get("miaoshu"));
            row.put("time", now);
            rows.add(row);
        }
        store.orders.upload(o.id, Orders.DESIGN, from, to, "", key, stageName, rows);
        return null;
    }

    /** Approved designers, sorted by contracts or works when asked, filtered by measuring price and design fee. */
    private Object queryShejishiList(Params p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (!"1".equals(u.type) || !"1".equals(u.mark)) {
                continue;
            }
            String liang = u.profile.getOrDefault("liangfangjiage", "");
            boolean free = liang.isEmpty() || number(liang) == 0;
            if ("0".equals(p.get("liangfang")) && !free || "1".equals(p.get("liangfang")) && free
                    || !inBand(u.profile.getOrDefault("shejishoufei", ""), p.get("jiage"))) {
                continue;
            }
            rows.add(Extras.publicRow(u, "", ""));
        }
        Comparator<Map<String, Object>> order = (a, b) -> 0;
        if ("1".equals(p.get("qianyue"))) {
            order = order.thenComparingDouble(r -> -number((String) r.get("qianyue")));
        }
        if ("1".equals(p.get("zuopin"))) {
            order = order.thenComparingDouble(r -> -number((String) r.get("zuopin")));
        }
        rows.sort(order);
        return rows;
    }

    private Object querySjsInfo(Params p) {
        Store.User u = store.user(p.get("sjsId"));
        if (u == null || !"1".equals(u.type)) {
            throw new Reply.Fail("设计师不存在");
        }
        return Extras.publicRow(u, "", "");
    }

    private Object querySjszpList(Params p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Showcase.Work w : store.showcase.worksOf(p.get("sjsId"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("zpId", w.zpId);
            row.put("zpid", w.zpId);
            row.put("zpName", w.zpName);
            row.put("showImage", w.images.get(0));
            row.put("miaoshu", w.miaoshu);
            row.put("time", w.time);
            row.put("sjsId", w.sjsId);
            rows.add(row);
        }
        return rows;
    }

    private Object querySjszpDetail(Params p) {
        Showcase.Work w = store.showcase.work(p.get("zpId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("zpid", w.zpId);
        m.put("zpId", w.zpId);
        m.put("zpName", w.zpName);
        m.put("sjsId", w.sjsId);
        m.put("sjsName", Extras.name(store.user(w.sjsId)));
        m.put("time", w.time);
        m.put("kongjian", w.kongjian);
        m.put("mianji", w.mianji);
        m.put("huxing", w.huxing);
        m.put("miaoshu", w.miaoshu);
        m.put("fengge", w.fengge);
        m.put("showImage", w.images.get(0));
        m.put("images", w.images);
        return m;
    }

    private Object insertSjszp(Params p) {
        Store.User u = Extras.requireType(store, p.get("sjsId"), "1");
        if (p.get("zpName").isEmpty()) {
            throw new Reply.Fail("请输入作品名称");
        }
        Showcase.Work w = new Showcase.Work();
        w.images = Extras.ids(store, p.get("images"));
        if (w.images.isEmpty()) {
            throw new Reply.Fail("请上传图片");
        }
        w.zpId = store.newId();
        w.sjsId = u.userid;
        w.zpName = p.get("zpName");
        w.fengge = p.get("fengge");
        w.huxing = p.get("huxing");
        w.mianji = p.get("mianji");
        w.kongjian = p.get("kongjian");
        w.miaoshu = p.get("miaoshu");
        w.time = store.now();
        store.showcase.works.add(w);
        store.showcase.recount(w.sjsId);
        return Map.of("zpId", w.zpId, "zpid", w.zpId);
    }

    private Object deleteSjsZp(Params p) {
        Showcase.Work w = store.showcase.work(p.get("zpId"));
        if (!w.sjsId.equals(p.get("sjsId"))) {
            throw new Reply.Fail("无权操作");
        }
        w.deleted = true;
        store.showcase.recount(w.sjsId);
        return null;
    }

    /** A role's profile update: each stored field sent non-empty replaces the stored value. */
    static void updateProfile(Store.User u, Params p) {
        for (String field : Store.PROFILE_FIELDS[Integer.parseInt(u.type)]) {
            if (!p.get(field).isEmpty()) {
                u.profile.put(field, p.get(field));
            }
        }
    }

    /** A decimal, or -1 when the text is no number. */
    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** Whether a value lies in a band "a-b" (a ≤ x ≤ b) or "n" (x ≥ n); an empty band takes all. */
    static boolean inBand(String value, String band) {
        if (band.isEmpty()) {
            return true;
        }
        double x = number(value);
        if (x < 0) {
            return false;
        }
        String[] ends = band.split("-");
        double from = number(ends[0].trim());
        if (ends.length == 1) {
            return from >= 0 && x >= from;
        }
        double to = number(ends[1].trim());
        return from >= 0 && to >= 0 && x >= from && x <= to;
    }
}
