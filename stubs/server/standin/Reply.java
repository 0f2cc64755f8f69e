// Stand-in for the app's backend: the reply envelope {status, message, data}.
package standin;

public final class Reply {

    final String status;
    final String message;
    final Object data;

    private Reply(String status, String message, Object data) {
        this.status = status;
        this.message = message == null ? "" : message;
        this.data = data;
    }

    public static Reply ok(String message, Object data) {
        return new Reply("Y", message, data);
    }

    public static Reply no(String message, Object data) {
        return new Reply("N", message, data);
    }

    /** A guard refused the call: the servlet answers N with this reason and the method's empty data. */
    public static final class Fail extends RuntimeException {
        public Fail(String reason) {
            super(reason, null, false, false);
        }
    }
}
