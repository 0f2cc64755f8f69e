// Stand-in for the app's backend: queryRanking of each provider role, computed per call —
// approved users of the servlet's type ordered by contracts, then score, then id; oldRanking is the position in
// the previous call's result for that role.
package standin;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Rankings {

    private Rankings() {
    }

    /** Adds queryRanking for providers of {@code type} to a servlet. */
    static void install(Servlet s, Store store, String type) {
        s.list("queryRanking", p -> ranking(store, type));
    }

    private static List<Map<String, Object>> ranking(Store store, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (type.equals(u.type) && "1".equals(u.mark)) {
                String[] avg = store.orders.averages(u.userid);
                double score = (Double.parseDouble(avg[0]) + Double.parseDouble(avg[1]) + Double.parseDouble(avg[2])) / 3;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", u.userid);
                row.put("name", Extras.name(u));
                row.put("photoid", Extras.photo(u));
                row.put("sumContractCount", String.valueOf(contracts(store, u)));
                row.put("sumScore", String.format(java.util.Locale.ROOT, "%.1f", score));
                rows.add(row);
            }
        }
        rows.sort(Comparator.<Map<String, Object>>comparingLong(r -> -Long.parseLong((String) r.get("sumContractCount")))
                .thenComparingDouble(r -> -Double.parseDouble((String) r.get("sumScore")))
                .thenComparingLong(r -> Long.parseLong((String) r.get("userid"))));
        Map<String, Integer> previous = store.extras.rankings.getOrDefault(type, Map.of());
        Map<String, Integer> now = new HashMap<>();
        Map<String, Object> date = insertDatetime(store);
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> row = rows.get(i);
            String userid = (String) row.get("userid");
            now.put(userid, i + 1);
            row.put("ranking", String.valueOf(i + 1));
            row.put("oldRanking", String.valueOf(previous.getOrDefault(userid, i + 1)));
            row.put("insertDatetime", date);
        }
        store.extras.rankings.put(type, now);
        return rows;
    }

    /** Provider type → the kind of the orders he is contracted on. */
    private static final int[] KINDS = {0, Orders.DESIGN, Orders.INSPECTION, Orders.PACKAGE, Orders.FOREMAN, Orders.ENV,
            Orders.SUPERVISION};

    /** His orders at mark 3 or more that are not closed (companies: package orders at 4 or more). */
    private static long contracts(Store store, Store.User u) {
        int kind = KINDS[Integer.parseInt(u.type)];
        int from = kind == Orders.PACKAGE ? 4 : 3;
        return store.orders.orders.values().stream()
                .filter(o -> o.kind == kind && o.provider.equals(u.userid) && !o.closed && o.mark >= from).count();
    }

    /** The time of the call as a json-lib Date: year since 1900, month 0–11. */
    private static Map<String, Object> insertDatetime(Store store) {
        long millis = store.millis();
        ZonedDateTime t = Instant.ofEpochMilli(millis).atZone(store.clock.getZone());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("year", t.getYear() - 1900);
        d.put("month", t.getMonthValue() - 1);
        d.put("date", t.getDayOfMonth());
        d.put("day", t.getDayOfWeek().getValue() % 7);
        d.put("hours", t.getHour());
        d.put("minutes", t.getMinute());
        d.put("seconds", t.getSecond());
        d.put("time", millis);
        d.put("timezoneOffset", -t.getOffset().getTotalSeconds() / 60);
        return d;
    }
}
