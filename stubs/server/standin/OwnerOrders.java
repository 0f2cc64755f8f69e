// Stand-in for the app's backend: the owner's order calls of user.kl, through Orders —
// booking each kind of service, confirming the providers' stages and the end, rating — and the owner's
// views of the companies' packages and the search over providers and packages.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OwnerOrders {

    private final Store store;
    private final Orders orders;

    private OwnerOrders(Store store) {
        this.store = store;
        this.orders = store.orders;
    }

    static void install(Servlet s, Store store) {
        OwnerOrders c = new OwnerOrders(store);
        s.object("insertSheji", p -> Map.of("shejiid", c.create(Orders.DESIGN, p)));
        s.object("insertYygz", p -> Map.of("yygzid", c.create(Orders.FOREMAN, p)));
        s.object("insertZxdd", p -> Map.of("ddid", c.create(Orders.PACKAGE, p)));
        s.object("insertJianli", p -> Map.of("jianliId", c.create(Orders.SUPERVISION, p)));
        s.object("insertYanfang", p -> {
            String id = c.create(Orders.INSPECTION, p);
            return Map.of("yanfangid", id, "yanfangId", id);
        });
        s.object("insertHjjc", p -> {
            String id = c.create(Orders.ENV, p);
            return Map.of("hjjcid", id, "hjjcId", id);
        });
        s.action("insertPf", c::insertPf);
        s.action("beginService", p -> {
            c.orders.confirmStart(p.get("ddid"));
            return null;
        });
        c.confirm(s, "querentuzhi", 6, 7, "图纸");
        c.confirm(s, "querenshuidiantuzhi", 9, 10, "水电施工");
        c.confirm(s, "querennimutuzhi", 12, 13, "泥木施工");
        c.confirm(s, "querenyouqituzhi", 15, 16, "油漆施工");
        c.confirm(s, "querenfuwuwancheng", 98, 99, "完工");
        s.action("jianliChangeMark", c::jianliChangeMark);
        s.action("huanjianQueRenWanCheng", p -> {
            c.orders.confirm(p.get("huanjianid"), Orders.ENV, 98, 99, "", "检测结果");
            return null;
        });
        s.action("yanfangQueRenWanCheng", p -> {
            c.orders.confirm(p.get("yanfangid"), Orders.INSPECTION, 98, 99, "", "验房结果");
            return null;
        });
        s.list("selectZxtc", c::selectZxtc);
        s.list("queryZxtcAl", p -> c.queryZxtcAl());
        s.list("selectZxtcxq", p -> c.pkg(p).images.stream().map(id -> Map.of("imageid", id)).toList());
        s.object("queryZxgsTcCs", c::queryZxgsTcCs);
        s.list("searchByName", c::searchByName);
    }

    private String create(int kind, Params p) {
        return orders.create(kind, p.get("userid"), p).id;
    }

    /** A package order confirmation by the owner: from → to. */
    private void confirm(Servlet s, String method, int from, int to, String stage) {
        s.action(method, p -> {
            orders.confirm(p.get("ddid"), Orders.PACKAGE, from, to, "", stage);
            return null;
        });
    }

    /** The owner rates a finished order of kind {@code type}; gongchengshiid is the provider (the package). */
    private Object insertPf(Params p) {
        String type = p.get("type");
        if (!type.matches("[1-6]")) {
            throw new Reply.Fail("订单不存在");
        }
        Orders.Order o = orders.require(p.get("ddid"), Integer.parseInt(type));
        orders.rate(o, store.requireUser(p.get("userid")).userid, p.get("gongchengshiid"), p);
        return null;
    }

    /** The owner confirms a supervision report by sending the next mark: 5→6, 7→8, 9→10, 98→99. */
    private Object jianliChangeMark(Params p) {
        Map<String, Integer> from = Map.of("6", 5, "8", 7, "10", 9, "99", 98);
        String mark = p.get("mark");
        if (!from.containsKey(mark)) {
            throw new Reply.Fail("订单状态不符");
        }
        String stage = Map.of("6", "水电巡视报告", "8", "泥木巡视报告", "10", "油漆巡视报告", "99", "监理成果").get(mark);
        orders.confirm(p.get("jianliid"), Orders.SUPERVISION, from.get(mark), Integer.parseInt(mark), "", stage);
        return null;
    }

    // ---- packages and search (owner side)

    private Orders.Pkg pkg(Params p) {
        Orders.Pkg pkg = orders.packages.get(p.get("tcId"));
        if (pkg == null) {
            throw new Reply.Fail("套餐不存在");
        }
        return pkg;
    }

    /** A package row of selectZxtc (sales = its orders at mark 4 or more; the company's ratings). */
    Map<String, Object> packageRow(Orders.Pkg pkg) {
        long sales = orders.orders.values().stream()
                .filter(o -> o.kind == Orders.PACKAGE && o.tcid.equals(pkg.tcid) && o.mark >= 4).count();
        String[] ratings = orders.averages(pkg.userid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", pkg.tcid);
        row.put("tcid", pkg.tcid);
        row.put("userid", pkg.userid);
        row.put("name", pkg.name);
        row.put("fengge", pkg.fengge);
        row.put("jiage", pkg.jiage);
        row.put("imageid", pkg.imageid);
        row.put("qita", pkg.qita);
        row.put("jifen", pkg.jifen);
        row.put("xiaoliang", String.valueOf(sales));
        row.put("qianyueCount", String.valueOf(sales));
        row.put("zhuanye", ratings[0]);
        row.put("goutong", ratings[1]);
        row.put("fuwu", ratings[2]);
        row.put("time", pkg.time);
        return Rows.alias(row);
    }

    /** The package row, or null when there is no such package (the cart). */
    static Map<String, Object> packageRow(Store store, String tcid) {
        Orders.Pkg pkg = store.orders.packages.get(tcid);
        return pkg == null ? null : new OwnerOrders(store).packageRow(pkg);
    }

    /** On-sale packages: style equal, price band ("a-b" a ≤ p ≤ b, "n" p ≥ n); sales 1 desc, 2 asc, else newest. */
    private Object selectZxtc(Params p) {
        List<Orders.Pkg> list = new ArrayList<>();
        for (Orders.Pkg pkg : orders.packages.values()) {
            if ("1".equals(pkg.mark) && (p.get("fengge").isEmpty() || p.get("fengge").equals(pkg.fengge))
                    && inBand(pkg.jiage, p.get("jiage"))) {
                list.add(0, pkg);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Pkg pkg : list) {
            rows.add(packageRow(pkg));
        }
        String xiaoliang = p.get("xiaoliang");
        if ("1".equals(xiaoliang) || "2".equals(xiaoliang)) {
            Comparator<Map<String, Object>> bySales = Comparator.comparingLong(r -> Long.parseLong((String) r.get("xiaoliang")));
            rows.sort("1".equals(xiaoliang) ? bySales.reversed() : bySales);
        }
        return Orders.page(rows, p);
    }

    private static boolean inBand(String price, String band) {
        if (band.isEmpty()) {
            return true;
        }
        try {
            double v = Double.parseDouble(price);
            String[] ab = band.split("-");
            return ab.length == 2 ? Double.parseDouble(ab[0]) <= v && v <= Double.parseDouble(ab[1])
                    : v >= Double.parseDouble(ab[0]);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The cases of on-sale packages, newest first, each with its tcid. */
    private Object queryZxtcAl() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Orders.Pkg pkg : orders.packages.values()) {
            if ("1".equals(pkg.mark)) {
                for (Map<String, Object> al : pkg.cases) {
                    Map<String, Object> row = new LinkedHashMap<>(al);
                    row.put("tcid", pkg.tcid);
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> Long.parseLong(String.valueOf(r.get("alid"))))
                .reversed());
        return rows;
    }

    private Object queryZxgsTcCs(Params p) {
        Orders.Pkg pkg = pkg(p);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("zxgstccs", pkg.cs.stream().map(id -> Map.of("imageid", id)).toList());
        data.put("zhuangxiugongsi", orders.name(pkg.userid));
        data.put("userid", pkg.userid);
        return data;
    }

    /** Approved foremen (1), designers (2), supervisors (3) or on-sale packages (4) whose name contains name. */
    private Object searchByName(Params p) {
        String name = p.get("name");
        String type = p.get("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("4".equals(type)) {
            for (Orders.Pkg pkg : orders.packages.values()) {
                if ("1".equals(pkg.mark) && pkg.name.contains(name)) {
                    rows.add(0, packageRow(pkg));
                }
            }
            return rows;
        }
        String userType = Map.of("1", "4", "2", "1", "3", "6").get(type);
        if (userType == null) {
            throw new Reply.Fail("参数错误");
        }
        for (Store.User u : store.users.values()) {
            if (userType.equals(u.type) && "1".equals(u.mark) && Extras.name(u).contains(name)) {
                rows.add(Extras.publicRow(u, p.get("longitude"), p.get("latitude")));
            }
        }
        return rows;
    }
}
