// Stand-in for the app's backend: user.kl — login, registration with SMS codes,
// forgotten password, partner application (wanshan), the user info read at login, and reference lists.
package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserHandler extends Servlet {

    UserHandler(Store store) {
        super(store);
        object("denglu", p -> Map.of("user", Rows.user(login(p))));
        object("queryYonghuXinxi", this::queryYonghuXinxi);
        object("disanfanglogin", this::disanfanglogin);
        list("registerMobile", this::registerMobile);
        list("checkMobileAndRegCode", this::checkMobileAndRegCode);
        action("save", this::save);
        action("wanshan", this::wanshan);
        list("queryShenSuWenTi", p -> store.lists.get("complaintReasons").stream()
                .map(r -> Map.of("shenSuWenTiId", r.get("id"), "miaoShu", r.get("name"), "name", r.get("name")))
                .toList());
        list("queryCity", p -> store.lists.get("cities").stream()
                .map(r -> Map.of("id", r.get("id"), "city", r.get("name"))).toList());
        list("queryLunBo", p -> store.banners.stream().map(id -> Map.of("imageid", id)).toList());
        OwnerCalls.install(this, store);
        Complaints.installUser(this, store);
        OwnerOrders.install(this, store);
        Showcase.installOwnerCalls(this, store);
    }

    /** A registered user with that phone and password, or {@code N用户名或密码错误}. */
    private Store.User login(Params p) {
        Store.User u = store.userByPhone(p.get("username"));
        String password = p.get("password");
        if (u == null || !u.registered || password.isEmpty() || !u.password.equals(password)) {
            throw new Reply.Fail("用户名或密码错误");
        }
        return u;
    }

    private Object queryYonghuXinxi(Params p) {
        Store.User u = login(p);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", Rows.user(u));
        if (!"0".equals(u.type)) {
            data.put(Store.PROFILE_KEYS[Integer.parseInt(u.type)], Rows.profile(u));
        }
        return data;
    }

    private Object disanfanglogin(Params p) {
        String third = p.get("userid");
        for (Store.User u : store.users.values()) {
            if (u.registered && !third.isEmpty() && u.thirdIds.contains(third)) {
                return Rows.user(u);
            }
        }
        throw new Reply.Fail("未绑定");
    }

    /** Issues a code for (phone, purpose) and returns it where the client reads it: data[0].regcode. */
    private Object registerMobile(Params p) {
        String phone = p.get("username");
        String purpose = p.get("modify");
        if (phone.isEmpty()) {
            throw new Reply.Fail("请输入手机号");
        }
        Store.User u = store.userByPhone(phone);
        boolean registered = u != null && u.registered;
        switch (purpose) {
            case "1":
                if (registered) {
                    throw new Reply.Fail("该手机号已注册");
                }
                break;
            case "2":
            case "3":
            case "6":
                if (!registered) {
                    throw new Reply.Fail("该手机号未注册");
                }
                break;
            default:
                throw new Reply.Fail("参数错误");
        }
        String code = String.format("%06d", store.random.nextInt(1_000_000));
        store.codes.removeIf(c -> c.phone.equals(phone) && c.purpose.equals(purpose));
        store.codes.add(new Store.Code(phone, purpose, code, "", store.millis() + Store.CODE_MILLIS));
        return List.of(Map.of("regcode", code));
    }

    /** Checks a live code of the phone; registration (purpose 1) creates the owner account here. */
    private Object checkMobileAndRegCode(Params p) {
        String phone = p.get("username");
        String regcode = p.get("regcode");
        long now = store.millis();
        store.codes.removeIf(c -> c.until <= now);
        Store.Code code = null;
        boolean live = false;
        for (Store.Code c : store.codes) {
            if (c.phone.equals(phone)) {
                live = true;
                if (c.code.equals(regcode)) {
                    code = c;
                }
            }
        }
        if (!live) {
            throw new Reply.Fail("验证码已过期,请重新获取");
        }
        if (code == null) {
            throw new Reply.Fail("验证码错误");
        }
        Store.User u = store.userByPhone(phone);
        if ("1".equals(code.purpose)) {
            if (u != null && u.registered) {
                throw new Reply.Fail("该手机号已注册");
            }
            if (u == null) {
                u = newOwner(phone);
            }
            String third = p.get("userid");
            if (!third.isEmpty()) {
                store.users.values().forEach(other -> other.thirdIds.remove(third));
                u.thirdIds.add(third);
            }
        } else if (u == null) {
            throw new Reply.Fail("用户不存在");
        }
        store.codes.remove(code);
        String purpose = code.purpose;
        store.checks.removeIf(c -> c.phone.equals(phone) && c.purpose.equals(purpose));
        store.checks.add(new Store.Code(phone, purpose, "", u.userid, now + Store.CODE_MILLIS));
        return List.of(Map.of("userid", u.userid));
    }

    private Store.User newOwner(String phone) {
        Store.User u = new Store.User();
        u.userid = store.newId();
        u.username = phone;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        do {
            u.yaoqingma = String.format("%06d", store.random.nextInt(1_000_000));
        } while (inviter(u.yaoqingma) != null);
        store.users.put(u.userid, u);
        return u;
    }

    private Store.User inviter(String code) {
        for (Store.User u : store.users.values()) {
            if (u.yaoqingma.equals(code)) {
                return u;
            }
        }
        return null;
    }

    /** Sets the login password: finishes a registration (purpose-1 check) or a reset (purpose-2 check). */
    private Object save(Params p) {
        Store.User u = store.requireUser(p.get("userid"));
        if (!u.username.equals(p.get("username"))) {
            throw new Reply.Fail("手机号不符");
        }
        String password = p.get("password");
        if (password.isEmpty()) {
            throw new Reply.Fail("密码不能为空");
        }
        long now = store.millis();
        Store.Code check = null;
        for (Store.Code c : store.checks) {
            if (c.userid.equals(u.userid) && c.until > now
                    && ("2".equals(c.purpose) || "1".equals(c.purpose) && !u.registered)) {
                check = c;
            }
        }
        if (check == null) {
            throw new Reply.Fail("请先验证手机号");
        }
        store.checks.remove(check);
        u.password = password;
        if (!u.registered) {
            u.registered = true;
            Store.User inviter = inviter(p.get("invitation"));
            if (inviter != null && inviter != u) {
                u.inviter = inviter.userid;
                Map<String, String> points = new LinkedHashMap<>();
                points.put("title", "邀请好友注册");
                points.put("time", store.now());
                points.put("jifen", "10");
                inviter.points.add(points);
            }
        }
        return null;
    }

    /** An owner applies as a partner of type 1–6: the profile is stored and stays under review (mark "0"). */
    private Object wanshan(Params p) {
        Store.User u = store.requireUser(p.get("userid"));
        String type = p.get("type");
        if (!type.matches("[1-6]")) {
            throw new Reply.Fail("参数错误");
        }
        if (!"0".equals(u.type) && !(u.type.equals(type) && "0".equals(u.mark))) {
            throw new Reply.Fail("已是合伙人");
        }
        String[] required = "3".equals(type)
                ? new String[]{"name", "mobile", "guimo", "chenglinianfen"}
                : new String[]{"name", "mobile", "gongzuonianxian", "quyu"};
        for (String field : required) {
            if (p.get(field).isEmpty()) {
                throw new Reply.Fail("带*号的必填哦");
            }
        }
        Map<String, String> profile = new LinkedHashMap<>();
        for (String field : Store.PROFILE_FIELDS[Integer.parseInt(type)]) {
            profile.put(field, p.get(field));
        }
        if ("6".equals(type)) {
            // prices and points of a supervisor are not his to set
            profile.put("yuanjia", "0");
            profile.put("xianjia", "0");
            profile.put("jifen", "0");
        }
        u.type = type;
        u.mark = "0";
        u.profile = profile;
        return null;
    }
}
