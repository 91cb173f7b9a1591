/*
 * Binds the limited-delivery-restaurants layout: a ConstraintLayout root with a button and a
 * RecyclerView. inflate builds the tree from the layout resource and passes it to bind. bind finds
 * the button first, then the list, and throws naming the first one missing. The fields then give
 * callers direct access to both views and to the root.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.R;

public final class FragmentLimitedDeliveryRestaurantsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final RecyclerView limitedDeliveryRestaurantsRecyclerView;

    @NonNull
    public static FragmentLimitedDeliveryRestaurantsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation: no parent, nothing attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLimitedDeliveryRestaurantsBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout root; attaching is done below only on
        // request, and then parent must not be null.
        View view = layoutInflater.inflate(R.layout.fragment_limited_delivery_restaurants, parent,
                false);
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

    /**
     * The constructor takes the recycler view before the button, the reverse of the field order,
     * so callers must pass them in this order; bind does.
     */
    public FragmentLimitedDeliveryRestaurantsBinding(ConstraintLayout rootView,
            RecyclerView limitedDeliveryRestaurantsRecyclerView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
        this.limitedDeliveryRestaurantsRecyclerView = limitedDeliveryRestaurantsRecyclerView;
    }

    @NonNull
    public static FragmentLimitedDeliveryRestaurantsBinding
            bind(@NonNull View rootView) {
        int id;
        // Each step records its id before looking it up, so a break exits with id holding the
        // missing view's id. The button is checked before the list.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.limitedDeliveryRestaurantsRecyclerView;
            RecyclerView limitedDeliveryRestaurantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (limitedDeliveryRestaurantsRecyclerView == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, recycler view then button. The cast
            // requires a ConstraintLayout root.
            return new FragmentLimitedDeliveryRestaurantsBinding((ConstraintLayout) rootView,
                    limitedDeliveryRestaurantsRecyclerView, button);
        }
        // Reached only by a break. For example, a layout without the list reports the resource
        // name of R.id.limitedDeliveryRestaurantsRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
