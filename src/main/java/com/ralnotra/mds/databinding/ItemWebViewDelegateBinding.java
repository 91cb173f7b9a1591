/*
 * Binds the item_web_view_delegate layout, whose root is itself a WebView, so both fields refer to
 * the same view object. inflate creates the layout, attaches it only on request and passes the
 * root to bind, which rejects a null root and does no child lookup.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnotra.mds.R;

public final class ItemWebViewDelegateBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webvView;

  public ItemWebViewDelegateBinding(@NonNull WebView rootView, @NonNull WebView webvView) {
    this.rootView = rootView;
    this.webvView = webvView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebViewDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebViewDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_view_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebViewDelegateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the WebView is the root, and a root of any other type
    // makes this cast throw ClassCastException.
    WebView webvView = (WebView) rootView;

    return new ItemWebViewDelegateBinding((WebView) rootView, webvView);
  }
}
