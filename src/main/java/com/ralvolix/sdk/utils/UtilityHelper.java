/*
 * Empty base class with no members, extended by PaySdkUtility.
 */
package com.ralvolix.sdk.utils;

public class UtilityHelper {
}
