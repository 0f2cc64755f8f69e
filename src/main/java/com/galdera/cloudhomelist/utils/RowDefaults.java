package com.galdera.cloudhomelist.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Puts a recycled list row's view back to what its layout gave it, before the row is bound
 * again. The first call on a view saves the layout's value under the view's id; later calls
 * restore it.
 */
public class RowDefaults {

    public static void textColor(TextView view) {
        view.setTextColor((ColorStateList) saved(view, view.getTextColors()));
    }

    @SuppressWarnings("deprecation")
    public static void background(View view) {
        view.setBackgroundDrawable(((Drawable[]) saved(view, new Drawable[]{view.getBackground()}))[0]);
    }

    public static void image(ImageView view) {
        view.setImageDrawable(((Drawable[]) saved(view, new Drawable[]{view.getDrawable()}))[0]);
    }

    /** The value saved under the view's id; on the first call, current is saved and returned. */
    private static Object saved(View view, Object current) {
        Object saved = view.getTag(view.getId());
        if (saved == null) {
            saved = current;
            view.setTag(view.getId(), saved);
        }
        return saved;
    }
}
