/*
 * Returns a result chosen by the kind code stored with the string. Kinds 2 and 3 pick a fixed
 * payment-method prefix and pass it with the string to ComparisonIdUtil.concatStrings. Every other
 * kind passes the string to one static helper in the Braze support or bo.app classes and returns
 * that helper's result. Every invoke call computes the result again from the stored fields.
 */
package com;

import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class StringFunctionDispatcher implements Function0 {

    /**
     * Codes 0 to 28 each pick their own branch; any other value, including a negative one, goes to
     * the default helper.
     */
    public final int kind;

    public final String value;

    public StringFunctionDispatcher(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String prefix;
        int i = this.kind;
        String str = this.value;
        switch (i) {
            case 0:
                return ValidationUtils.a(str);
            case 1:
                return ValidationUtils.l(str);
            case 2:
                // Only kinds 2 and 3 break out of the switch to reach the shared call below; every
                // other case returns directly.
                prefix = "Updated payment method ";
                break;
            case 3:
                prefix = "Removed a payment method ";
                break;
            case 4:
                return WebContentUtils.d(str);
            case 5:
                return WebContentUtils.l(str);
            case 6:
                return WebContentUtils.h(str);
            case 7:
                return bo.app.a0.a(str);
            case 8:
                return com.braze.support.b.a(str);
            case 9:
                return bo.app.b9.b(str);
            case 10:
                return bo.app.ba.a(str);
            case 11:
                return com.braze.support.c.a(str);
            case 12:
                return com.braze.support.c.b(str);
            case 13:
                return bo.app.c3.a(str);
            case 14:
                return bo.app.c4.b(str);
            case 15:
                return bo.app.c5.a(str);
            case 16:
                return com.braze.support.d.a(str);
            case 17:
                return bo.app.d0.g(str);
            case 18:
                return bo.app.d0.h(str);
            case 19:
                return bo.app.d0.e(str);
            case 20:
                return bo.app.d0.b(str);
            case 21:
                return bo.app.d0.c(str);
            case 22:
                return bo.app.d0.d(str);
            case 23:
                return bo.app.e2.b(str);
            case 24:
                return bo.app.fb.c(str);
            case 25:
                return bo.app.fb.a(str);
            case 26:
                return bo.app.g6.a(str);
            case 27:
                return bo.app.g7.a(str);
            case 28:
                return bo.app.g8.b(str);
            default:
                return bo.app.g8.e(str);
        }
        // Receives the selected prefix and the stored string, in that order.
        return ComparisonIdUtil.concatStrings(prefix, str);
    }
}
