/*
 * Click listener for a full voucher view that passes the view and the clicked view to one of two
 * static FullVoucherView methods, chosen by type.
 */
package com;

import android.view.View;

import com.adyen.checkout.voucher.internal.ui.view.FullVoucherView;

public final class VoucherViewClickListener implements View.OnClickListener {

    public final int type;

    public final FullVoucherView voucherView;

    public VoucherViewClickListener(FullVoucherView fullVoucherView, int type) {
        this.type = type;
        this.voucherView = fullVoucherView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only type 0 calls c; any other value calls d.
        switch (this.type) {
            case 0:
                FullVoucherView.c(this.voucherView, view);
                break;
            default:
                FullVoucherView.d(this.voucherView, view);
                break;
        }
    }
}
