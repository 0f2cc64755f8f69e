// Stand-in for the app's backend: complaints (申诉) and maintenance
// requests (维保) about orders. The orderer files them; the receiver is the order's provider (the company for a
// package order). user.kl holds the filer's calls and updateWeiBao; the designer's and foreman's servlets list
// what they got (the company's lists are in ZhuangxiugongsiHandler).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Complaints {

    private final Store store;

    private Complaints(Store store) {
        this.store = store;
    }

    /** user.kl: filing, the filer's lists, the order views and the maintenance state. */
    static void installUser(Servlet s, Store store) {
        Complaints c = new Complaints(store);
        s.object("shenSu", p -> Map.of("shenSuId", c.file(p, false).shenSuId));
        s.object("weiBao", p -> Map.of("weiBaoId", c.file(p, true).weiBaoId));
        s.list("queryShenSu", p -> c.rows(store.requireUser(p.get("userId")).userid, true, false));
        s.list("queryWeiBao", p -> c.rows(store.requireUser(p.get("userId")).userid, true, true));
        s.object("queryShenSuDetail", c::order);
        s.object("queryWeiBaoDetail", c::order);
        s.action("updateWeiBao", c::updateWeiBao);
    }

    /** shejishi.kl / gongzhang.kl: complaints (and, for foremen, maintenance requests) received. */
    static void installProvider(Servlet s, Store store, boolean maintenance) {
        Complaints c = new Complaints(store);
        s.list("queryShenSu", p -> c.rows(store.requireUser(p.get("userId")).userid, false, false));
        if (maintenance) {
            s.list("queryWeiBao", p -> c.rows(store.requireUser(p.get("userId")).userid, false, true));
        }
    }

    /**
     * A complaint (order of that kind at 3–99, not closed) or a maintenance request (foreman or package order at
     * 99, once); the filer must be the orderer.
     */
    private Extras.Complaint file(Params p, boolean maintenance) {
        Store.User filer = store.requireUser(p.get("userId"));
        int kind;
        try {
            kind = Integer.parseInt(p.get("type"));
        } catch (NumberFormatException e) {
            throw new Reply.Fail("订单不存在");
        }
        if (kind < Orders.INSPECTION || kind > Orders.PACKAGE) {
            throw new Reply.Fail("订单不存在");
        }
        Orders.Order o = store.orders.require(p.get("ddId"), kind);
        if (!o.userid.equals(filer.userid)) {
            throw new Reply.Fail("无权操作");
        }
        if (maintenance) {
            if (kind != Orders.FOREMAN && kind != Orders.PACKAGE || o.closed || o.mark != 99) {
                throw new Reply.Fail("订单状态不符");
            }
            if (!o.weibaoid.isEmpty()) {
                throw new Reply.Fail("已申请维保");
            }
        } else if (o.closed || o.mark < 3) {
            throw new Reply.Fail("订单状态不符");
        }
        if (p.get("miaoShu").isEmpty()) {
            throw new Reply.Fail("请选择问题描述");
        }
        List<String> images = Extras.ids(store, p.get("imageIds"));
        if (images.size() > 3) {
            throw new Reply.Fail("最多3张图片");
        }
        Extras.Complaint c = new Extras.Complaint();
        if (maintenance) {
            c.weiBaoId = store.newId();
            o.weibaoid = c.weiBaoId;
        } else {
            c.shenSuId = store.newId();
        }
        c.userId = filer.userid;
        c.receiver = o.provider;
        c.ddId = o.id;
        c.type = String.valueOf(kind);
        c.ddMark = String.valueOf(o.mark);
        c.miaoShu = p.get("miaoShu");
        c.detail = p.get("detail");
        c.tel = p.get("tel");
        c.name = p.get("name");
        c.imageIds = images;
        c.time = store.now();
        store.extras.complaints.add(c);
        Extras.message(store, o.provider, Extras.name(filer), maintenance ? "您收到一条维保申请" : "您收到一条申诉");
        return c;
    }

    /** SS rows newest first, filed by (or received by) the user; maintenance requests without the cancelled ones. */
    private List<Map<String, Object>> rows(String userid, boolean filed, boolean maintenance) {
        Predicate<Extras.Complaint> mine = c -> (filed ? c.userId : c.receiver).equals(userid)
                && maintenance == !c.weiBaoId.isEmpty() && !"3".equals(c.mark);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Extras.Complaint c : store.extras.complaints) {
            if (mine.test(c)) {
                rows.add(0, ZhuangxiugongsiHandler.ss(c));
            }
        }
        return rows;
    }

    /** The order a complaint or request is about (ddid, type optional). */
    private Object order(Params p) {
        int kind = 0;
        if (!p.get("type").isEmpty()) {
            try {
                kind = Integer.parseInt(p.get("type"));
            } catch (NumberFormatException e) {
                throw new Reply.Fail("订单不存在");
            }
        }
        return store.orders.row(store.orders.require(p.get("ddid"), kind));
    }

    /**
     * The receiver moves a request on (0 → 1 → 2), the filer cancels it from 0 or 1 (→ 3); the mark sent is the
     * current one. userid is required.
     */
    private Object updateWeiBao(Params p) {
        String userid = p.get("userid");
        if (userid.isEmpty()) {
            throw new Reply.Fail("参数缺失");
        }
        Extras.Complaint c = null;
        for (Extras.Complaint each : store.extras.complaints) {
            if (!each.weiBaoId.isEmpty() && each.weiBaoId.equals(p.get("weibaoid"))) {
                c = each;
            }
        }
        if (c == null) {
            throw new Reply.Fail("维保申请不存在");
        }
        if (!c.mark.equals(p.get("mark"))) {
            throw new Reply.Fail("维保状态不符");
        }
        if (userid.equals(c.receiver)) {
            if (!"0".equals(c.mark) && !"1".equals(c.mark)) {
                throw new Reply.Fail("维保状态不符");
            }
            c.mark = String.valueOf(Integer.parseInt(c.mark) + 1);
            Extras.message(store, c.userId, Extras.name(store.user(userid)), "维保状态已更新");
        } else if (userid.equals(c.userId)) {
            if (!"0".equals(c.mark) && !"1".equals(c.mark)) {
                throw new Reply.Fail("维保状态不符");
            }
            c.mark = "3";
            Orders.Order o = store.orders.get(c.ddId);
            if (o != null && c.weiBaoId.equals(o.weibaoid)) {
                o.weibaoid = "";
            }
        } else {
            throw new Reply.Fail("无权操作");
        }
        return null;
    }
}
