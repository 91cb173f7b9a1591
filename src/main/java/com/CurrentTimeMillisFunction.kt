/*
 * Holds System.currentTimeMillis as a function value for callers needing a clock.
 */
package com

val TIME_MILLIS_FUNCTION = System::currentTimeMillis
