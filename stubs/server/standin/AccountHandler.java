// Stand-in for the app's backend: account.kl zhifu (paying an order from the
// balance with the pay password), and the wallet methods that every role's servlet answers the same way
// (queryMyAccount, tiXian, queryTiXian), which the servlets add with AccountHandler.wallet(this, store).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountHandler extends Servlet {

    /** The order id parameters of zhifu and the billing pages, with their order kinds. */
    static final String[] ORDER_PARAMS = {"shejiId", "yygzId", "ddId", "jianliId", "yanfangId", "hjjcId"};
    static final int[] ORDER_KINDS = {Orders.DESIGN, Orders.FOREMAN, Orders.PACKAGE, Orders.SUPERVISION,
            Orders.INSPECTION, Orders.ENV};
    /** What a design order's mark means, for the designer's account rows (jiedian). */
    private static final Map<Integer, String> DESIGN_STAGES = Map.ofEntries(
            Map.entry(3, "待支付一期款"), Map.entry(4, "已支付一期款"), Map.entry(5, "效果图设计中"),
            Map.entry(6, "效果图待确认"), Map.entry(7, "待支付二期款"), Map.entry(8, "施工图设计中"),
            Map.entry(9, "施工图待确认"), Map.entry(10, "待支付三期款"), Map.entry(11, "完工图设计中"),
            Map.entry(98, "待确认完成"), Map.entry(99, "已完成"));

    AccountHandler(Store store) {
        super(store);
        action("zhifu", this::zhifu);
    }

    /** Adds queryMyAccount, tiXian and queryTiXian to a role's servlet. */
    static void wallet(Servlet s, Store store) {
        s.object("queryMyAccount", p -> account(store, store.requireUser(p.get("userId"))));
        s.action("tiXian", p -> tiXian(store, p));
        s.list("queryTiXian", p -> {
            String userId = store.requireUser(p.get("userId")).userid;
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> tx : store.orders.withdrawals) {
                if (tx.get("userId").equals(userId)) {
                    rows.add(0, tx);
                }
            }
            return rows;
        });
    }

    /** The first check of a payment from the balance: a pay password is set and this is it. */
    static void checkPayPassword(Store.User u, String password) {
        if (u.zhifumima.isEmpty()) {
            throw new Reply.Fail("请先设置支付密码");
        }
        if (!u.zhifumima.equals(password)) {
            throw new Reply.Fail("支付密码错误");
        }
    }

    /** The order id sent as one of ORDER_PARAMS: {index, id}; N when none or more than one is sent. */
    static String[] orderParam(Params p) {
        String[] found = null;
        for (int i = 0; i < ORDER_PARAMS.length; i++) {
            if (!p.get(ORDER_PARAMS[i]).isEmpty()) {
                if (found != null) {
                    throw new Reply.Fail("参数错误");
                }
                found = new String[]{String.valueOf(i), p.get(ORDER_PARAMS[i])};
            }
        }
        if (found == null) {
            throw new Reply.Fail("参数缺失");
        }
        return found;
    }

    /** Pays what is due on an order from the balance. */
    private Object zhifu(Params p) {
        Store.User payer = store.requireUser(p.get("userId"));
        checkPayPassword(payer, p.get("zhifumima"));
        String[] order = orderParam(p);
        store.orders.pay(order[1], ORDER_KINDS[Integer.parseInt(order[0])], payer.userid, p.money("jine"), true);
        return Reply.ok("支付成功", null);
    }

    /** ACC: balances, bills newest first, and the provider's orders in service and finished. */
    static Map<String, Object> account(Store store, Store.User u) {
        Store.Account acc = store.account(u.userid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.userid);
        m.put("userId", u.userid);
        m.put("balance", String.valueOf(acc.available + acc.frozen));
        m.put("availableAmount", String.valueOf(acc.available));
        m.put("amountFrozen", String.valueOf(acc.frozen));
        m.put("baoZhengJin", "0");
        List<Map<String, String>> bills = new ArrayList<>(acc.bills);
        java.util.Collections.reverse(bills);
        m.put("userDetail", bills);
        List<Object> working = new ArrayList<>();
        List<Object> over = new ArrayList<>();
        int kind = new int[]{0, Orders.DESIGN, Orders.INSPECTION, Orders.PACKAGE, Orders.FOREMAN, Orders.ENV,
                Orders.SUPERVISION}[Integer.parseInt(u.type)];
        Orders orders = store.orders;
        for (Orders.Order o : orders.orders.values()) {
            if (kind == 0 || o.kind != kind || !o.provider.equals(u.userid) || o.closed || o.mark < 3) {
                continue;
            }
            (o.mark == 99 ? over : working).add(projectRow(orders, o));
        }
        java.util.Collections.reverse(working);
        java.util.Collections.reverse(over);
        m.put("projectWorking", working);
        m.put("ProjectOver", over);
        return m;
    }

    private static Map<String, Object> projectRow(Orders orders, Orders.Order o) {
        Map<String, Object> row;
        switch (o.kind) {
            case Orders.DESIGN:
                row = new LinkedHashMap<>();
                row.put("shejiid", o.id);
                row.put("yizhifu", String.valueOf(orders.paidSoFar(o)));
                row.put("jiedian", DESIGN_STAGES.getOrDefault(o.mark, ""));
                row.put("zongjine", o.f("jiage"));
                row.put("time", o.dingdanshijian);
                row.put("sheji", orders.row(o));
                return row;
            case Orders.PACKAGE:
                Orders.Pkg pkg = orders.packages.get(o.tcid);
                long total = o.zb == null ? 0 : Long.parseLong(o.zb.get("zongjine"));
                long paid = orders.paidSoFar(o);
                row = new LinkedHashMap<>();
                row.put("ddid", o.id);
                row.put("name", pkg == null ? "" : pkg.name);
                row.put("time", o.dingdanshijian);
                row.put("jiage", o.f("jiage"));
                row.put("jine", String.valueOf(total));
                row.put("yizhifu", String.valueOf(paid));
                row.put("daizhifu", String.valueOf(total - paid));
                row.put("baozhengjin", "0");
                row.put("imageid", pkg == null ? "" : pkg.imageid);
                return row;
            case Orders.FOREMAN:
                row = orders.row(o);
                row.put("baojia", orders.gb(orders.chosen(o)));
                return row;
            default:
                return orders.row(o);
        }
    }

    /** A withdrawal: the money is frozen and a payout is asked of the billing stand-in. */
    private static Object tiXian(Store store, Params p) {
        Store.User u = store.requireUser(p.get("userId"));
        checkPayPassword(u, p.get("password"));
        if (p.get("accountNo").isEmpty() || p.get("name").isEmpty()) {
            throw new Reply.Fail("请填写账号和姓名");
        }
        long money = p.money("money");
        if (money <= 0) {
            throw new Reply.Fail("金额格式错误");
        }
        Store.Account acc = store.account(u.userid);
        if (money > acc.available) {
            throw new Reply.Fail("可提现余额不足");
        }
        acc.available -= money;
        acc.frozen += money;
        Map<String, String> tx = new LinkedHashMap<>();
        tx.put("tiXianId", store.newId());
        tx.put("userId", u.userid);
        tx.put("type", p.get("type"));
        tx.put("accountNo", p.get("accountNo"));
        tx.put("name", p.get("name"));
        tx.put("yinHang", p.get("yinHang"));
        tx.put("money", String.valueOf(money));
        tx.put("time", store.now());
        tx.put("status", "0");
        store.orders.withdrawals.add(tx);
        store.bill(u.userid, -money, "提现申请", "", "提现");
        store.orders.message(u.userid, "系统", "提现申请已提交,金额" + money + "元");
        if (store.billing().settle("tiXian", u.userid, money)) {
            tx.put("status", "1");
            acc.frozen -= money;
        }
        return Reply.ok("提现申请已提交", null);
    }
}
