// Stand-in for the app's backend (server-spec.md §5.3): the pages zhifubao/*.jsp of the outside billing service
// (Alipay and the like). Each page asks Store.billing(), which answers unpaid unless a test installed another.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class BillingHandler extends Servlet {

    /** Card/Alipay payment of an order instalment, and the purchase of a free lead (§5.3). */
    private static final String[] ORDER_PAGES = {"shejishiZhifu.jsp", "gongzhangZhifu.jsp", "zhuangxiuZhifu.jsp",
            "jianliZhifu.jsp", "yanfangZhifu.jsp", "huanjianZhifu.jsp", "mianfeiShejiZhifu.jsp", "mianfeiYanfangZhifu.jsp"};

    BillingHandler(Store store) {
        super(store);
        object("chongzhi.jsp", this::chongzhi);
        for (String page : ORDER_PAGES) {
            // paid, the guards and effects of §5.2 apply to the order; the store holds no orders yet, so the
            // order module replaces these entries with them
            object(page, p -> {
                store.requireUser(p.get("userId"));
                if (!store.billing().settle(page, p.get("userId"), p.money("jine"))) {
                    return unpaid();
                }
                throw new Reply.Fail("订单不存在");
            });
        }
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
