/*
 * Declares one call method that returns a CallResult2 value.
 */
package com;

public interface ResultProvider {
    CallResult2 call();
}
