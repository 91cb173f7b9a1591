/*
 * Forwards each value an RxJava stream emits to a stored function, first casting that function to
 * a callback type picked by an integer tag fixed at construction. Each case reads one static
 * member of a screen, delegate or view-model class and discards it, then invokes the callback with
 * the value and returns. Tags that share a callback type differ only in the class they touch, and
 * several tags run the same body. No state changes after construction, so one instance can serve
 * any number of emissions.
 */
package com;

import com.ralnotra.ordering.delegates.ProductCustomizationsDelegate;
import com.ralnotra.ordering.delegates.ProductDetailsDelegate;
import com.ralnotra.ordering.delegates.ProductDetailsSimpleDelegate;
import com.ralnotra.ordering.delegates.RecentOrderDelegate;
import com.ralnotra.ordering.productdetail.ProductDetailFragment;
import com.ralnotra.ordering.restaurantconfirmation.RestaurantConfirmationBottomSheetDialogFragment;
import com.ralnotra.ordering.view.QuantitySelectorBottomSheetDialogFragment;
import com.ralnotra.ordering.viewmodel.ProductViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that forwards each value to a callback; the tag selects the
 * callback's type and the screen class that is loaded first.
 */
public final class DispatchingConsumer implements Consumer {
    /**
     * Chooses the case in accept; values 0 to 20 have their own case, and any other value,
     * negative ones included, runs the default.
     */
    public final int tag;
    /**
     * Must be an instance of the callback type the tag selects, or the cast in accept throws
     * ClassCastException on the first emission.
     */
    public final Function1 fn;

    public DispatchingConsumer(Function1 fn, int tag) {
        this.tag = tag;
        this.fn = fn;
    }

    @Override
    public final void accept(Object o) {
        // Every case returns right after invoking the callback, so no case falls through into the
        // next.
        switch (tag) {
            case 0:
                {
                    // Tags 0 to 3 run this same body: cast to the customizations callback, read
                    // the delegate's view holder VIEW_TYPE, then invoke.
                    ProductCustomizationsCallback callback = (ProductCustomizationsCallback) fn;
                    // The value is unused; the read's only effect is any class initialization it
                    // causes, which happens before the callback runs.
                    int viewType = ProductCustomizationsDelegate.ViewHolder.VIEW_TYPE;
                    // The callback receives the value exactly as emitted; no conversion or null
                    // check is made here.
                    callback.invoke(o);
                    return;
                }
            case 1:
                {
                    ProductCustomizationsCallback callback = (ProductCustomizationsCallback) fn;
                    int viewType = ProductCustomizationsDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 2:
                {
                    ProductCustomizationsCallback callback = (ProductCustomizationsCallback) fn;
                    int viewType = ProductCustomizationsDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 3:
                {
                    ProductCustomizationsCallback callback = (ProductCustomizationsCallback) fn;
                    int viewType = ProductCustomizationsDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 4:
                {
                    // Tags 4 to 7 share this body, touching the product detail fragment's
                    // companion before the call.
                    ProductDetailCallback callback = (ProductDetailCallback) fn;
                    ProductDetailFragment.Companion companion = ProductDetailFragment.Companion;
                    callback.invoke(o);
                    return;
                }
            case 5:
                {
                    ProductDetailCallback callback = (ProductDetailCallback) fn;
                    ProductDetailFragment.Companion companion = ProductDetailFragment.Companion;
                    callback.invoke(o);
                    return;
                }
            case 6:
                {
                    ProductDetailCallback callback = (ProductDetailCallback) fn;
                    ProductDetailFragment.Companion companion = ProductDetailFragment.Companion;
                    callback.invoke(o);
                    return;
                }
            case 7:
                {
                    ProductDetailCallback callback = (ProductDetailCallback) fn;
                    ProductDetailFragment.Companion companion = ProductDetailFragment.Companion;
                    callback.invoke(o);
                    return;
                }
            case 8:
                {
                    // Tags 8 and 9 pair with the product details delegate, and tags 10 and 11 pair
                    // with its simple variant.
                    ProductDetailsCallback callback = (ProductDetailsCallback) fn;
                    int viewType = ProductDetailsDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 9:
                {
                    ProductDetailsCallback callback = (ProductDetailsCallback) fn;
                    int viewType = ProductDetailsDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 10:
                {
                    ProductDetailsSimpleCallback callback = (ProductDetailsSimpleCallback) fn;
                    int viewType = ProductDetailsSimpleDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 11:
                {
                    ProductDetailsSimpleCallback callback = (ProductDetailsSimpleCallback) fn;
                    int viewType = ProductDetailsSimpleDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 12:
                {
                    // Tags 12 and 13 read the view model's $stable field; tag 14 reads the same
                    // field but casts to SharedCallback instead.
                    ProductViewModelCallback callback = (ProductViewModelCallback) fn;
                    int stable = ProductViewModel.$stable;
                    callback.invoke(o);
                    return;
                }
            case 13:
                {
                    ProductViewModelCallback callback = (ProductViewModelCallback) fn;
                    int stable = ProductViewModel.$stable;
                    callback.invoke(o);
                    return;
                }
            case 14:
                {
                    // SharedCallback is used by tags 14, 15 and 17, each touching a different
                    // class first, so one callback instance can be wired to any of them.
                    SharedCallback callback = (SharedCallback) fn;
                    int stable = ProductViewModel.$stable;
                    callback.invoke(o);
                    return;
                }
            case 15:
                {
                    SharedCallback callback = (SharedCallback) fn;
                    QuantitySelectorBottomSheetDialogFragment.Companion companion = QuantitySelectorBottomSheetDialogFragment.Companion;
                    callback.invoke(o);
                    return;
                }
            case 16:
                {
                    // Tag 16 touches the same companion as tag 15 but expects the quantity
                    // selector callback type.
                    QuantitySelectorCallback callback = (QuantitySelectorCallback) fn;
                    QuantitySelectorBottomSheetDialogFragment.Companion companion = QuantitySelectorBottomSheetDialogFragment.Companion;
                    callback.invoke(o);
                    return;
                }
            case 17:
                {
                    SharedCallback callback = (SharedCallback) fn;
                    int viewType = RecentOrderDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 18:
                {
                    // Tag 18 reads the same VIEW_TYPE as tag 17 but casts to the recent order
                    // callback.
                    RecentOrderCallback callback = (RecentOrderCallback) fn;
                    int viewType = RecentOrderDelegate.ViewHolder.VIEW_TYPE;
                    callback.invoke(o);
                    return;
                }
            case 19:
                {
                    RestaurantConfirmationCallback callback = (RestaurantConfirmationCallback) fn;
                    RestaurantConfirmationBottomSheetDialogFragment.Companion companion = RestaurantConfirmationBottomSheetDialogFragment.Companion;
                    callback.invoke(o);
                    return;
                }
            case 20:
                {
                    RestaurantConfirmationCallback callback = (RestaurantConfirmationCallback) fn;
                    RestaurantConfirmationBottomSheetDialogFragment.Companion companion = RestaurantConfirmationBottomSheetDialogFragment.Companion;
                    callback.invoke(o);
                    return;
                }
            default:
                {
                    // Tags 19 and 20 and every unlisted tag end here with identical bodies, so any
                    // tag outside 0 to 20 behaves like 19 and 20.
                    RestaurantConfirmationCallback callback = (RestaurantConfirmationCallback) fn;
                    RestaurantConfirmationBottomSheetDialogFragment.Companion companion = RestaurantConfirmationBottomSheetDialogFragment.Companion;
                    callback.invoke(o);
                    return;
                }
        }
    }
}
