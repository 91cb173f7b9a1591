package com.ralnotra.dataprovider.mop

import app.gmal.mop.mcd.restaurantcatalog.PodType

// Pods where the customer has to supply a location (table, parking spot)
private fun hasLocationId(type: PodType): Boolean = when (type) {
    // There is no else branch, so an unlisted PodType stops compilation and forces a choice here.
    PodType.TABLE_SERVICE_FAMILY,
    PodType.TABLE_SERVICE,
    PodType.TABLE_SERVICE_SINGLE,
    PodType.CURBSIDE -> true
    PodType.COUNTER,
    PodType.COUNTER_FAMILY,
    PodType.COUNTER_SINGLE,
    PodType.DRIVE_THRU,
    PodType.DELIVERY,
    PodType.SELF_RECOVER -> false
}
