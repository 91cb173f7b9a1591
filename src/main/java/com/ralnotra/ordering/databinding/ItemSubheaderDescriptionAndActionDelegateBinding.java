/*
 * Binds a subheader layout made of a subheader, a description, a sub description, a location
 * number label, an action button and a nested ConstraintLayout, all under a ConstraintLayout root.
 * Inflate builds the view tree, and bind looks up the six children in turn. Only when every lookup
 * succeeds is the holder built; otherwise the first missing id is reported in a
 * NullPointerException. Fields are final and fixed at construction, so a holder always reflects
 * the tree it was bound against.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

@SuppressWarnings("unused")
public final class ItemSubheaderDescriptionAndActionDelegateBinding implements ViewBinding {
    /**
     * Outer root returned by getRoot. It is distinct from textHolder, another ConstraintLayout
     * found beneath it.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton action;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView locationNumber;

    @NonNull
    public final AppCompatTextView subDescription;

    @NonNull
    public final AppCompatTextView subheader;

    /**
     * Looked up by its own id beneath the root, so it is a separate view from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout textHolder;

    /**
     * Four AppCompatTextView parameters appear, so argument order alone keeps description,
     * locationNumber, subDescription and subheader apart.
     */
    public ItemSubheaderDescriptionAndActionDelegateBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton action, @NonNull AppCompatTextView description,
            @NonNull AppCompatTextView locationNumber, @NonNull AppCompatTextView subDescription,
            @NonNull AppCompatTextView subheader, @NonNull ConstraintLayout textHolder) {
        this.rootView = rootView;
        this.action = action;
        this.description = description;
        this.locationNumber = locationNumber;
        this.subDescription = subDescription;
        this.subheader = subheader;
        this.textHolder = textHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubheaderDescriptionAndActionDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubheaderDescriptionAndActionDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps root as the inflated subheader rather than the
        // parent. addView does the attaching on request and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_subheader_description_and_action_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubheaderDescriptionAndActionDelegateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Ids are checked in the order action, description, locationNumber, subDescription,
        // subheader, textHolder. A layout missing both subheader and textHolder reports subheader,
        // the earlier lookup.
        missingId: {
            id = R.id.action;
            MaterialButton action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.locationNumber;
            AppCompatTextView locationNumber = ViewBindings.findChildViewById(rootView, id);
            if (locationNumber == null) {
                break missingId;
            }

            id = R.id.subDescription;
            AppCompatTextView subDescription = ViewBindings.findChildViewById(rootView, id);
            if (subDescription == null) {
                break missingId;
            }

            id = R.id.subheader;
            AppCompatTextView subheader = ViewBindings.findChildViewById(rootView, id);
            if (subheader == null) {
                break missingId;
            }

            id = R.id.textHolder;
            ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
            if (textHolder == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout, independent of the
            // textHolder check above.
            return new ItemSubheaderDescriptionAndActionDelegateBinding(
                    (ConstraintLayout) rootView, action, description, locationNumber,
                    subDescription, subheader, textHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
