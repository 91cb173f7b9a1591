package com.telnevel.revolver;

public final class R {

    public R() {
    }
}
