/*
 * A button that, when built from XML attributes, takes the resource id behind android:text and
 * sets the text again from getResources().getString, so the label is read from the view's current
 * Resources; the context-only constructor skips this step.
 */
package mcdonalds.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import mcdonalds.core.R;

public class RuntimeUpdatableButtonView extends AppCompatButton {

    public RuntimeUpdatableButtonView(Context context) {
        super(context);
    }

    public RuntimeUpdatableButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RuntimeUpdatableButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (getContext() == null) {
            return;
        }
        // Resolve the android:text resource again through getResources()
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StandardAttributes);
        int textId = a.getResourceId(R.styleable.StandardAttributes_android_text, 0);
        // getResourceId returns the default 0 when android:text is absent or is a literal string,
        // so only a text given as a string resource is reloaded.
        if (textId > 0) {
            setText(getResources().getString(textId));
        }
        a.recycle();
    }
}
