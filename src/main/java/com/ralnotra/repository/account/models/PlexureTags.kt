/*
 * Internal tag string constants: three are named as prefixes, while profiling and no_profiling are
 * complete values.
 */
package com.ralnotra.repository.account.models

internal object PlexureTags {
    const val MERCHANT_ID_PREFIX = "merchantId"
    const val LOCATION_PREFIX = "location_permission"
    const val NOTIFICATION_PREFIX = "notification_permission"
    const val PROFILING = "profiling"
    const val NO_PROFILING = "no_profiling"
}
