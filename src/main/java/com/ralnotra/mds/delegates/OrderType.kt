/*
 * Declares two order kinds, Pickup and Delivery, with no state of their own.
 */
package com.ralnotra.mds.delegates

enum class OrderType {
    Pickup, Delivery
}
