/*
 * Defers handling of a WebView ConsoleMessage to one of two Braze static methods and returns
 * whatever that method returns.
 */
package com;

import android.webkit.ConsoleMessage;

import com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

public final class WebConsoleMessageAction implements Function0 {

    public final int kind;

    public final ConsoleMessage consoleMessage;

    /**
     * Kind 0 passes the message to BrazeWebViewActivity$createWebChromeClient$1.a; every other
     * value passes it to InAppMessageHtmlBaseView$messageWebView$6.e.
     */
    public WebConsoleMessageAction(ConsoleMessage consoleMessage, int kind) {
        this.kind = kind;
        this.consoleMessage = consoleMessage;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ConsoleMessage consoleMessage = this.consoleMessage;
        switch (kind) {
            case 0:
                return BrazeWebViewActivity$createWebChromeClient$1.a(consoleMessage);
            default:
                return InAppMessageHtmlBaseView$messageWebView$6.e(consoleMessage);
        }
    }
}
