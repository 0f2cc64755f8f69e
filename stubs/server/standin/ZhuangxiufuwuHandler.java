// Stand-in for the app's backend: zhuangxiufuwu.kl — the owner's service lists (six groups
// per state), a package order, the owner's free leads and the companies that bought them.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ZhuangxiufuwuHandler extends Servlet {

    /** The six groups of queryProject*, in the order the owner screens index them. */
    private static final int[] GROUPS = {Orders.FOREMAN, Orders.ENV, Orders.SUPERVISION, Orders.DESIGN, Orders.PACKAGE,
            Orders.INSPECTION};

    ZhuangxiufuwuHandler(Store store) {
        super(store);
        String[] methods = {"queryProjectShenHeZhong", "queryProjectFuWuZhong", "queryProjectYiWanCheng",
                "queryProjectYiGuanBi"};
        for (int i = 0; i < methods.length; i++) {
            int group = i + 1;
            list(methods[i], p -> project(p, group));
        }
        object("queryZhuangxiuDingDan", p -> store.orders.row(store.orders.require(p.get("ddId"), Orders.PACKAGE)));
        list("queryMianFeiSj", p -> leads(p, Orders.FREE_DESIGN));
        list("queryMianFeiYf", p -> leads(p, Orders.FREE_INSPECTION));
        list("queryMianFeiSjJd", p -> buyers(p.get("shejiid"), Orders.FREE_DESIGN));
        list("queryMianFeiYfJd", p -> buyers(p.get("yanfangid"), Orders.FREE_INSPECTION));
    }

    /** Exactly six arrays: the caller's orders of each kind in the state group. */
    private Object project(Params p, int group) {
        String userId = store.requireUser(p.get("userId")).userid;
        Orders orders = store.orders;
        List<List<Map<String, Object>>> data = new ArrayList<>();
        for (int kind : GROUPS) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Orders.Order o : orders.ofOrderer(userId, kind, group)) {
                Map<String, Object> row = orders.row(o);
                if (kind == Orders.PACKAGE) {
                    // owner group rows of a package order override the O row: package name, company name and ratings
                    Orders.Pkg pkg = orders.packages.get(o.tcid);
                    String[] ratings = orders.averages(o.provider);
                    row.put("name", pkg == null ? "" : pkg.name);
                    row.put("gongsi", orders.name(o.provider));
                    row.put("gongsimingcheng", orders.name(o.provider));
                    row.put("zhuanye", ratings[0]);
                    row.put("goutong", ratings[1]);
                    row.put("fuwu", ratings[2]);
                    Rows.alias(row);
                }
                rows.add(row);
            }
            data.add(rows);
        }
        return data;
    }

    private Object leads(Params p, int kind) {
        String userid = store.requireUser(p.get("userid")).userid;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Order o : store.orders.ofOrderer(userid, kind, 0)) {
            rows.add(store.orders.row(o));
        }
        return rows;
    }

    /** The companies that bought a lead, with the time they bought it. */
    private Object buyers(String id, int kind) {
        Orders.Order o = store.orders.require(id, kind);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> b : o.buyers) {
            Map<String, Object> row = Extras.publicRow(store.requireUser(b.get("company")), "", "");
            row.put("time", b.get("time"));
            rows.add(row);
        }
        return rows;
    }
}
