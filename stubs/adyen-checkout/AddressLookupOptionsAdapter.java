/*
 * Stand-in for an Adyen checkout 5.x internal (the SDK 5.x is not served here; a payment service is not
 * rebuilt): the address lookup list; a row's click (the handler the app's
 * merged click listener calls under its shrunk name) hands its option to the row's callback.
 */
package com.adyen.checkout.ui.core.internal.ui.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AddressLookupOptionsAdapter {

    public static class AddressLookupOptionViewHolder {

        public Function1<LookupOption, Unit> onItemClicked;

        public static void a(AddressLookupOptionViewHolder holder, LookupOption option, View view) {
            holder.onItemClicked.invoke(option);
        }
    }
}
