/*
 * Sealed family of non-fatal exceptions recorded by LogAndReport. Each case passes its tag as the
 * exception message and, as a data class, compares by that tag.
 */
package com.ralnotra.ordering.firebasecrashlytics

sealed class MDSLogException(x: String) : Exception(x) {
    data class MDSPhoneNumberNullLogException(val tag: String): MDSLogException(tag)
    data class MDSPhoneNumberEmptyLogException(val tag: String): MDSLogException(tag)
    data class MDSPhoneNumberShortLogException(val tag: String): MDSLogException(tag)
    data class MDSDeliveryApartmentEmptyLogException(val tag: String): MDSLogException(tag)
    data class MDSDeliveryApartmentShortLogException(val tag: String): MDSLogException(tag)
}
