// Stand-in for the app's backend: one servlet (*.kl), its methods and their reply kinds.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Servlet {

    /** The fixed type of a method's {@code data}: a list ([] on N), an object or an action (null on N). */
    enum Kind { LIST, OBJECT, ACTION }

    /** A method: returns the reply's data (or a whole {@link Reply}); throws {@link Reply.Fail} to refuse. */
    public interface Call {
        Object run(Params p);
    }

    protected final Store store;
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Kind> kinds = new HashMap<>();

    protected Servlet(Store store) {
        this.store = store;
    }

    protected final void list(String method, Call call) {
        put(method, Kind.LIST, call);
    }

    protected final void object(String method, Call call) {
        put(method, Kind.OBJECT, call);
    }

    protected final void action(String method, Call call) {
        put(method, Kind.ACTION, call);
    }

    private void put(String method, Kind kind, Call call) {
        calls.put(method, call);
        kinds.put(method, kind);
    }

    Reply call(String method, Params p) {
        Call call = calls.get(method);
        if (call == null) {
            return Reply.no("未知的请求", null);
        }
        Object empty = kinds.get(method) == Kind.LIST ? List.of() : null;
        try {
            Object data = call.run(p);
            if (data instanceof Reply) {
                return (Reply) data;
            }
            return Reply.ok("成功", data == null ? empty : data);
        } catch (Reply.Fail f) {
            return Reply.no(f.getMessage(), empty);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.no("服务器错误", empty);
        }
    }
}
