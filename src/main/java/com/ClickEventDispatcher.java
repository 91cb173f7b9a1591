/*
 * Adapts a Kotlin one-argument function into an Android click listener, so a click on any view it
 * is attached to calls that function with the view. A kind number fixed at construction picks a
 * switch branch, but every branch ends with the same call.
 */
package com;

import android.view.View;

import com.ralnotra.mds.view.DeliveryDoubleButtonView;
import com.ralnotra.mds.view.TextToggleView;
import com.ralnotra.ordering.view.SendingOrderLoaderView;
import com.ralnotra.payment.view.DoubleButtonView;

import kotlin.jvm.functions.Function1;

public final class ClickEventDispatcher implements View.OnClickListener {
    /**
     * Invoked once per click with the clicked View; whatever it returns is ignored.
     */
    public final Function1 callback;
    /**
     * Any value outside 0 to 9 takes the default branch, which behaves like kind 9.
     */
    public final int kind;

    public ClickEventDispatcher(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each of the eleven branches first reads a static field of one view class into a local,
        // then invokes the callback and returns, so no branch falls through to the next.
        switch (this.kind) {
            case 0: {
                int stable = DeliveryDoubleButtonView.$stable;
                // An exception thrown by the callback propagates out of onClick to whoever
                // delivered the click.
                this.callback.invoke(view);
                return;
            }
            case 1: {
                int stable = DeliveryDoubleButtonView.$stable;
                this.callback.invoke(view);
                return;
            }
            case 2: {
                int flag = DoubleButtonView.$stable;
                this.callback.invoke(view);
                return;
            }
            case 3: {
                int flag = com.ralnotra.tin.view.DoubleButtonView.DEFAULT_STYLE_ATTR;
                this.callback.invoke(view);
                return;
            }
            case 4: {
                int stable = com.ralnotra.ordering.view.DoubleButtonView.$stable;
                this.callback.invoke(view);
                return;
            }
            case 5: {
                int flag = DoubleButtonView.$stable;
                this.callback.invoke(view);
                return;
            }
            case 6: {
                int flag = com.ralnotra.tin.view.DoubleButtonView.DEFAULT_STYLE_ATTR;
                this.callback.invoke(view);
                return;
            }
            case 7: {
                int stable = com.ralnotra.ordering.view.DoubleButtonView.$stable;
                this.callback.invoke(view);
                return;
            }
            case 8: {
                int stable = SendingOrderLoaderView.$stable;
                this.callback.invoke(view);
                return;
            }
            case 9: {
                int stable = TextToggleView.$stable;
                this.callback.invoke(view);
                return;
            }
            default: {
                int stable = TextToggleView.$stable;
                this.callback.invoke(view);
                return;
            }
        }
    }
}
