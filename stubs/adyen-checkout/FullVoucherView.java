/*
 * Stand-in for an Adyen checkout 5.x internal (the SDK 5.x is not served here; a payment service is not
 * rebuilt): the full-screen voucher view's button handlers (called by the
 * app's merged click listener under their shrunk names): the code is copied to the clipboard; no
 * voucher document is issued by the stand-in, so there is nothing to download.
 */
package com.adyen.checkout.voucher.internal.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.adyen.checkout.voucher.internal.ui.VoucherDelegate;

public class FullVoucherView {

    public static void g(FullVoucherView voucherView, String code, View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("voucher", code));
    }

    public static void e(FullVoucherView voucherView, VoucherDelegate delegate, View view) {
    }
}
