/*
 * Its single constant's key matches its own name, capitals included.
 */
package com.ralnotra.repository.analytics.generated

enum class OfferBucket(val key: String) {
    RegularOffer("RegularOffer")
}
