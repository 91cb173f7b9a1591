/*
 * Declares an empty public class with no members or state.
 */
package com.ralnotra.mds.deliverytracking

public class DeliveryTrackingFragmentKt
