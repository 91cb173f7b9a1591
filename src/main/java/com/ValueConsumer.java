/*
 * RxJava Consumer that forwards each accepted value, unchanged, to a Kotlin Function1 callback.
 * The callback is cast to a concrete type chosen by the tag given at construction. Tags 0 to 7
 * expect a Logger and 8 to 17 a CheckoutStateLambda. Tags 18 to 21 expect a
 * CategoryFragmentObserver, 22 an EventDispatchFunction, 23 and 24 a CheckOutCallback, 25 a
 * DispatchCallback, 26 and 27 a MenuSelectorResultHandler, and 28 an InvokeCallback. Any other tag
 * expects an OfferChoiceProductHandler. The tag changes only the cast, never the value passed on.
 */
package com;

import com.ralnotra.ordering.bag.viewmodel.BagViewModel;
import com.ralnotra.ordering.offer.OfferChoiceProductFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ValueConsumer implements Consumer {
    /**
     * Must match the callback's concrete type; pairing a tag with the wrong type makes accept
     * throw ClassCastException.
     */
    public final int kind;
    /**
     * Stored as a plain Function1; accept casts it per tag.
     */
    public final Function1 callback;

    public ValueConsumer(Function1 fnConsumer, int tag) {
        this.kind = tag;
        this.callback = fnConsumer;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object argument) {
        Function1 callback = this.callback;
        switch (this.kind) {
            case 0:
                // Tags 0 through 7 each cast to Logger and make the same call, so they behave the
                // same.
                Logger bagViewModelLogger = (Logger) callback;
                int stable = BagViewModel.$stable;
                bagViewModelLogger.invoke(argument);
                return;
            case 1:
                Logger bagViewModelLogger2 = (Logger) callback;
                int stable2 = BagViewModel.$stable;
                bagViewModelLogger2.invoke(argument);
                return;
            case 2:
                Logger bagViewModelLogger3 = (Logger) callback;
                int stable3 = BagViewModel.$stable;
                bagViewModelLogger3.invoke(argument);
                return;
            case 3:
                Logger bagViewModelLogger4 = (Logger) callback;
                int stable4 = BagViewModel.$stable;
                bagViewModelLogger4.invoke(argument);
                return;
            case 4:
            case 5:
            case 6:
                Logger bagViewModelLogger5 = (Logger) callback;
                int stable5 = BagViewModel.$stable;
                bagViewModelLogger5.invoke(argument);
                return;
            case 7:
                Logger bagViewModelLogger6 = (Logger) callback;
                int stable6 = BagViewModel.$stable;
                bagViewModelLogger6.invoke(argument);
                return;
            case 8:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 9:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 10:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 11:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 12:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 13:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 14:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 15:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 16:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 17:
                ((CheckoutStateLambda) callback).invoke(argument);
                return;
            case 18:
            case 19:
            case 20:
            case 21:
                ((CategoryFragmentObserver) callback).invoke(argument);
                return;
            case 22:
                ((EventDispatchFunction) callback).invoke(argument);
                return;
            case 23:
            case 24:
                ((CheckOutCallback) callback).invoke(argument);
                return;
            case 25:
                ((DispatchCallback) callback).invoke(argument);
                return;
            case 26:
            case 27:
                ((MenuSelectorResultHandler) callback).invoke(argument);
                return;
            case 28:
                ((InvokeCallback) callback).invoke(argument);
                return;
            default:
                // Fallback for any tag above 28 or below 0, so an out-of-range tag still needs an
                // OfferChoiceProductHandler.
                OfferChoiceProductHandler offerHandler = (OfferChoiceProductHandler) callback;
                OfferChoiceProductFragment.Companion companion = OfferChoiceProductFragment.Companion;
                offerHandler.invoke(argument);
                return;
        }
    }
}
