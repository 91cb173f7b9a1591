/*
 * Binds the start-order layout, a ConstraintLayout root holding one required RecyclerView. inflate
 * creates the tree, and bind resolves the list or throws with its resource name.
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

public final class FragmentStartOrderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView startOrderRecyclerView;

    @NonNull
    public static FragmentStartOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent; nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentStartOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the result is the layout root. When attachToParent is true,
        // parent must be non-null for the explicit addView.
        View view = layoutInflater.inflate(R.layout.fragment_start_order, parent, false);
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

    public FragmentStartOrderBinding(ConstraintLayout rootView, RecyclerView startOrderRecyclerView) {
        this.rootView = rootView;
        this.startOrderRecyclerView = startOrderRecyclerView;
    }

    @NonNull
    public static FragmentStartOrderBinding bind(@NonNull View rootView) {
        // A single required view needs no labeled block: a failed lookup throws at once, naming
        // R.id.startOrderRecyclerView.
        int id = R.id.startOrderRecyclerView;
        RecyclerView startOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (startOrderRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ConstraintLayout.
        return new FragmentStartOrderBinding((ConstraintLayout) rootView, startOrderRecyclerView);
    }
}
