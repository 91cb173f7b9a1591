/*
 * Binds the delivery-tracking layout: a root ConstraintLayout containing a content holder, a
 * RecyclerView, a WebView and an order-details button. The inflate overloads create the tree from
 * the layout resource and hand it to bind. bind resolves the four children in a fixed order and
 * throws on the first one that is absent. The result exposes each view as a final field, and
 * getRoot gives the host the root view.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.R;

public final class FragmentDeliveryTrackingBinding implements ViewBinding {
    /**
     * The outer root, returned by getRoot; it is a different view from contentHolder, which bind
     * finds as a descendant.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentHolder;
    @NonNull
    public final RecyclerView deliveryTrackingRecyclerView;
    @NonNull
    public final WebView deliveryTrackingWebView;
    @NonNull
    public final MaterialButton orderDetailsButton;

    @NonNull
    public static FragmentDeliveryTrackingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload: inflates with no parent and attaches nothing.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryTrackingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is done below, only when asked.
        // Calling with attachToParent true and a null parent fails at addView.
        View view = layoutInflater.inflate(R.layout.fragment_delivery_tracking, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public FragmentDeliveryTrackingBinding(ConstraintLayout rootView, ConstraintLayout contentHolder,
            RecyclerView deliveryTrackingRecyclerView, WebView deliveryTrackingWebView,
            MaterialButton orderDetailsButton) {
        this.rootView = rootView;
        this.contentHolder = contentHolder;
        this.deliveryTrackingRecyclerView = deliveryTrackingRecyclerView;
        this.deliveryTrackingWebView = deliveryTrackingWebView;
        this.orderDetailsButton = orderDetailsButton;
    }

    @NonNull
    public static FragmentDeliveryTrackingBinding
            bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so when a break leaves this block it holds the id
        // that was not found. Lookups run in the order content holder, recycler view, web view,
        // order-details button.
        missingId: {
            id = R.id.contentHolder;
            ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.deliveryTrackingRecyclerView;
            RecyclerView deliveryTrackingRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTrackingRecyclerView == null) {
                break missingId;
            }

            id = R.id.deliveryTrackingWebView;
            WebView deliveryTrackingWebView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTrackingWebView == null) {
                break missingId;
            }

            id = R.id.orderDetailsButton;
            MaterialButton orderDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new FragmentDeliveryTrackingBinding((ConstraintLayout) rootView, contentHolder,
                    deliveryTrackingRecyclerView, deliveryTrackingWebView, orderDetailsButton);
        }
        // Reached only through a break. For example, if the layout lacks the web view, id still
        // equals R.id.deliveryTrackingWebView, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
