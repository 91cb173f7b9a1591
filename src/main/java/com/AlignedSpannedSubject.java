/*
 * Ignores the requested alignment and always returns the static SpannedSubject.g as the next
 * assertion step.
 */
package com;

import android.text.Layout;

import androidx.media3.test.utils.truth.SpannedSubject;

public final class AlignedSpannedSubject implements SpannedSubject.Aligned {

  public final SpannedSubject.AndSpanFlags withAlignment(Layout.Alignment alignment) {
    return SpannedSubject.g;
  }
}
