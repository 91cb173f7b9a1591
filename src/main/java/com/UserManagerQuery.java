/*
 * Kotlin no-argument function that passes the stored UserManager to one of three L4 calls, chosen
 * by kind, on each invoke.
 */
package com;

import android.os.UserManager;

import com.aldabex.mobile.fortersdk.L4;

import kotlin.jvm.functions.Function0;

public final class UserManagerQuery implements Function0 {
    public final int kind;
    public final UserManager activity;

    public UserManagerQuery(UserManager userManager, int kind) {
        this.kind = kind;
        this.activity = userManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        UserManager userManager = this.activity;
        // Kind 0 calls L4.a, kind 1 calls L4.b, and any other value calls L4.c.
        switch (kind) {
            case 0:
                return L4.a(userManager);
            case 1:
                return L4.b(userManager);
            default:
                return L4.c(userManager);
        }
    }
}
