/*
 * Binds the how-to-delivery layout, whose ConstraintLayout root holds one required RecyclerView.
 * inflate builds the tree, and bind resolves the list or throws with the list's resource name.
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

import com.ralnotra.mds.R;

public final class FragmentHowToDeliveryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView howToDeliveryRecyclerView;

    @NonNull
    public static FragmentHowToDeliveryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent for layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHowToDeliveryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; if attachToParent is
        // true, parent must be non-null for addView.
        View view = layoutInflater.inflate(R.layout.fragment_how_to_delivery, parent, false);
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

    public FragmentHowToDeliveryBinding(ConstraintLayout rootView, RecyclerView howToDeliveryRecyclerView) {
        this.rootView = rootView;
        this.howToDeliveryRecyclerView = howToDeliveryRecyclerView;
    }

    @NonNull
    public static FragmentHowToDeliveryBinding
            bind(@NonNull View rootView) {
        // With only one required view there is no labeled block: the lookup is checked directly,
        // and a missing list throws immediately with its resource name.
        int id = R.id.howToDeliveryRecyclerView;
        RecyclerView howToDeliveryRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (howToDeliveryRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new FragmentHowToDeliveryBinding((ConstraintLayout) rootView,
                howToDeliveryRecyclerView);
    }
}
