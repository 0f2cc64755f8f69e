// Stand-in for the app's backend: the pages zhifubao/*.jsp of the outside billing service
// (Alipay and the like). Each page asks Store.billing(), which answers unpaid unless a test installed another.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class BillingHandler extends Servlet {

    /** Card/Alipay payment of an order instalment, and the purchase of a free lead. */
    private static final String[] ORDER_PAGES = {"shejishiZhifu.jsp", "gongzhangZhifu.jsp", "zhuangxiuZhifu.jsp",
            "jianliZhifu.jsp", "yanfangZhifu.jsp", "huanjianZhifu.jsp", "mianfeiShejiZhifu.jsp", "mianfeiYanfangZhifu.jsp"};

    BillingHandler(Store store) {
        super(store);
        object("chongzhi.jsp", this::chongzhi);
        for (int i = 0; i < ORDER_PAGES.length; i++) {
            String page = ORDER_PAGES[i];
            int n = i;
            object(page, p -> order(page, n, p));
        }
    }

    /**
     * Page n of ORDER_PAGES: the order (id parameter and kind as AccountHandler.ORDER_PARAMS, or a lead for the
     * last two) is checked as Orders.payable / leadPayable check it, then billed; paid, the effects of
     * Orders.pay / buyLead apply without debit.
     */
    private Object order(String page, int n, Params p) {
        String userId = store.requireUser(p.get("userId")).userid;
        long jine = p.money("jine");
        Orders orders = store.orders;
        if (n < AccountHandler.ORDER_PARAMS.length) {
            String id = p.get(AccountHandler.ORDER_PARAMS[n]);
            int kind = AccountHandler.ORDER_KINDS[n];
            long amount = orders.payable(id, kind, userId, jine);
            if (!store.billing().settle(page, userId, amount)) {
                return unpaid();
            }
            orders.pay(id, kind, userId, jine, false);
        } else {
            boolean design = "mianfeiShejiZhifu.jsp".equals(page);
            String id = p.get(design ? "shejiid" : "yanfangid");
            int kind = design ? Orders.FREE_DESIGN : Orders.FREE_INSPECTION;
            orders.leadPayable(id, kind, userId, jine);
            if (!store.billing().settle(page, userId, jine)) {
                return unpaid();
            }
            orders.buyLead(id, kind, userId, jine, false);
        }
        return Reply.ok("支付成功", Map.of("zhifuzhuangtai", "1"));
    }

    static Reply unpaid() {
        return Reply.no("支付未完成", Map.of("zhifuzhuangtai", "0"));
    }

    /** A recharge of the balance: recorded unpaid ("0"); paid, the money reaches the balance. */
    private Object chongzhi(Params p) {
        String userId = store.requireUser(p.get("userId")).userid;
        long jine = p.money("jine");
        if (jine <= 0) {
            throw new Reply.Fail("金额格式错误");
        }
        Map<String, String> recharge = new LinkedHashMap<>();
        recharge.put("czid", store.newId());
        recharge.put("userId", userId);
        recharge.put("money", String.valueOf(jine));
        recharge.put("time", store.now());
        recharge.put("type", "支付宝");
        recharge.put("status", "0");
        store.recharges.add(recharge);
        if (!store.billing().settle("chongzhi.jsp", userId, jine)) {
            return unpaid();
        }
        recharge.put("status", "1");
        store.account(userId).available += jine;
        store.bill(userId, jine, "充值", "", "充值");
        return Reply.ok("支付成功", Map.of("zhifuzhuangtai", "1"));
    }
}
