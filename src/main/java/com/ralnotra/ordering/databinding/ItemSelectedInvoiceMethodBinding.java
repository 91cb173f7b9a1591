/*
 * Holds the views of the selected invoice method row: a card, a runtime-updatable name label and a
 * trailing icon, under a ConstraintLayout root. The inflate overloads load the layout and pass it
 * to bind. Bind resolves the three children in a fixed order and either returns a populated holder
 * or throws on the first absent one.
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
public final class ItemSelectedInvoiceMethodBinding implements ViewBinding {
    /**
     * The inflated root, also returned by getRoot.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView invoiceMethodHolderCard;

    @NonNull
    public final RuntimeUpdatableTextView invoiceMethodName;

    @NonNull
    public final AppCompatImageView tailIcon;

    public ItemSelectedInvoiceMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView invoiceMethodHolderCard,
            @NonNull RuntimeUpdatableTextView invoiceMethodName,
            @NonNull AppCompatImageView tailIcon) {
        this.rootView = rootView;
        this.invoiceMethodHolderCard = invoiceMethodHolderCard;
        this.invoiceMethodName = invoiceMethodName;
        this.tailIcon = tailIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedInvoiceMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes get no parent to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedInvoiceMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that root is the inflated view and not the parent, and
        // addView then attaches it by hand. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_selected_invoice_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedInvoiceMethodBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step assigns id before its lookup, so breaking out carries the id that failed. With
        // both the card and the name missing, the card's id is reported because it is checked
        // first.
        missingId: {
            id = R.id.invoiceMethodHolderCard;
            MaterialCardView invoiceMethodHolderCard = ViewBindings.findChildViewById(rootView, id);
            if (invoiceMethodHolderCard == null) {
                break missingId;
            }

            id = R.id.invoiceMethodName;
            RuntimeUpdatableTextView invoiceMethodName = ViewBindings.findChildViewById(rootView, id);
            if (invoiceMethodName == null) {
                break missingId;
            }

            id = R.id.tailIcon;
            AppCompatImageView tailIcon = ViewBindings.findChildViewById(rootView, id);
            if (tailIcon == null) {
                break missingId;
            }

            return new ItemSelectedInvoiceMethodBinding((ConstraintLayout) rootView,
                    invoiceMethodHolderCard, invoiceMethodName, tailIcon);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
