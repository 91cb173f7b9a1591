package com;

/** Stores a start/end pair, swapped when reversed. */
public final class BoundsTracker {
  public int rawStart;
  public int rawEnd;
  public int startValue;
  public int endValue;
  public int pendingStart;
  public int pendingEnd;
  /** Set once a range has been given. */
  public boolean hasValue;
  /** Indicates whether the range is reversed. */
  public boolean reversed;

  /**
   * Sets the range; values equal to {@link Integer#MIN_VALUE} leave the stored bound unchanged.
   *
   * @param rawStart The start value.
   * @param rawEnd The end value.
   */
  public final void setRange(int rawStart, int rawEnd) {
    // The raw values are kept as given, MIN_VALUE included.
    this.rawStart = rawStart;
    this.rawEnd = rawEnd;
    hasValue = true;
    // When reversed, the bounds are swapped: setRange(5, 10) stores startValue 10 and endValue 5.
    if (reversed) {
      if (rawEnd != Integer.MIN_VALUE) {
        startValue = rawEnd;
      }
      if (rawStart != Integer.MIN_VALUE) {
        endValue = rawStart;
      }
    } else {
      if (rawStart != Integer.MIN_VALUE) {
        startValue = rawStart;
      }
      if (rawEnd != Integer.MIN_VALUE) {
        endValue = rawEnd;
      }
    }
  }
}
