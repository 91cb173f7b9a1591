/*
 * An EditText with an added thread-checked way to read its text; each constructor passes straight
 * to the matching EditText constructor.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

@SuppressLint({"AppCompatCustomView"})
public class CustomSDKEditText extends EditText {
    public CustomSDKEditText(Context context) {
        super(context);
    }

    public CustomSDKEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomSDKEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // The four-argument EditText constructor exists only from API 21, so this constructor may be
    // called only on such devices.
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomSDKEditText(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    // Only hands out the text when called on the main thread.
    public CharSequence getTextInternal() {
        // A thread with no looper gets null from myLooper(), which also fails this test, so
        // callers must handle a null result.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return super.getText();
        }
        return null;
    }
}
