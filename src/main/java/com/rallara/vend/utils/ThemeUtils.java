package com.rallara.vend.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Reads values from the current theme.
 */
public class ThemeUtils {

    /**
     * Resolves a colour attribute of the context's theme, such as R.attr.textColorPositive, to a
     * colour value; an attribute that points at a colour resource is followed to its colour.
     */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
