/*
 * Holds an int code together with a Bundle of extras, stored as given.
 */
package com;

import android.os.Bundle;

public final class CodeBundle {
    public final int code;
    public final Bundle extras;

    public CodeBundle(int code, Bundle extras) {
        this.code = code;
        this.extras = extras;
    }
}
