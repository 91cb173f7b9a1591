/*
 * Collects Mockito warnings per test. A fresh collector is created when each test starts, and when
 * that test fails its warnings are appended to the failure.
 */
package com;

import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.mockito.internal.debugging.WarningsCollector;
import org.mockito.internal.junit.util.JUnitFailureHacker;

public final class WarningsRunListener extends RunListener {

  public WarningsCollector warnings;

  @Override
  public final void testFailure(Failure failure) {
    String warning = warnings.getWarnings();
    new JUnitFailureHacker().appendWarnings(failure, warning);
  }

  @Override
  public final void testStarted(Description description) {
    // Replacing the collector on each start limits the warnings to the test now running.
    warnings = new WarningsCollector();
  }
}
