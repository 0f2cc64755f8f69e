/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework), not the real library: ShareSDK's
 * third-party sign-in and sharing services cannot be had, so no app, network or account is
 * involved.
 *
 * Setting read: the Java system property "sharesdk.userId" (USER_ID_PROPERTY).
 * - authorize(): when the property is set and not empty, sign-in completes with that value as the
 *   platform user id (getDb().getUserId(); also "id" in the result map); when it is unset or empty,
 *   sign-in is cancelled (onCancel).
 * - share(params): sharing completes with a copy of the shared values as the result map, unless
 *   its local image (imagePath) can't be read, which ends in onError as a platform's upload would.
 * Each callback is posted to a Handler on the main looper, because callers touch the UI.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public abstract class Platform {
    /** System property that holds the platform user id a sign-in completes with. */
    public static final String USER_ID_PROPERTY = "sharesdk.userId";
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        final PlatformActionListener l = listener;
        final String userId = System.getProperty(USER_ID_PROPERTY);
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null || userId.isEmpty()) {
                    if (l != null) {
                        l.onCancel(Platform.this, ACTION_AUTHORIZING);
                    }
                    return;
                }
                db.setUserId(userId);
                if (l != null) {
                    HashMap<String, Object> res = new HashMap<String, Object>();
                    res.put("id", userId);
                    l.onComplete(Platform.this, ACTION_AUTHORIZING, res);
                }
            }
        });
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        final HashMap<String, Object> res = new HashMap<String, Object>(params.values);
        final Object image = params.values.get("imagePath");
        post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (image != null && !new File(image.toString()).canRead()) {
                    l.onError(Platform.this, ACTION_SHARE, new FileNotFoundException(image.toString()));
                } else {
                    l.onComplete(Platform.this, ACTION_SHARE, res);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The values of one share (title, text, url, image path...), by key. */
    public static class ShareParams {
        private final HashMap<String, Object> values;

        public ShareParams(HashMap<String, Object> values) {
            this.values = new HashMap<String, Object>(values);
        }
    }
}
