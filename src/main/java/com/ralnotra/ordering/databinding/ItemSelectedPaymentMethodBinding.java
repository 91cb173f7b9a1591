/*
 * Binds the selected payment method row: an outer card, an icon inside its own card holder, a name
 * label and a trailing icon, all under a ConstraintLayout root. Inflate loads the layout without
 * attaching and hands the root to bind. Bind resolves the five children one after another and
 * stops at the first absent id, reporting it in a NullPointerException. The holder keeps final
 * references, so adding or renaming a child in the layout needs matching field, constructor and
 * lookup changes.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

import mcdonalds.core.view.RuntimeUpdatableTextView;

@SuppressWarnings("unused")
public final class ItemSelectedPaymentMethodBinding implements ViewBinding {
    /**
     * Root view, exposed through getRoot.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView paymentHolderCard;

    @NonNull
    public final AppCompatImageView paymentIcon;

    @NonNull
    public final MaterialCardView paymentIconHolder;

    @NonNull
    public final RuntimeUpdatableTextView paymentName;

    @NonNull
    public final AppCompatImageView paymentTailIcon;

    /**
     * Parameter order must match what bind passes. Two MaterialCardView and two AppCompatImageView
     * parameters appear, so swapping same-typed arguments would compile yet bind the wrong views.
     */
    public ItemSelectedPaymentMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView paymentHolderCard, @NonNull AppCompatImageView paymentIcon,
            @NonNull MaterialCardView paymentIconHolder,
            @NonNull RuntimeUpdatableTextView paymentName,
            @NonNull AppCompatImageView paymentTailIcon) {
        this.rootView = rootView;
        this.paymentHolderCard = paymentHolderCard;
        this.paymentIcon = paymentIcon;
        this.paymentIconHolder = paymentIconHolder;
        this.paymentName = paymentName;
        this.paymentTailIcon = paymentTailIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params while root stays the
        // inflated row. addView below attaches only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_selected_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedPaymentMethodBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Lookups run card, icon, icon holder, name, then tail icon. If the icon and the name are
        // both absent, the icon's id is the one reported.
        missingId: {
            id = R.id.paymentHolderCard;
            MaterialCardView paymentHolderCard = ViewBindings.findChildViewById(rootView, id);
            if (paymentHolderCard == null) {
                break missingId;
            }

            id = R.id.paymentIcon;
            AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.paymentIconHolder;
            MaterialCardView paymentIconHolder = ViewBindings.findChildViewById(rootView, id);
            if (paymentIconHolder == null) {
                break missingId;
            }

            id = R.id.paymentName;
            RuntimeUpdatableTextView paymentName = ViewBindings.findChildViewById(rootView, id);
            if (paymentName == null) {
                break missingId;
            }

            id = R.id.paymentTailIcon;
            AppCompatImageView paymentTailIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentTailIcon == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // when all children were found.
            return new ItemSelectedPaymentMethodBinding((ConstraintLayout) rootView,
                    paymentHolderCard, paymentIcon, paymentIconHolder, paymentName,
                    paymentTailIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
