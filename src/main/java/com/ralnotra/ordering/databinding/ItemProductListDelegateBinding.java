/*
 * Holds typed references to the twelve child views of one product list row, plus its root view, so
 * code that fills the row reaches each view without searching the tree again. An instance comes
 * from inflate, which builds the item_product_list_delegate layout and passes its root to bind, or
 * from bind alone on a root that is already inflated. bind looks up every child by id and returns
 * a holder only when all twelve are found; otherwise it throws and names the missing id. The class
 * keeps no state beyond these final view references.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemProductListDelegateBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView additionalNote;

    @NonNull
    public final AppCompatImageView checked;

    @NonNull
    public final MaterialButton customizeButton;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView mealName;

    @NonNull
    public final AppCompatTextView mealPriceAndEnergy;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView priceAndEnergy;

    @NonNull
    public final AppCompatImageView productListOutageIcon;

    @NonNull
    public final AppCompatTextView productListOutageText;

    @NonNull
    public final ConstraintLayout productListTextHolder;

    /**
     * Top view of the row, the same object that bind received; getRoot returns it, and it is the
     * view a parent attaches.
     */
    public final ConstraintLayout root;

    /**
     * Only stores the references, with no lookup or check, so a caller who uses it directly must
     * pass views that belong to root; bind is the path that checks each one.
     */
    public ItemProductListDelegateBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView additionalNote, @NonNull AppCompatImageView checked,
            @NonNull MaterialButton customizeButton, @NonNull View divider,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView mealName,
            @NonNull AppCompatTextView mealPriceAndEnergy, @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView priceAndEnergy,
            @NonNull AppCompatImageView productListOutageIcon,
            @NonNull AppCompatTextView productListOutageText,
            @NonNull ConstraintLayout productListTextHolder) {
        this.root = root;
        this.additionalNote = additionalNote;
        this.checked = checked;
        this.customizeButton = customizeButton;
        this.divider = divider;
        this.image = image;
        this.mealName = mealName;
        this.mealPriceAndEnergy = mealPriceAndEnergy;
        this.name = name;
        this.priceAndEnergy = priceAndEnergy;
        this.productListOutageIcon = productListOutageIcon;
        this.productListOutageText = productListOutageText;
        this.productListTextHolder = productListTextHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemProductListDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductListDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // that suit that parent, while the explicit addView below does the attaching. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_product_list_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductListDelegateBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the code after the block can still read the
        // id of the lookup that failed.
        int id;
        missingId: {
            // Each step stores its id before searching, so a break leaves id holding the id that
            // was not found. Lookups run in field order, so only the first absent view is
            // reported: if image and name were both missing, the message would name image, because
            // image is checked first.
            id = R.id.additionalNote;
            AppCompatTextView additionalNote = ViewBindings.findChildViewById(rootView, id);
            if (additionalNote == null) {
                break missingId;
            }

            id = R.id.checked;
            AppCompatImageView checked = ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
                break missingId;
            }

            id = R.id.customizeButton;
            MaterialButton customizeButton = ViewBindings.findChildViewById(rootView, id);
            if (customizeButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mealName;
            AppCompatTextView mealName = ViewBindings.findChildViewById(rootView, id);
            if (mealName == null) {
                break missingId;
            }

            id = R.id.mealPriceAndEnergy;
            AppCompatTextView mealPriceAndEnergy = ViewBindings.findChildViewById(rootView, id);
            if (mealPriceAndEnergy == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.priceAndEnergy;
            AppCompatTextView priceAndEnergy = ViewBindings.findChildViewById(rootView, id);
            if (priceAndEnergy == null) {
                break missingId;
            }

            id = R.id.productListOutageIcon;
            AppCompatImageView productListOutageIcon = ViewBindings.findChildViewById(rootView, id);
            if (productListOutageIcon == null) {
                break missingId;
            }

            id = R.id.productListOutageText;
            AppCompatTextView productListOutageText = ViewBindings.findChildViewById(rootView, id);
            if (productListOutageText == null) {
                break missingId;
            }

            id = R.id.productListTextHolder;
            ConstraintLayout productListTextHolder = ViewBindings.findChildViewById(rootView, id);
            if (productListTextHolder == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast requires the layout's top
            // view to be a ConstraintLayout, or a ClassCastException is thrown.
            return new ItemProductListDelegateBinding((ConstraintLayout) rootView,
                    additionalNote, checked, customizeButton, divider, image, mealName,
                    mealPriceAndEnergy, name, priceAndEnergy, productListOutageIcon,
                    productListOutageText, productListTextHolder);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message points
        // to the exact view the layout lacks. The failure is thrown at once as a
        // NullPointerException instead of leaving a field null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
