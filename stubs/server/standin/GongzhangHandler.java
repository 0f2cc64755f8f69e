// Stand-in for the app's backend (server-spec.md §4.6): gongzhang.kl — for now the foreman's position, which
// LoginActivity sends right after a foreman logs in (updateGzwz).
package standin;

final class GongzhangHandler extends Servlet {

    GongzhangHandler(Store store) {
        super(store);
        action("updateGzwz", p -> {
            Store.User u = store.requireUser(p.get("userid"));
            if (!"4".equals(u.type)) {
                throw new Reply.Fail("用户类型不符");
            }
            if (!p.get("longitude").isEmpty()) {
                u.longitude = p.get("longitude");
            }
            if (!p.get("latitude").isEmpty()) {
                u.latitude = p.get("latitude");
            }
            return null;
        });
    }
}
