// Stand-in for the app's backend: what partners show of their work, in memory —
// designer works (ZP), foreman cases (CASE), the stage photos keyed by alId (a case id, or a foreman order's
// yygzid) and foreman quote templates (MB). The servlets render them from here. (Logs live in Extras.)
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Showcase {

    /** The two stages uploaded as 4 groups (水电, 泥木) and the two uploaded as one entry (油漆, 竣工). */
    static final String SD = "sd", NM = "nm", YQ = "yq", JG = "jg";

    /** A designer's work (ZP). */
    static final class Work {
        String zpId, sjsId, zpName, fengge, huxing, mianji, kongjian, miaoshu, time;
        List<String> images = new ArrayList<>();
        boolean deleted;
    }

    /** One stage entry {name, miaoshu, time, images[]}; 水电/泥木 hold four of them, by xuhao 1–4. */
    static final class Stage {
        String xuhao = "", name = "", miaoshu = "", time = "";
        List<String> images = new ArrayList<>();
    }

    private final Store store;
    /** Works, oldest first. */
    final List<Work> works = new ArrayList<>();
    /** Foreman cases (CASE fields as stored), oldest first. */
    final List<Map<String, String>> cases = new ArrayList<>();
    /** Stage uploads by alId, then by stage (sd, nm: 4 groups; yq, jg: one entry). */
    final Map<String, Map<String, List<Stage>>> stages = new LinkedHashMap<>();
    /** Quote templates {mbid, userid, name, time, erji}, oldest first. */
    final List<Map<String, Object>> templates = new ArrayList<>();

    Showcase(Store store) {
        this.store = store;
    }

    // ---- works (ZP)

    /** The works of a designer that are not deleted, newest first. */
    List<Work> worksOf(String sjsId) {
        List<Work> list = new ArrayList<>();
        for (int i = works.size() - 1; i >= 0; i--) {
            Work w = works.get(i);
            if (!w.deleted && w.sjsId.equals(sjsId)) {
                list.add(w);
            }
        }
        return list;
    }

    Work work(String zpId) {
        for (Work w : works) {
            if (!w.deleted && w.zpId.equals(zpId)) {
                return w;
            }
        }
        throw new Reply.Fail("作品不存在");
    }

    /** Puts a partner's works and cases counts (zuopin, anli) where his profile reads them (User.stats). */
    void recount(String userid) {
        Store.User u = store.user(userid);
        if (u != null && "1".equals(u.type)) {
            u.stats.put("zuopin", String.valueOf(worksOf(userid).size()));
        } else if (u != null && "4".equals(u.type)) {
            u.stats.put("anli", String.valueOf(casesOf(userid).size()));
        }
    }

    // ---- cases (CASE)

    Map<String, String> foremanCase(String alid) {
        for (Map<String, String> c : cases) {
            if (c.get("alid").equals(alid)) {
                return c;
            }
        }
        return null;
    }

    /** The foreman's cases, newest first. */
    List<Map<String, String>> casesOf(String userid) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = cases.size() - 1; i >= 0; i--) {
            if (cases.get(i).get("userid").equals(userid)) {
                list.add(cases.get(i));
            }
        }
        return list;
    }

    /** CASE rendered with the aliases; {@code dingdanshijian} = its time. */
    static Map<String, Object> caseRow(Map<String, String> c) {
        Map<String, Object> row = new LinkedHashMap<>(c);
        row.put("id", c.get("alid"));
        row.put("dingdanshijian", c.get("time"));
        return Rows.alias(row);
    }

    // ---- stages, keyed by alId

    List<Stage> stage(String alId, String stage) {
        Map<String, List<Stage>> byStage = stages.get(alId);
        return byStage == null ? null : byStage.get(stage);
    }

    void putStage(String alId, String stage, List<Stage> entries) {
        stages.computeIfAbsent(alId, k -> new LinkedHashMap<>()).put(stage, entries);
    }

    /** Four groups from {@code [{xuhao "1"…"4", name, miaoshu, image "id;id"}]}, each with an image. */
    List<Stage> groups(List<Map<String, String>> sd) {
        if (sd.size() != 4) {
            throw new Reply.Fail("须上传4组图片");
        }
        Stage[] byXuhao = new Stage[4];
        for (Map<String, String> g : sd) {
            String xuhao = g.get("xuhao");
            if (!xuhao.matches("[1-4]") || byXuhao[xuhao.charAt(0) - '1'] != null) {
                throw new Reply.Fail("序号错误");
            }
            Stage s = entry(g.get("name"), g.get("miaoshu"), g.get("image"));
            s.xuhao = xuhao;
            byXuhao[xuhao.charAt(0) - '1'] = s;
        }
        return new ArrayList<>(Arrays.asList(byXuhao));
    }

    /** One stage entry made now; at least one image. */
    Stage entry(String name, String miaoshu, String image) {
        Stage s = new Stage();
        s.name = name;
        s.miaoshu = miaoshu;
        s.images = Extras.ids(store, image);
        if (s.images.isEmpty()) {
            throw new Reply.Fail("请上传图片");
        }
        s.time = store.now();
        return s;
    }

    /** The foreman screens' shape of an entry: {alId, xuhao, time, name, miaoshu (+aliases), imageList}. */
    static Map<String, Object> stageRow(String alId, Stage s) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("alId", alId);
        row.put("id", alId);
        row.put("xuhao", s.xuhao);
        row.put("time", s.time);
        row.put("name", s.name);
        row.put("miaoshu", s.miaoshu);
        row.put("imageList", s.images);
        return Rows.alias(row);
    }

    // ---- the owner's user.kl reads of designers' works and of foremen and their cases

    /** Adds shejiZp, selectGongzhangLiebiao, selectGzdt, selectAlBean, selectGzalxiangqing and selectGzpf. */
    static void installOwnerCalls(Servlet s, Store store) {
        Showcase c = store.showcase;
        s.list("shejiZp", c::shejiZp);
        s.list("selectGongzhangLiebiao", c::selectGongzhangLiebiao);
        s.list("selectGzdt", p -> c.foremen().stream().filter(u -> !u.longitude.isEmpty() && !u.latitude.isEmpty())
                .map(u -> Map.of("userid", u.userid, "longitude", u.longitude, "latitude", u.latitude,
                        "imageid", Extras.photo(u))).toList());
        s.list("selectAlBean", p -> c.casesOf(p.get("userid")).stream().map(Showcase::caseRow).toList());
        s.object("selectGzalxiangqing", c::selectGzalxiangqing);
        s.list("selectGzpf", p -> store.orders.ratingRows(p.get("userid")));
    }

    /** Works of approved designers, newest first, filtered by style, layout, space and area band. */
    private Object shejiZp(Params p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = works.size() - 1; i >= 0; i--) {
            Work w = works.get(i);
            Store.User designer = store.user(w.sjsId);
            if (w.deleted || designer == null || !"1".equals(designer.mark) || !"1".equals(designer.type)
                    || !matches(w.fengge, p.get("fengge")) || !matches(w.huxing, p.get("huxing"))
                    || !matches(w.kongjian, p.get("kongjian")) || !inArea(w.mianji, p.get("mianji"))) {
                continue;
            }
            List<Map<String, String>> images = new ArrayList<>();
            for (String imageid : w.images) {
                images.add(Map.of("imageid", imageid, "miaoshu", w.miaoshu, "name", w.zpName));
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("zpId", w.zpId);
            row.put("userid", w.sjsId);
            row.put("name", w.zpName);
            row.put("username", Extras.name(designer));
            row.put("time", w.time);
            row.put("miaoshu", w.miaoshu);
            row.put("sjszpBeanList", images);
            rows.add(row);
        }
        return Extras.page(rows, p);
    }

    private static boolean matches(String value, String filter) {
        return filter.isEmpty() || filter.equals(value);
    }

    /** Area band "a-b" = a ≤ m < b, "n" = m ≥ n; empty = any. */
    private static boolean inArea(String mianji, String band) {
        if (band.isEmpty()) {
            return true;
        }
        double m = ShejishiHandler.number(mianji.replace("㎡", "").trim());
        String[] ends = band.split("-");
        double from = ShejishiHandler.number(ends[0].trim());
        double to = ends.length > 1 ? ShejishiHandler.number(ends[1].trim()) : Double.MAX_VALUE;
        return m >= 0 && from >= 0 && to >= 0 && m >= from && m < to;
    }

    /** Approved foremen who take orders. */
    private List<Store.User> foremen() {
        return store.users.values().stream().filter(u -> "4".equals(u.type) && "1".equals(u.mark)
                && "1".equals(u.jiedan)).toList();
    }

    /** Foremen with their distance from the point; mark 1 by contracts, 2 by cases, 3 by mean rating. */
    private Object selectGongzhangLiebiao(Params p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : foremen()) {
            rows.add(Extras.publicRow(u, p.get("longitude"), p.get("latitude")));
        }
        String by = p.get("mark");
        rows.sort(Comparator.comparingDouble(r -> -("2".equals(by) ? value(r, "anli") : "3".equals(by)
                ? (value(r, "zhuanye") + value(r, "goutong") + value(r, "fuwu")) / 3 : value(r, "qianyue"))));
        return rows;
    }

    private static double value(Map<String, Object> row, String key) {
        return ShejishiHandler.number(String.valueOf(row.get(key)));
    }

    /** A case with its foreman and every stage photo as one row per image. */
    private Object selectGzalxiangqing(Params p) {
        Map<String, String> c = foremanCase(p.get("alid"));
        if (c == null) {
            throw new Reply.Fail("案例不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("alid"));
        m.put("gzal", caseRow(c));
        m.put("gongzhangBean", Extras.publicRow(store.requireUser(c.get("userid")), "", ""));
        String[][] lists = {{"alsdList", SD}, {"alnmList", NM}, {"alyqList", YQ}, {"aljgList", JG}};
        for (String[] list : lists) {
            List<Map<String, String>> rows = new ArrayList<>();
            List<Stage> entries = stage(c.get("alid"), list[1]);
            for (Stage e : entries == null ? List.<Stage>of() : entries) {
                for (String imageid : e.images) {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("xuhao", e.xuhao);
                    row.put("alid", c.get("alid"));
                    row.put("name", e.name);
                    row.put("imageid", imageid);
                    row.put("time", e.time);
                    row.put("miaoshu", e.miaoshu);
                    rows.add(row);
                }
            }
            m.put(list[0], rows);
        }
        return m;
    }
}
