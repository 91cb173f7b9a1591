/*
 * Mutable holder for an Android media-metrics LogSessionId; the field is null until something
 * assigns it.
 */
package com;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
  public LogSessionId sessionId;
}
