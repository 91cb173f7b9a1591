/*
 * Static Mockito instances, one MockitoCore and one ReturnsEmptyValues answer, created once when
 * the class loads and shared by every reader of these fields.
 */
package com;

import org.mockito.internal.MockitoCore;
import org.mockito.internal.stubbing.defaultanswers.ReturnsEmptyValues;

public abstract class MockitoDefaults {
  public static final MockitoCore mockitoCore = new MockitoCore();
  public static final ReturnsEmptyValues emptyValues = new ReturnsEmptyValues();
}
