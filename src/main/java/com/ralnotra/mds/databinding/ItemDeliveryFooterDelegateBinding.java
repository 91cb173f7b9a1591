package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

/**
 * The view binding of item_delivery_footer_delegate: the order wall's delivery footer (support and FAQ, how it works, the disclaimer).
 */
public final class ItemDeliveryFooterDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView disclaimer;

  @NonNull
  public final LinearLayout howItWorks;

  @NonNull
  public final AppCompatTextView howItWorksButton;

  @NonNull
  public final AppCompatTextView howItWorksTitle;

  @NonNull
  public final LinearLayout supportAndFaq;

  @NonNull
  public final AppCompatTextView supportAndFaqButton;

  @NonNull
  public final AppCompatTextView supportAndFaqTitle;

  private ItemDeliveryFooterDelegateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView disclaimer, @NonNull LinearLayout howItWorks, @NonNull AppCompatTextView howItWorksButton, @NonNull AppCompatTextView howItWorksTitle, @NonNull LinearLayout supportAndFaq, @NonNull AppCompatTextView supportAndFaqButton, @NonNull AppCompatTextView supportAndFaqTitle) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.howItWorks = howItWorks;
    this.howItWorksButton = howItWorksButton;
    this.howItWorksTitle = howItWorksTitle;
    this.supportAndFaq = supportAndFaq;
    this.supportAndFaqButton = supportAndFaqButton;
    this.supportAndFaqTitle = supportAndFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryFooterDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_footer_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryFooterDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disclaimer;
      AppCompatTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }
      id = R.id.howItWorks;
      LinearLayout howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }
      id = R.id.howItWorksButton;
      AppCompatTextView howItWorksButton = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksButton == null) {
        break missingId;
      }
      id = R.id.howItWorksTitle;
      AppCompatTextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTitle == null) {
        break missingId;
      }
      id = R.id.supportAndFaq;
      LinearLayout supportAndFaq = ViewBindings.findChildViewById(rootView, id);
      if (supportAndFaq == null) {
        break missingId;
      }
      id = R.id.supportAndFaqButton;
      AppCompatTextView supportAndFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (supportAndFaqButton == null) {
        break missingId;
      }
      id = R.id.supportAndFaqTitle;
      AppCompatTextView supportAndFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportAndFaqTitle == null) {
        break missingId;
      }
      return new ItemDeliveryFooterDelegateBinding((LinearLayout) rootView, disclaimer, howItWorks, howItWorksButton, howItWorksTitle, supportAndFaq, supportAndFaqButton, supportAndFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
