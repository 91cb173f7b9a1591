/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so it can be passed wherever RxJava expects a
 * Consumer callback. Every item given to accept goes straight to the wrapped function, and its
 * return value is dropped because accept returns void. mode only picks a branch; every branch, the
 * default included, makes the same call, and branches 0 to 16 first read a companion field of an
 * ordering class.
 */
package com;

import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert;
import com.ralnotra.ordering.orderwall.OrderWallFragment;
import com.ralnotra.ordering.viewmodel.OrderViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    /**
     * Chosen by the caller; 0 to 28 have their own branch and any other value, negatives included,
     * takes the default, which behaves the same.
     */
    public final int mode;
    /**
     * Receives each item; anything it throws propagates out of accept to whatever invoked the
     * Consumer.
     */
    public final Function1 function1;

    public FunctionConsumer(Function1 function1, int mode) {
        this.mode = mode;
        this.function1 = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object object) {
        switch (this.mode) {
            case 0:
                // Reading a static companion field makes the JVM initialize
                // OrderActivityFragmentConvert, if not done yet, before the function runs.
                OrderActivityFragmentConvert.Companion companion = OrderActivityFragmentConvert.Companion;
                // The item is passed with no cast, so any type check happens inside the function.
                this.function1.invoke(object);
                return;
            case 1:
                // Modes 1 to 12 read the OrderViewModel companion the same way, so that class is
                // initialized before the call.
                OrderViewModel.Companion companion2 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 2:
                OrderViewModel.Companion companion3 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 3:
                OrderViewModel.Companion companion4 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 4:
                OrderViewModel.Companion companion5 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 5:
                OrderViewModel.Companion companion6 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 6:
                OrderViewModel.Companion companion7 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 7:
                OrderViewModel.Companion companion8 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 8:
                OrderViewModel.Companion companion9 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 9:
                OrderViewModel.Companion companion10 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 10:
                OrderViewModel.Companion companion11 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 11:
                OrderViewModel.Companion companion12 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 12:
                OrderViewModel.Companion companion13 = OrderViewModel.Companion;
                this.function1.invoke(object);
                return;
            case 13:
                // Modes 13 to 16 read the OrderWallFragment companion instead.
                OrderWallFragment.Companion companion14 = OrderWallFragment.Companion;
                this.function1.invoke(object);
                return;
            case 14:
                OrderWallFragment.Companion companion15 = OrderWallFragment.Companion;
                this.function1.invoke(object);
                return;
            case 15:
                OrderWallFragment.Companion companion16 = OrderWallFragment.Companion;
                this.function1.invoke(object);
                return;
            case 16:
                OrderWallFragment.Companion companion17 = OrderWallFragment.Companion;
                this.function1.invoke(object);
                return;
            case 17:
                // From mode 17 on, no class is touched first; the item is simply handed to the
                // function.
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
            default:
                this.function1.invoke(object);
                return;
        }
    }
}
