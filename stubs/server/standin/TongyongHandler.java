// Stand-in for the app's backend: tongyong.kl, the calls of every role — login and pay
// passwords, the messages the server wrote on order events, work logs, and feedback.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TongyongHandler extends Servlet {

    TongyongHandler(Store store) {
        super(store);
        action("changeDengLuMiMa", this::changeDengLuMiMa);
        action("changeZhiFuMiMa", this::changeZhiFuMiMa);
        list("queryMyXiaoXi", this::queryMyXiaoXi);
        object("insertMyLog", this::insertMyLog);
        list("queryMyLog", this::queryMyLog);
        action("delMyLog", this::delMyLog);
        action("yiJian", p -> yiJian(store, p));
    }

    private Object changeDengLuMiMa(Params p) {
        Store.User u = store.requireUser(p.get("userId"));
        if (!u.password.equals(p.get("oldPwd"))) {
            throw new Reply.Fail("原密码错误");
        }
        if (p.get("newPwd").isEmpty()) {
            throw new Reply.Fail("新密码不能为空");
        }
        u.password = p.get("newPwd");
        return null;
    }

    /** Sets the pay password; the clients run their SMS step before, where they have one. */
    private Object changeZhiFuMiMa(Params p) {
        Store.User u = store.requireUser(p.get("userId"));
        if (p.get("newPwd").isEmpty()) {
            throw new Reply.Fail("新密码不能为空");
        }
        u.zhifumima = p.get("newPwd");
        return null;
    }

    private Object queryMyXiaoXi(Params p) {
        String userId = store.requireUser(p.get("userId")).userid;
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : store.extras.messages) {
            if (m.get("userId").equals(userId)) {
                rows.add(0, m);
            }
        }
        return Extras.page(rows, p);
    }

    private Object insertMyLog(Params p) {
        Store.User u = store.requireUser(p.get("userId"));
        Extras.Log log = new Extras.Log();
        log.images = Extras.ids(store, p.get("images"));
        if (p.get("log").isEmpty() && log.images.isEmpty()) {
            throw new Reply.Fail("请输入日志内容");
        }
        log.myLogId = store.newId();
        log.userId = u.userid;
        log.log = p.get("log");
        log.time = store.now();
        store.extras.logs.add(log);
        return Map.of("myLogId", log.myLogId);
    }

    /** The user's logs, newest first: the first image at the top, the whole log under myLog. */
    private Object queryMyLog(Params p) {
        Store.User u = store.requireUser(p.get("userId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Extras.Log log : store.extras.logs) {
            if (!log.userId.equals(u.userid)) {
                continue;
            }
            Map<String, Object> whole = new LinkedHashMap<>();
            whole.put("myLogId", log.myLogId);
            whole.put("userId", log.userId);
            whole.put("name", Extras.name(u));
            whole.put("photoId", Extras.photo(u));
            whole.put("time", log.time);
            whole.put("log", log.log);
            whole.put("images", log.images);
            whole.put("status", "1");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("myLogId", log.myLogId);
            row.put("log", log.log);
            row.put("time", log.time);
            row.put("image", log.images.isEmpty() ? "" : log.images.get(0));
            row.put("myLog", whole);
            rows.add(0, row);
        }
        return rows;
    }

    private Object delMyLog(Params p) {
        if (!store.extras.logs.removeIf(log -> log.myLogId.equals(p.get("myLogId")))) {
            throw new Reply.Fail("日志不存在");
        }
        return null;
    }

    /** Feedback of any user (also huanjian.kl yiJian): stored only. */
    static Object yiJian(Store store, Params p) {
        String userId = store.requireUser(p.get("userId")).userid;
        if (p.get("yiJian").isEmpty()) {
            throw new Reply.Fail("请输入反馈内容");
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put("userId", userId);
        row.put("yiJian", p.get("yiJian"));
        row.put("time", store.now());
        store.extras.feedback.add(row);
        return null;
    }
}
