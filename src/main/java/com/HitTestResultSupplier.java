/*
 * Wraps a WebView hit-test result in a no-argument function. invoke forwards the result to one of
 * three static methods of InAppMessageHtmlBaseView$messageWebView$6, chosen by variant.
 */
package com;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

public final class HitTestResultSupplier implements Function0 {
    public final int variant;
    public final WebView.HitTestResult hitTestResult;

    public HitTestResultSupplier(WebView.HitTestResult hitTestResult, int variant) {
        this.variant = variant;
        this.hitTestResult = hitTestResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 1 pick their own methods, and any other value, including a negative one,
        // takes the default branch.
        switch (this.variant) {
            case 0:
                return InAppMessageHtmlBaseView$messageWebView$6.c(this.hitTestResult);
            case 1:
                return InAppMessageHtmlBaseView$messageWebView$6.a(this.hitTestResult);
            default:
                return InAppMessageHtmlBaseView$messageWebView$6.f(this.hitTestResult);
        }
    }
}
