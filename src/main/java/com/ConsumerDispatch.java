/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so the same callback objects can be subscribed
 * to observables. kind picks which concrete lambda class the function is cast to before it is
 * invoked with the emitted value. A kind paired with a function of another class throws
 * ClassCastException on the first item. The function's return value is dropped, since accept
 * returns nothing, and anything it throws reaches the RxJava caller.
 */
package com;

import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert;
import com.ralnotra.ordering.offer.OfferChoiceProductFragment;
import com.ralnotra.ordering.onboarding.OnboardingStartFragment;
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerDispatch implements Consumer {
    /**
     * kind is fixed at construction and must match the runtime class of function; the same
     * function class appears under several kinds.
     */
    public final int kind; public final Function1 function;

    public ConsumerDispatch(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            // Kinds 0 to 4 all cast to OfferChoiceProductHandler; reading the Companion static
            // field first initializes OfferChoiceProductFragment if it is not yet initialized,
            // before the handler runs.
            case 0:
                OfferChoiceProductHandler handler = (OfferChoiceProductHandler) function;
                OfferChoiceProductFragment.Companion companion = OfferChoiceProductFragment.Companion;
                // The handler gets the value unchanged; no conversion or null check happens here.
                handler.invoke(value);
                return;
            case 1:
                OfferChoiceProductHandler handler2 = (OfferChoiceProductHandler) function;
                OfferChoiceProductFragment.Companion companion2 = OfferChoiceProductFragment.Companion;
                handler2.invoke(value);
                return;
            case 2:
                OfferChoiceProductHandler handler3 = (OfferChoiceProductHandler) function;
                OfferChoiceProductFragment.Companion companion3 = OfferChoiceProductFragment.Companion;
                handler3.invoke(value);
                return;
            case 3:
                OfferChoiceProductHandler handler4 = (OfferChoiceProductHandler) function;
                OfferChoiceProductFragment.Companion companion4 = OfferChoiceProductFragment.Companion;
                handler4.invoke(value);
                return;
            case 4:
                OfferChoiceProductHandler handler5 = (OfferChoiceProductHandler) function;
                OfferChoiceProductFragment.Companion companion5 = OfferChoiceProductFragment.Companion;
                handler5.invoke(value);
                return;
            // Kinds 5, 7, 8, 12 and 18 to 21 all go to OfferDetailHandler.
            case 5:
                ((OfferDetailHandler) function).invoke(value);
                return;
            // Kinds 6, 9 and 11 go to MixedLambda.
            case 6:
                ((MixedLambda) function).invoke(value);
                return;
            case 7:
                ((OfferDetailHandler) function).invoke(value);
                return;
            case 8:
                ((OfferDetailHandler) function).invoke(value);
                return;
            case 9:
                ((MixedLambda) function).invoke(value);
                return;
            // Kinds 10 and 13 to 17 go to AnalyticsLogDispatcher.
            case 10:
                ((AnalyticsLogDispatcher) function).invoke(value);
                return;
            case 11:
                ((MixedLambda) function).invoke(value);
                return;
            case 12:
                ((OfferDetailHandler) function).invoke(value);
                return;
            case 13:
                ((AnalyticsLogDispatcher) function).invoke(value);
                return;
            case 14:
                ((AnalyticsLogDispatcher) function).invoke(value);
                return;
            case 15:
                ((AnalyticsLogDispatcher) function).invoke(value);
                return;
            case 16:
                ((AnalyticsLogDispatcher) function).invoke(value);
                return;
            case 17:
                ((AnalyticsLogDispatcher) function).invoke(value);
                return;
            case 18:
                ((OfferDetailHandler) function).invoke(value);
                return;
            case 19:
                ((OfferDetailHandler) function).invoke(value);
                return;
            case 20:
                ((OfferDetailHandler) function).invoke(value);
                return;
            case 21:
                ((OfferDetailHandler) function).invoke(value);
                return;
            // Kinds 22 and 23 cast to OfferDetailHandler2 after reading OfferDetailViewModel's
            // $stable field.
            case 22:
                OfferDetailHandler2 handler6 = (OfferDetailHandler2) function;
                int stable = OfferDetailViewModel.$stable;
                handler6.invoke(value);
                return;
            case 23:
                OfferDetailHandler2 handler7 = (OfferDetailHandler2) function;
                int stable2 = OfferDetailViewModel.$stable;
                handler7.invoke(value);
                return;
            // Kinds 24 and 25 cast to CallbackRouter after reading OnboardingStartFragment's
            // Companion.
            case 24:
                CallbackRouter router = (CallbackRouter) function;
                com.ralnotra.ordering.onboarding.OnboardingStartFragment.Companion companion6 = OnboardingStartFragment.Companion;
                router.invoke(value);
                return;
            case 25:
                CallbackRouter router2 = (CallbackRouter) function;
                com.ralnotra.ordering.onboarding.OnboardingStartFragment.Companion companion7 = OnboardingStartFragment.Companion;
                router2.invoke(value);
                return;
            // Kinds 26 to 28 use OrderCallbacks, reading OrderActivityFragmentConvert's Companion
            // first.
            case 26:
                OrderCallbacks callbacks = (OrderCallbacks) function;
                OrderActivityFragmentConvert.Companion companion8 = OrderActivityFragmentConvert.Companion;
                callbacks.invoke(value);
                return;
            case 27:
                OrderCallbacks callbacks2 = (OrderCallbacks) function;
                OrderActivityFragmentConvert.Companion companion9 = OrderActivityFragmentConvert.Companion;
                callbacks2.invoke(value);
                return;
            case 28:
                OrderCallbacks callbacks3 = (OrderCallbacks) function;
                OrderActivityFragmentConvert.Companion companion10 = OrderActivityFragmentConvert.Companion;
                callbacks3.invoke(value);
                return;
            // Every other kind, including 29 and any negative or larger value, is treated as
            // OrderCallbacks as well, so an unexpected kind fails only when the function is of
            // another class.
            default:
                OrderCallbacks callbacks4 = (OrderCallbacks) function;
                OrderActivityFragmentConvert.Companion companion11 = OrderActivityFragmentConvert.Companion;
                callbacks4.invoke(value);
                return;
        }
    }
}
