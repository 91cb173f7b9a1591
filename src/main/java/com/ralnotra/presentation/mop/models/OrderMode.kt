/*
 * Declares exactly two order modes, so a when expression over it needs only two branches.
 */
package com.ralnotra.presentation.mop.models

enum class OrderMode {
    Delivery,
    Pickup
}
