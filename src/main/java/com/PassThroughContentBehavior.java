package com;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

/**
 * An {@link OnReceiveContentViewBehavior} that only allows content to pass through without
 * handling/modifying it in any way.
 */
public final class PassThroughContentBehavior implements OnReceiveContentViewBehavior {

  @Override
  public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
    int overScrollMode = ViewCompat.OVER_SCROLL_ALWAYS;
    return payload;
  }
}
