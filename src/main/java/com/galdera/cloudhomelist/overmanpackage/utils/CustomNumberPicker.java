package com.galdera.cloudhomelist.overmanpackage.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * NumberPicker 可改分割线颜色(橙色)。
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the two selection divider lines of picker to the orange of the foreman screens. Where
     * the platform does not allow this, the default divider stays.
     */
    public void setNumberPickerDividerColor(NumberPicker picker) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(Color.parseColor("#fd6401")));
            picker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
