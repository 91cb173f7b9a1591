/*
 * The text-view counterpart of the updatable button: an instance inflated from XML reloads the
 * string resource referenced by android:text through getResources(), and setRunTimeText lets
 * callers later replace the text with a plain string.
 */
package mcdonalds.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import mcdonalds.core.R;

public class RuntimeUpdatableTextView extends AppCompatTextView {

    /**
     * With no attribute set there is nothing to read, so init is not called and the text keeps the
     * superclass default.
     */
    public RuntimeUpdatableTextView(Context context) {
        super(context);
    }

    public RuntimeUpdatableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RuntimeUpdatableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (getContext() == null) {
            return;
        }
        // Resolve the android:text resource again through getResources()
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StandardAttributes);
        int textId = a.getResourceId(R.styleable.StandardAttributes_android_text, 0);
        if (textId > 0) {
            setText(getResources().getString(textId));
        }
        // The TypedArray is recycled only after the id has been read, because it must not be read
        // once recycled.
        a.recycle();
    }

    /** Shows a text given at run time (the loyalty card's text animation swaps texts through it). */
    public void setRunTimeText(String text) {
        setText(text);
    }
}
