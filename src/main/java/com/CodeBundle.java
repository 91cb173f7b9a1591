package com;

import android.os.Bundle;

public final class CodeBundle {
    public final int code;
    public final Bundle extras;

    public CodeBundle(int i, Bundle bundle) {
        this.code = i;
        this.extras = bundle;
    }
}
