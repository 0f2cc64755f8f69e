// Stand-in for the app's backend: jianli.kl, yanfang.kl and huanjian.kl — the supervisor,
// the house inspector and the environment inspector. The three share their methods; each has its order kind
// (4 / 1 / 5), its provider type (6 / 2 / 5) and its order id parameter (jianliId / yanfangId / hjjcId).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InspectorHandler extends Servlet {

    /** Profile fields the role's update call sets (empty = keep). */
    private static final String[] UPDATE_FIELDS = {"name", "photoid", "mobile", "weixin", "qq", "gongzuonianxian",
            "quyu", "gongsi", "zishu"};

    /** Order kind, provider user type, order id parameter. */
    final int kind;
    final String type;
    final String idParam;

    private InspectorHandler(Store store, int kind, String type, String idParam) {
        super(store);
        this.kind = kind;
        this.type = type;
        this.idParam = idParam;
        Rankings.install(this, store, type);
        list("queryRequest", this::queryRequest);
        action("insertOrder", p -> {
            store.orders.take(p.get(idParam), kind, p.get("userId"));
            return null;
        });
        object("queryProById", p -> store.orders.row(order(p)));
        list("queryMyProject", this::queryMyProject);
        action("serviceStatus", this::serviceStatus);
        object("queryJieGuo", p -> report(p, "jieguo"));
    }

    static InspectorHandler jianli(Store store) {
        InspectorHandler h = new InspectorHandler(store, Orders.SUPERVISION, "6", "jianliId");
        h.list("queryJianlishiList", p -> h.queryJianlishiList());
        h.action("yuYue", h::yuYue);
        h.action("updateJianlishi", h::update);
        h.action("shuiDianShiGong", p -> h.upload(p, 4, 5, "shuidian", "水电巡视报告", "miaoShu"));
        h.action("niMuShiGong", p -> h.upload(p, 6, 7, "nimu", "泥木巡视报告", "miaoShu"));
        h.action("youQiShiGong", p -> h.upload(p, 8, 9, "youqi", "油漆巡视报告", "miaoShu"));
        h.action("jianliJieGuo", p -> h.upload(p, 10, 98, "jieguo", "监理成果", "miaoShu"));
        h.object("queryShuiDian", p -> h.report(p, "shuidian"));
        h.object("queryNiMu", p -> h.report(p, "nimu"));
        h.object("queryYouQi", p -> h.report(p, "youqi"));
        return h;
    }

    static InspectorHandler yanfang(Store store) {
        InspectorHandler h = new InspectorHandler(store, Orders.INSPECTION, "2", "yanfangId");
        h.action("updateYanfangshi", h::update);
        // the owner's view of his order's inspector (MyOrderDetailCheckHouseAy, YanFangPersonDetail)
        h.object("queryYanfangshi", p -> Extras.publicRow(Extras.requireType(store, p.get("userid"), "2"), "", ""));
        h.list("queryYanfangPF", p -> store.orders.ratingRows(Extras.requireType(store, p.get("userid"), "2").userid));
        h.action("yanfangJieGuo", p -> h.upload(p, 4, 98, "jieguo", "验房结果", "jieGuoMiaoShu"));
        return h;
    }

    static InspectorHandler huanjian(Store store) {
        InspectorHandler h = new InspectorHandler(store, Orders.ENV, "5", "hjjcId");
        h.action("updateHuanjianshi", h::update);
        h.action("huanjianJieGuo", p -> h.upload(p, 4, 98, "jieguo", "检测结果", "jieGuoMiaoShu"));
        h.action("yiJian", p -> TongyongHandler.yiJian(store, p));
        return h;
    }

    private Orders.Order order(Params p) {
        return store.orders.require(p.get(idParam), kind);
    }

    /** Open orders (mark 0): with userId those addressed to him too (none when a supervisor stops taking them). */
    private Object queryRequest(Params p) {
        String userId = p.get("userId");
        if (!userId.isEmpty()) {
            Extras.requireType(store, userId, type);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : Orders.page(store.orders.forProvider(userId, kind, "request"), p)) {
            rows.add(store.orders.row(o));
        }
        return rows;
    }

    /** status 1: his orders 1–98; 2: finished; 3: closed. */
    private Object queryMyProject(Params p) {
        String userId = Extras.requireType(store, p.get("userId"), type).userid;
        String status = p.get("status");
        if (!status.matches("[123]")) {
            throw new Reply.Fail("参数错误");
        }
        List<Orders.Order> list = store.orders.forProvider(userId, kind, "mine" + status);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : Orders.page(Orders.sorted(list, p), p)) {
            rows.add(store.orders.row(o));
        }
        return rows;
    }

    private Object serviceStatus(Params p) {
        if (!"4".equals(p.get("status"))) {
            throw new Reply.Fail("参数错误");
        }
        store.orders.start(p.get(idParam), kind, 3, 4, "");
        return null;
    }

    /** A stage report or the result: {time, text, images}, at least one image; from → to. */
    private Object upload(Params p, int from, int to, String key, String stageName, String textParam) {
        List<String> images = Extras.ids(store, p.get("images"));
        if (images.isEmpty()) {
            throw new Reply.Fail("请上传图片");
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("jieGuoId", store.newId());
        report.put("time", store.now());
        report.put("text", p.get(textParam));
        report.put("images", images);
        store.orders.upload(p.get(idParam), kind, from, to, "", key, stageName, report);
        return null;
    }

    /**
     * A stored report: the supervisor's as {time, miaoShu, images}; an inspector's result as {id, jieGuoId,
     * yanfangId or hjjcId, time, jieGuoMiaoShu, images}. N when nothing was uploaded.
     */
    @SuppressWarnings("unchecked")
    private Object report(Params p, String key) {
        Orders.Order o = order(p);
        Map<String, Object> report = (Map<String, Object>) o.stages.get(key);
        if (report == null) {
            throw new Reply.Fail("暂无数据");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (kind == Orders.SUPERVISION) {
            data.put("time", report.get("time"));
            data.put("miaoShu", report.get("text"));
        } else {
            data.put("id", report.get("jieGuoId"));
            data.put("jieGuoId", report.get("jieGuoId"));
            data.put(idParam, o.id);
            data.put("time", report.get("time"));
            data.put("jieGuoMiaoShu", report.get("text"));
        }
        data.put("images", report.get("images"));
        return data;
    }

    /** Approved supervisors taking appointments. */
    private Object queryJianlishiList() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if ("6".equals(u.type) && "1".equals(u.mark) && "1".equals(u.yuyue)) {
                rows.add(Extras.publicRow(u, "", ""));
            }
        }
        return rows;
    }

    private Object yuYue(Params p) {
        Store.User u = Extras.requireType(store, p.get("userId"), "6");
        String mark = p.get("mark");
        if (!"1".equals(mark) && !"0".equals(mark)) {
            throw new Reply.Fail("参数错误");
        }
        u.yuyue = mark;
        return null;
    }

    /** The role's profile update; gongsimingcheng is read as gongsi (Params). */
    private Object update(Params p) {
        Store.User u = Extras.requireType(store, p.get("userid"), type);
        for (String field : UPDATE_FIELDS) {
            if (!p.get(field).isEmpty()) {
                u.profile.put(field, p.get(field));
            }
        }
        return null;
    }
}
