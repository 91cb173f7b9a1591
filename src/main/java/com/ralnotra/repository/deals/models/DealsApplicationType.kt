/*
 * Enumerates two application types, InStore and Mop, with no extra data.
 */
package com.ralnotra.repository.deals.models

enum class DealsApplicationType {
    InStore,
    Mop,
}
