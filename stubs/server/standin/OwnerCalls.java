// Stand-in for the app's backend: owner calls of user.kl — the
// community (posts, comments, likes, reports), the cart, points, bank cards, the owner's own
// profile, loan applications, the free leads and closing an order (through Orders), the supervisors' ratings and
// the recharge records. UserHandler installs them.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OwnerCalls {

    /** Cart types → the user type of the person saved ("4" = a package). */
    private static final Map<String, String> CART_TYPES = Map.of("1", "6", "2", "1", "3", "4");

    private final Store store;

    private OwnerCalls(Store store) {
        this.store = store;
    }

    static void install(Servlet s, Store store) {
        OwnerCalls c = new OwnerCalls(store);
        s.list("selectSq", p -> c.selectSq());
        s.action("updateSq", c::updateSq);
        s.list("selectSqpl", c::selectSqpl);
        s.object("insertSqpl", c::insertSqpl);
        s.action("insertSqjb", c::insertSqjb);
        s.object("insertSq", c::insertSq);
        s.action("insertShopCar", c::insertShopCar);
        s.list("queryShopCar", c::queryShopCar);
        s.action("delShopCar", c::delShopCar);
        s.list("queryJiFen", c::queryJiFen);
        s.list("queryAccountCard", c::queryAccountCard);
        s.object("addAccountCard", c::addAccountCard);
        s.action("yonghuXinxiXiugai", c::yonghuXinxiXiugai);
        s.action("insertDaiKuanApply", c::insertDaiKuanApply);
        s.object("insertMfsj", p -> Map.of("shejiid",
                store.orders.create(Orders.FREE_DESIGN, p.get("userid"), p).id));
        s.object("insertMfyf", p -> {
            String id = store.orders.create(Orders.FREE_INSPECTION, p.get("userid"), p).id;
            return Map.of("yanfangid", id, "yanfangId", id);
        });
        s.action("cancelYuYue", p -> {
            store.orders.cancel(p.get("ddId"), c.kind(p));
            return null;
        });
        s.object("queryCloseOrder", c::queryCloseOrder);
        s.list("queryJianliPF", p -> store.orders.ratingRows(Extras.requireType(store, p.get("userid"), "6").userid));
        s.list("queryChongZhiRecord", c::queryChongZhiRecord);
    }

    /** The order kind sent as type (1–6), or {@code N订单不存在}. */
    private int kind(Params p) {
        String type = p.get("type");
        if (!type.matches("[1-6]")) {
            throw new Reply.Fail("订单不存在");
        }
        return Integer.parseInt(type);
    }

    /** Why and when an order was closed. */
    private Object queryCloseOrder(Params p) {
        Orders.Order o = store.orders.require(p.get("ddId"), kind(p));
        if (!o.closed) {
            throw new Reply.Fail("订单未关闭");
        }
        return o.close;
    }

    private Object queryChongZhiRecord(Params p) {
        String userId = store.requireUser(p.get("userId")).userid;
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : store.recharges) {
            if (r.get("userId").equals(userId)) {
                rows.add(0, r);
            }
        }
        return rows;
    }

    // ---- community

    private Extras.Post post(String sqid) {
        for (Extras.Post post : store.extras.posts) {
            if (post.sqid.equals(sqid)) {
                return post;
            }
        }
        throw new Reply.Fail("帖子不存在");
    }

    /** All posts newest first; one sqBeanList entry per image ([] for a post without images). */
    private Object selectSq() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Extras.Post post : store.extras.posts) {
            Store.User author = store.user(post.userid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sqid", post.sqid);
            row.put("userid", post.userid);
            row.put("nickname", author.nickname);
            row.put("photoid", Extras.photo(author));
            row.put("time", post.time);
            row.put("neirong", post.neirong);
            row.put("liulan", String.valueOf(post.liulan));
            row.put("dianzan", String.valueOf(post.dianzan));
            row.put("pinglun", String.valueOf(post.pinglun));
            row.put("fenxiang", String.valueOf(post.fenxiang));
            List<Map<String, Object>> images = new ArrayList<>();
            for (String imageid : post.images) {
                Map<String, Object> image = new LinkedHashMap<>(row);
                image.put("imageid", imageid);
                images.add(image);
            }
            row.put("sqBeanList", images);
            rows.add(0, row);
        }
        return rows;
    }

    private Object updateSq(Params p) {
        Extras.Post post = post(p.get("sqid"));
        if ("1".equals(p.get("liulan"))) {
            post.liulan++;
        }
        if ("1".equals(p.get("pinglun"))) {
            post.pinglun++;
        }
        if ("1".equals(p.get("dianzan"))) {
            post.dianzan++;
        }
        if ("1".equals(p.get("fenxiang"))) {
            post.fenxiang++;
        }
        return null;
    }

    private Object selectSqpl(Params p) {
        String sqid = post(p.get("sqid")).sqid;
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> comment : store.extras.comments) {
            if (comment.get("sqid").equals(sqid)) {
                Store.User u = store.user(comment.get("userid"));
                Map<String, String> row = new LinkedHashMap<>(comment);
                row.put("nickname", u.nickname);
                row.put("photoid", Extras.photo(u));
                rows.add(row);
            }
        }
        return rows;
    }

    /** A comment when neirong is sent, else a like (the counters move through updateSq, which follows). */
    private Object insertSqpl(Params p) {
        Store.User u = store.user(p.get("userid"));
        if (u == null) {
            throw new Reply.Fail("请先登录");
        }
        Extras.Post post = post(p.get("sqid"));
        if (p.get("neirong").isEmpty()) {
            if (!store.extras.likes.add(post.sqid + "/" + u.userid)) {
                throw new Reply.Fail("已点赞");
            }
            return null;
        }
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("pinglunid", store.newId());
        comment.put("sqid", post.sqid);
        comment.put("userid", u.userid);
        comment.put("neirong", p.get("neirong"));
        comment.put("time", store.now());
        store.extras.comments.add(comment);
        post.pinglun++;
        return Map.of("pinglunid", comment.get("pinglunid"));
    }

    private Object insertSqjb(Params p) {
        String id = p.get("id");
        String type = p.get("type");
        boolean found = "1".equals(type) && store.extras.posts.stream().anyMatch(post -> post.sqid.equals(id))
                || "2".equals(type) && store.extras.comments.stream().anyMatch(c -> c.get("pinglunid").equals(id));
        if (!found) {
            throw new Reply.Fail("举报对象不存在");
        }
        Map<String, String> report = new LinkedHashMap<>();
        report.put("jbid", store.newId());
        for (String key : new String[]{"id", "type", "name", "yuanyin", "shuoming", "mobile"}) {
            report.put(key, p.get(key));
        }
        report.put("time", store.now());
        store.extras.reports.add(report);
        return null;
    }

    private Object insertSq(Params p) {
        String userid = store.requireUser(p.get("userid")).userid;
        List<String> images = Extras.ids(store, p.get("imageid"));
        if (p.get("neirong").isEmpty() && images.isEmpty()) {
            throw new Reply.Fail("请输入内容或添加图片");
        }
        if (images.size() > 9) {
            throw new Reply.Fail("最多9张图片");
        }
        Extras.Post post = new Extras.Post();
        post.sqid = store.newId();
        post.userid = userid;
        post.neirong = p.get("neirong");
        post.time = store.now();
        post.images = images;
        store.extras.posts.add(post);
        return Map.of("sqid", post.sqid);
    }

    // ---- cart

    private Object insertShopCar(Params p) {
        String userid = store.requireUser(p.get("userid")).userid;
        String type = p.get("type");
        String id = p.get("gongchengshiid");
        if ("4".equals(type)) {
            if (OwnerOrders.packageRow(store, id) == null) {
                throw new Reply.Fail("套餐不存在");
            }
        } else {
            Store.User target = store.user(id);
            if (!CART_TYPES.containsKey(type) || target == null || !CART_TYPES.get(type).equals(target.type)) {
                throw new Reply.Fail("收藏对象不存在");
            }
        }
        for (Map<String, String> entry : store.extras.cart) {
            if (entry.get("userid").equals(userid) && entry.get("gongchengshiid").equals(id)
                    && entry.get("type").equals(type)) {
                throw new Reply.Fail("已收藏");
            }
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("userid", userid);
        entry.put("gongchengshiid", id);
        entry.put("type", type);
        entry.put("time", store.now());
        store.extras.cart.add(entry);
        return null;
    }

    /** Four arrays: foremen, supervisors, designers, packages (newest saved first). */
    private Object queryShopCar(Params p) {
        String userid = store.requireUser(p.get("userid")).userid;
        List<List<Map<String, Object>>> groups = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>());
        for (Map<String, String> entry : store.extras.cart) {
            if (!entry.get("userid").equals(userid)) {
                continue;
            }
            String id = entry.get("gongchengshiid");
            switch (entry.get("type")) {
                case "3":
                    groups.get(0).add(0, Extras.publicRow(store.user(id), "", ""));
                    break;
                case "1":
                    groups.get(1).add(0, Extras.publicRow(store.user(id), "", ""));
                    break;
                case "2":
                    groups.get(2).add(0, Extras.publicRow(store.user(id), "", ""));
                    break;
                default:
                    Map<String, Object> row = OwnerOrders.packageRow(store, id);
                    if (row != null) {
                        groups.get(3).add(0, row);
                    }
            }
        }
        return groups;
    }

    private Object delShopCar(Params p) {
        String userid = p.get("userid");
        if (userid.isEmpty() || p.get("gongchengshiid").isEmpty()) {
            throw new Reply.Fail("参数缺失");
        }
        String type = p.get("type");
        boolean removed = store.extras.cart.removeIf(e -> e.get("userid").equals(userid)
                && e.get("gongchengshiid").equals(p.get("gongchengshiid"))
                && (type.isEmpty() || e.get("type").equals(type)));
        if (!removed) {
            throw new Reply.Fail("收藏不存在");
        }
        return null;
    }

    // ---- points, cards, profile, loans

    private Object queryJiFen(Params p) {
        List<Map<String, String>> rows = new ArrayList<>(store.requireUser(p.get("userid")).points);
        java.util.Collections.reverse(rows);
        return rows;
    }

    private Object queryAccountCard(Params p) {
        String userid = store.requireUser(p.get("userid")).userid;
        return store.extras.cards.stream().filter(c -> c.get("userid").equals(userid)).toList();
    }

    private Object addAccountCard(Params p) {
        String userid = store.requireUser(p.get("userid")).userid;
        Map<String, String> card = new LinkedHashMap<>();
        card.put("cardid", store.newId());
        card.put("userid", userid);
        for (String key : new String[]{"accountname", "accountno", "yinHang"}) {
            if (p.get(key).isEmpty()) {
                throw new Reply.Fail("请填写完整的银行卡信息");
            }
            card.put(key, p.get(key));
        }
        store.extras.cards.add(card);
        return Map.of("cardid", card.get("cardid"));
    }

    /** The owner's own fields; an absent or empty value keeps the stored one. */
    private Object yonghuXinxiXiugai(Params p) {
        Store.User u = store.requireUser(p.get("userid"));
        u.nickname = keep(p.get("nickname"), u.nickname);
        u.sex = keep(p.get("sex"), u.sex);
        u.photoid = keep(p.get("photoid"), u.photoid);
        u.sheng = keep(p.get("sheng"), u.sheng);
        u.shi = keep(p.get("shi"), u.shi);
        u.qu = keep(p.get("qu"), u.qu);
        return null;
    }

    private static String keep(String sent, String stored) {
        return sent.isEmpty() ? stored : sent;
    }

    private Object insertDaiKuanApply(Params p) {
        String userid = store.requireUser(p.get("userid")).userid;
        Map<String, String> loan = new LinkedHashMap<>();
        loan.put("userid", userid);
        for (String key : new String[]{"name", "mobile", "jine", "beizhu"}) {
            loan.put(key, p.get(key));
        }
        loan.put("time", store.now());
        store.extras.loans.add(loan);
        return null;
    }
}
