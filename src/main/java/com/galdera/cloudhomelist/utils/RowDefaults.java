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
        Object saved = view.getTag(view.getId());
        if (saved == null) {
            saved = view.getTextColors();
            view.setTag(view.getId(), saved);
        }
        view.setTextColor((ColorStateList) saved);
    }

    @SuppressWarnings("deprecation")
    public static void background(View view) {
        Object saved = view.getTag(view.getId());
        if (saved == null) {
            saved = new Drawable[]{view.getBackground()};
            view.setTag(view.getId(), saved);
        }
        view.setBackgroundDrawable(((Drawable[]) saved)[0]);
    }

    public static void image(ImageView view) {
        Object saved = view.getTag(view.getId());
        if (saved == null) {
            saved = new Drawable[]{view.getDrawable()};
            view.setTag(view.getId(), saved);
        }
        view.setImageDrawable(((Drawable[]) saved)[0]);
    }
}
