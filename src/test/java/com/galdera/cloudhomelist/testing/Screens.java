package com.galdera.cloudhomelist.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicLong;

import standin.Store;

/** What a user does on a screen and sees there, for the screen tests. */
public final class Screens {
    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 10_000_000L);

    private Screens() {
    }

    /** A click as a user makes it: xUtils' @Event drops a click that comes within 300 ms of the last one. */
    public static void click(View view) {
        try {
            Thread.sleep(320);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** The next activity the app starts, waiting for the app's background calls. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        Loopers.idleMainUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 10000, 100);
        return next[0];
    }

    /** Waits for a toast and returns its text. */
    public static String toast() {
        Loopers.idleMainUntil(() -> ShadowToast.getLatestToast() != null, 10000, 100);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset(); // the next call waits for a new toast
        return text;
    }

    /** Waits for a dialog with a message (AlertDialog of either kind) and returns the message. */
    public static String dialogMessage() {
        Loopers.idleMainUntil(() -> ShadowDialog.getLatestDialog() != null, 10000, 100);
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the platform at this place on the share sheet last shown. */
    public static void tapSharePlatform(int index) {
        GridView grid = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        grid.getAdapter().getView(index, null, grid).performClick();
    }

    /** A phone number no other test uses. */
    public static String newPhone() {
        return "137" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000L);
    }

    /** A registered owner added to the stand-in, as registration leaves one. */
    public static Store.User newOwner(Store store, String password) {
        synchronized (store) {
            Store.User u = new Store.User();
            u.userid = store.newId();
            u.username = newPhone();
            u.yaoqingma = u.username;
            u.password = password;
            u.registered = true;
            store.users.put(u.userid, u);
            return u;
        }
    }

    /** Waits for a ranking screen's header to read 更新于 and today's date (y-M-d) by the server's clock. */
    public static void waitUpdatedToday(Activity a, Clock clock) {
        LocalDate d = LocalDate.now(clock);
        String today = "更新于" + d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth() + " ";
        Loopers.idleMainUntil(() -> shows(a.getWindow().getDecorView(), today), 10000, 100);
    }

    private static boolean shows(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), prefix)) {
                return true;
            }
        }
        return false;
    }
}
