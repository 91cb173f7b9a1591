/*
 * Keeps a TextView's transformation method and input filter list in step with an on/off emoji
 * flag. When the flag is on, it wraps the current method and appends a filter; when off, it
 * unwraps the method and removes emoji filters. setEnabledState flips the flag and reapplies both,
 * while applyIfEnabled reapplies only the transformation method. The flag starts true, and the
 * filter is created once per helper, so the instance that is added is also the one looked for.
 */
package com;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelperImpl extends CertificateFactoryBase {
    public final EmojiInputFilter filter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTextViewHelperImpl(final TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.filter = new EmojiInputFilter(textView);
    }

    @Override
    public final void applyIfEnabled(final boolean b) {
        if (b) {
            this.applyTransformationMethod();
        }
    }

    @Override
    public final void setEnabledState(final boolean enabled) {
        this.enabled = enabled;
        this.applyTransformationMethod();
        final TextView textView = this.textView;
        textView.setFilters(this.wrapInputFilters(textView.getFilters()));
    }

    @Override
    public final void applyTransformationMethod() {
        final TextView textView = this.textView;
        textView.setTransformationMethod(this.wrapTransformationMethod(textView.getTransformationMethod()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        if (this.enabled) {
            // A method that is already wrapped is kept as is, so repeated calls never nest
            // wrappers. A password method is left unwrapped so its masking still applies.
            if (!(method instanceof EmojiTransformationMethod)) {
                TransformationMethod result;
                if (method instanceof PasswordTransformationMethod) {
                    result = method;
                }
                else {
                    result = new EmojiTransformationMethod(method);
                }
                method = result;
            }
        }
        else if (method instanceof EmojiTransformationMethod) {
            // When disabled, the wrapper is replaced by the method it was built around; a plain
            // method comes back unchanged.
            return ((EmojiTransformationMethod)method).original;
        }
        return method;
    }

    @Override
    public final InputFilter[] wrapInputFilters(InputFilter[] anArray) {
        if (!this.enabled) {
            // Disabled: every EmojiInputFilter is dropped, including ones this helper did not add.
            // The SparseArray records their indices. For example, [A, E, B] with E at index 1
            // gives a new length-2 array [A, B]. If no emoji filter is found, the same array is
            // returned.
            final SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < anArray.length; ++i) {
                if (anArray[i] instanceof EmojiInputFilter) {
                    sparseArray.put(i, anArray[i]);
                }
            }
            if (sparseArray.size() == 0) {
                return anArray;
            }
            final int length = anArray.length;
            final InputFilter[] array = new InputFilter[anArray.length - sparseArray.size()];
            int n = 0;
            for (int j = 0; j < length; ++j) {
                if (sparseArray.indexOfKey(j) < 0) {
                    array[n] = anArray[j];
                    ++n;
                }
            }
            return array;
        }
        else {
            final int length2 = anArray.length;
            int k = 0;
            while (true) {
                final EmojiInputFilter filter = this.filter;
                // Enabled: the filter is appended only when no entry is that same instance, so [A,
                // B] becomes [A, B, filter], and a second call returns that array unchanged.
                if (k >= length2) {
                    final InputFilter[] array2 = new InputFilter[anArray.length + 1];
                    System.arraycopy(anArray, 0, array2, 0, length2);
                    array2[length2] = filter;
                    return array2;
                }
                if (anArray[k] == filter) {
                    return anArray;
                }
                ++k;
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
