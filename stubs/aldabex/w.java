/*
 * Stand-in for the fraud-prevention SDK's one-value callable (the SDK is not served here; R8 named it w):
 * the interface the app's merged callback object implements for the SDK's phone-state signal.
 */
package com.aldabex.mobile.fortersdk;

public interface w {
    Object a();
}
