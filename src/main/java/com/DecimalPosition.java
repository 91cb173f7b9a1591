/*
 * Enumerates three constants, BEGINNING, MIDDLE and AFTER_DOT, and caches them in declaration
 * order in ENTRIES.
 */
package com;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DecimalPosition {
  BEGINNING,
  MIDDLE,
  AFTER_DOT;

  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
