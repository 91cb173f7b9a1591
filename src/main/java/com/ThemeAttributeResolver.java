package com;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttributeResolver {

    public static int getThemeAttributeResourceId(int attribute, Context context) {
        // Reads the attribute from the Animation_Activity style; -1 if it is not set
        TypedArray taResource = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, new int[]{attribute});
        int foundResourceId = taResource.getResourceId(0, -1);
        // The value is read before recycling; the TypedArray must not be used after recycle.
        taResource.recycle();
        return foundResourceId;
    }
}
