/*
 * Holds typed references to the delivery-settings layout's root ConstraintLayout and its button,
 * RecyclerView and warning text. Either inflate overload builds the view tree from the layout
 * resource and passes it to bind. bind looks up each child by id and fails with the name of the
 * first id it cannot find. getRoot hands the root to whoever displays it.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.R;

public final class FragmentDeliverySettingsBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
     * it receives.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final RecyclerView deliverySettingsRecyclerView;
    @NonNull
    public final TextView warningText;

    @NonNull
    public static FragmentDeliverySettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's XML layout parameters have no container to resolve against,
        // and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDeliverySettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean
            attachToParent) {
        // Inflation always passes false, so the parent only supplies layout parameters and the
        // returned view is the layout root, not the parent. Attaching happens explicitly below.
        // Passing attachToParent as true therefore requires a non-null parent.
        View view = layoutInflater.inflate(R.layout.fragment_delivery_settings, parent, false);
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

    public FragmentDeliverySettingsBinding(ConstraintLayout rootView, MaterialButton button,
            RecyclerView deliverySettingsRecyclerView, TextView warningText) {
        this.rootView = rootView;
        this.button = button;
        this.deliverySettingsRecyclerView = deliverySettingsRecyclerView;
        this.warningText = warningText;
    }

    @NonNull
    public static FragmentDeliverySettingsBinding
            bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break out of this labeled block leaves id naming
        // the first view not found. The lookups run in the order button, recycler view, warning
        // text.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.deliverySettingsRecyclerView;
            RecyclerView deliverySettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (deliverySettingsRecyclerView == null) {
                break missingId;
            }

            id = R.id.warningText;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails with ClassCastException.
            return new FragmentDeliverySettingsBinding((ConstraintLayout) rootView, button,
                    deliverySettingsRecyclerView, warningText);
        }
        // This is reached only through a break. For example, if the warning text is absent, id
        // still equals R.id.warningText, and getResourceName turns it into a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
