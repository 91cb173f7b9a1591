/*
 * Binds the fragment_tin_enter_new layout, a form of paired text fields for name, last name,
 * address, city, postal code, country and tax number, plus a double-button view. bind resolves all
 * fifteen required children in a fixed order and passes them with the root to the constructor,
 * which only assigns fields. Any absent child aborts binding with a NullPointerException naming
 * the first one missing, so a binding returned by bind holds only non-null views.
 */
package com.ralnotra.tin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.tin.R;
import com.ralnotra.tin.view.DoubleButtonView;

public final class FragmentTinEnterNewBinding implements ViewBinding {

  public final ConstraintLayout root;

  /**
   * Fields come in pairs per form entry: a TextInputEditText and a TextInputLayout that share the
   * same name prefix.
   */
  @NonNull public final TextInputEditText addressTextInputEditText;

  @NonNull public final TextInputLayout addressTextInputLayout;

  @NonNull public final TextInputEditText cityTextInputEditText;

  @NonNull public final TextInputLayout cityTextInputLayout;

  @NonNull public final TextInputEditText countryTextInputEditText;

  @NonNull public final TextInputLayout countryTextInputLayout;

  /**
   * The lookup for this field is typed as DoubleButtonView, so the view at this id must be of that
   * class or bind throws ClassCastException.
   */
  @NonNull public final DoubleButtonView doubleButtonView;

  @NonNull public final TextInputEditText lastNameTextInputEditText;

  @NonNull public final TextInputLayout lastNameTextInputLayout;

  @NonNull public final TextInputEditText nameTextInputEditText;

  @NonNull public final TextInputLayout nameTextInputLayout;

  @NonNull public final TextInputEditText postalCodeTextInputEditText;

  @NonNull public final TextInputLayout postalCodeTextInputLayout;

  @NonNull public final TextInputEditText taxNumberTextInputEditText;

  @NonNull public final TextInputLayout taxNumberTextInputLayout;

	@NonNull
	public static FragmentTinEnterNewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTinEnterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent without attaching gives the root layout parameters from parent;
		// addView then attaches only on request, and a true attachToParent with a null parent
		// fails there.
		View root = inflater.inflate(R.layout.fragment_tin_enter_new, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The constructor does no checks, so calling it directly can create a binding with null views;
   * only bind ensures that every view is present.
   */
  public FragmentTinEnterNewBinding(ConstraintLayout rootView,
      TextInputEditText addressTextInputEditText,
      TextInputLayout addressTextInputLayout,
      TextInputEditText cityTextInputEditText,
      TextInputLayout cityTextInputLayout,
      TextInputEditText countryTextInputEditText,
      TextInputLayout countryTextInputLayout, DoubleButtonView doubleButtonView,
      TextInputEditText lastNameTextInputEditText,
      TextInputLayout lastNameTextInputLayout,
      TextInputEditText nameTextInputEditText,
      TextInputLayout nameTextInputLayout,
      TextInputEditText postalCodeTextInputEditText,
      TextInputLayout postalCodeTextInputLayout,
      TextInputEditText taxNumberTextInputEditText,
      TextInputLayout taxNumberTextInputLayout) {
    this.root = rootView;
    this.addressTextInputEditText = addressTextInputEditText;
    this.addressTextInputLayout = addressTextInputLayout;
    this.cityTextInputEditText = cityTextInputEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.countryTextInputEditText = countryTextInputEditText;
    this.countryTextInputLayout = countryTextInputLayout;
    this.doubleButtonView = doubleButtonView;
    this.lastNameTextInputEditText = lastNameTextInputEditText;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.nameTextInputEditText = nameTextInputEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.postalCodeTextInputEditText = postalCodeTextInputEditText;
    this.postalCodeTextInputLayout = postalCodeTextInputLayout;
    this.taxNumberTextInputEditText = taxNumberTextInputEditText;
    this.taxNumberTextInputLayout = taxNumberTextInputLayout;
  }

	@NonNull
	public static FragmentTinEnterNewBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in alphabetical field order, and id is assigned before each search so that
		// when a break fires, id names the view that was missing.
		missingId: {
			id = R.id.addressTextInputEditText;
			// findChildViewById returns a View typed to this variable, so a view with this id but
			// another class fails with ClassCastException rather than giving null.
			TextInputEditText addressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
			if (addressTextInputEditText == null) {
				break missingId;
			}
			id = R.id.addressTextInputLayout;
			TextInputLayout addressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (addressTextInputLayout == null) {
				break missingId;
			}
			id = R.id.cityTextInputEditText;
			TextInputEditText cityTextInputEditText = ViewBindings.findChildViewById(rootView, id);
			if (cityTextInputEditText == null) {
				break missingId;
			}
			id = R.id.cityTextInputLayout;
			TextInputLayout cityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (cityTextInputLayout == null) {
				break missingId;
			}
			id = R.id.countryTextInputEditText;
			TextInputEditText countryTextInputEditText = ViewBindings.findChildViewById(rootView, id);
			if (countryTextInputEditText == null) {
				break missingId;
			}
			id = R.id.countryTextInputLayout;
			TextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (countryTextInputLayout == null) {
				break missingId;
			}
			// Worked case: if the double-button view is absent, the six text views above have
			// already been found, id stays R.id.doubleButtonView, and the eight views after it are
			// never looked up.
			id = R.id.doubleButtonView;
			DoubleButtonView doubleButtonView = ViewBindings.findChildViewById(rootView, id);
			if (doubleButtonView == null) {
				break missingId;
			}
			id = R.id.lastNameTextInputEditText;
			TextInputEditText lastNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
			if (lastNameTextInputEditText == null) {
				break missingId;
			}
			id = R.id.lastNameTextInputLayout;
			TextInputLayout lastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (lastNameTextInputLayout == null) {
				break missingId;
			}
			id = R.id.nameTextInputEditText;
			TextInputEditText nameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
			if (nameTextInputEditText == null) {
				break missingId;
			}
			id = R.id.nameTextInputLayout;
			TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (nameTextInputLayout == null) {
				break missingId;
			}
			id = R.id.postalCodeTextInputEditText;
			TextInputEditText postalCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
			if (postalCodeTextInputEditText == null) {
				break missingId;
			}
			id = R.id.postalCodeTextInputLayout;
			TextInputLayout postalCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (postalCodeTextInputLayout == null) {
				break missingId;
			}
			id = R.id.taxNumberTextInputEditText;
			TextInputEditText taxNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
			if (taxNumberTextInputEditText == null) {
				break missingId;
			}
			// This is the last lookup; once it passes, all fifteen views exist and control reaches
			// the return.
			id = R.id.taxNumberTextInputLayout;
			TextInputLayout taxNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (taxNumberTextInputLayout == null) {
				break missingId;
			}
			// Argument order must match the constructor's parameter order exactly; several
			// neighbours share a type, so a swap would still compile but bind the wrong views.
			return new FragmentTinEnterNewBinding((ConstraintLayout) rootView,
					addressTextInputEditText, addressTextInputLayout, cityTextInputEditText,
					cityTextInputLayout, countryTextInputEditText, countryTextInputLayout,
					doubleButtonView, lastNameTextInputEditText, lastNameTextInputLayout,
					nameTextInputEditText, nameTextInputLayout, postalCodeTextInputEditText,
					postalCodeTextInputLayout, taxNumberTextInputEditText,
					taxNumberTextInputLayout);
		}
		// Reached only through a break; the resource name makes the message readable, in the form
		// package:id/taxNumberTextInputLayout when that view is the one absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
