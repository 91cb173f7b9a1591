/*
 * Reports suspicious phone-number and delivery-apartment lengths to Crashlytics. Each matching
 * case logs a breadcrumb tag and then records a non-fatal MDSLogException chosen by the size.
 * Sizes above 5 report nothing.
 */
package com.ralnotra.ordering.firebasecrashlytics

import com.ComparisonIdUtil
import com.ralnotra.lib.analytics.Crashlytics

fun logAndReportPhoneNumber(phoneNumberSize: Int, crashlytics: Crashlytics) {
    // Branches are tried in order, so Int.MIN_VALUE (the caller's marker for a null number) and 0
    // win before the range. A size of 3 yields a short-number exception.
    when (phoneNumberSize) {
        Int.MIN_VALUE -> {
            crashlytics.log("MDSPhoneNumber")
            crashlytics.logException(MDSLogException.MDSPhoneNumberNullLogException("Phone number is null"))
        }
        0 -> {
            crashlytics.log("MDSPhoneNumber")
            crashlytics.logException(MDSLogException.MDSPhoneNumberEmptyLogException("Phone number is empty"))
        }
        in Int.MIN_VALUE..5 -> {
            crashlytics.log("MDSPhoneNumber")
            crashlytics.logException(MDSLogException.MDSPhoneNumberShortLogException(ComparisonIdUtil.concatIntString(phoneNumberSize, "Phone number size:")))
        }
    }
}

fun logAndReportDeliveryApartment(deliveryApartmentSize: Int, crashlytics: Crashlytics) {
    // With no null branch here, Int.MIN_VALUE falls into the short case.
    when (deliveryApartmentSize) {
        0 -> {
            crashlytics.log("MDSDeliveryApartment")
            crashlytics.logException(MDSLogException.MDSDeliveryApartmentEmptyLogException("DeliveryApartment is empty"))
        }
        in Int.MIN_VALUE..5 -> {
            crashlytics.log("MDSDeliveryApartment")
            crashlytics.logException(MDSLogException.MDSDeliveryApartmentShortLogException(ComparisonIdUtil.concatIntString(deliveryApartmentSize, "DeliveryApartment size:")))
        }
    }
}
