package com;

import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert;
import com.ralnotra.ordering.orderwall.OrderWallFragment;
import com.ralnotra.ordering.viewmodel.OrderViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Consumer. Every mode, including those that reach default,
 * ends in the same call: function1.invoke with the emitted item. The result of invoke is
 * discarded. Any exception it throws leaves accept unchanged.
 */
public final class FunctionConsumer implements Consumer {
    public final int mode;
    public final Function1 function1;

    /**
     * function1 is not checked here, so a null one fails with NullPointerException only when
     * accept runs. mode is not validated either, so any value above 28 or below 0 takes the
     * default branch.
     */
    public FunctionConsumer(Function1 function1, int mode) {
        this.mode = mode;
        this.function1 = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object object) {
        // In cases 0 to 16, reading a Companion field first forces static initialization of
        // OrderActivityFragmentConvert, OrderViewModel or OrderWallFragment if that class has not
        // run it yet. Any failure there surfaces before function1 is called.
        switch (this.mode) {
            case 0:
                Function1 this_isPresent = this.function1;
                OrderActivityFragmentConvert.Companion companion = OrderActivityFragmentConvert.Companion;
                this_isPresent.invoke(object);
                return;
            case 1:
                Function1 it = this.function1;
                OrderViewModel.Companion companion2 = OrderViewModel.Companion;
                it.invoke(object);
                return;
            case 2:
                Function1 this_handleState = this.function1;
                OrderViewModel.Companion companion3 = OrderViewModel.Companion;
                this_handleState.invoke(object);
                return;
            case 3:
                Function1 this_handleState2 = this.function1;
                OrderViewModel.Companion companion4 = OrderViewModel.Companion;
                this_handleState2.invoke(object);
                return;
            case 4:
                Function1 this_returnValueOrDefault = this.function1;
                OrderViewModel.Companion companion5 = OrderViewModel.Companion;
                this_returnValueOrDefault.invoke(object);
                return;
            case 5:
                Function1 it2 = this.function1;
                OrderViewModel.Companion companion6 = OrderViewModel.Companion;
                it2.invoke(object);
                return;
            case 6:
                Function1 this_handleState3 = this.function1;
                OrderViewModel.Companion companion7 = OrderViewModel.Companion;
                this_handleState3.invoke(object);
                return;
            case 7:
                Function1 this_handleState4 = this.function1;
                OrderViewModel.Companion companion8 = OrderViewModel.Companion;
                this_handleState4.invoke(object);
                return;
            case 8:
                Function1 this_handleState5 = this.function1;
                OrderViewModel.Companion companion9 = OrderViewModel.Companion;
                this_handleState5.invoke(object);
                return;
            case 9:
                Function1 it3 = this.function1;
                OrderViewModel.Companion companion10 = OrderViewModel.Companion;
                it3.invoke(object);
                return;
            case 10:
                Function1 this_forEachOrderedSetItem = this.function1;
                OrderViewModel.Companion companion11 = OrderViewModel.Companion;
                this_forEachOrderedSetItem.invoke(object);
                return;
            case 11:
                Function1 this_isPresent2 = this.function1;
                OrderViewModel.Companion companion12 = OrderViewModel.Companion;
                this_isPresent2.invoke(object);
                return;
            case 12:
                Function1 it4 = this.function1;
                OrderViewModel.Companion companion13 = OrderViewModel.Companion;
                it4.invoke(object);
                return;
            case 13:
                Function1 it5 = this.function1;
                OrderWallFragment.Companion companion14 = OrderWallFragment.Companion;
                it5.invoke(object);
                return;
            case 14:
                Function1 it6 = this.function1;
                OrderWallFragment.Companion companion15 = OrderWallFragment.Companion;
                it6.invoke(object);
                return;
            case 15:
                Function1 it7 = this.function1;
                OrderWallFragment.Companion companion16 = OrderWallFragment.Companion;
                it7.invoke(object);
                return;
            case 16:
                Function1 it8 = this.function1;
                OrderWallFragment.Companion companion17 = OrderWallFragment.Companion;
                it8.invoke(object);
                return;
            case 17:
                // Cases 17 to 28 touch no other class before the call.
                this.function1.invoke(object);
                return;
            case 18:
                this.function1.invoke(object);
                return;
            case 19:
                this.function1.invoke(object);
                return;
            case 20:
                this.function1.invoke(object);
                return;
            case 21:
                this.function1.invoke(object);
                return;
            case 22:
                this.function1.invoke(object);
                return;
            case 23:
                this.function1.invoke(object);
                return;
            case 24:
                this.function1.invoke(object);
                return;
            case 25:
                this.function1.invoke(object);
                return;
            case 26:
                this.function1.invoke(object);
                return;
            case 27:
                this.function1.invoke(object);
                return;
            case 28:
                this.function1.invoke(object);
                return;
            // Reached by any mode outside 0 to 28. It behaves the same as the numbered cases.
            default:
                this.function1.invoke(object);
                return;
        }
    }
}
