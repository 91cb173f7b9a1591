/*
 * Stand-in for an Adyen checkout 5.x internal (the SDK 5.x is not served here; a payment service is not
 * rebuilt): the full-screen QR code view. The stand-in shows no QR code
 * (no QR code action is handled here), so its copy button's handler has nothing to copy.
 */
package com.adyen.checkout.qrcode.internal.ui.view;

import android.view.View;

import com.adyen.checkout.qrcode.internal.ui.QRCodeDelegate;

public class FullQRCodeView {

    public static void a(QRCodeDelegate delegate, FullQRCodeView qrCodeView, View view) {
    }
}
