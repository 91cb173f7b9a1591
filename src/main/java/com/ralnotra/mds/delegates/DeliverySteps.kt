/*
 * Orders the delivery stages from one to four, with Unknown numbered minus one.
 */
package com.ralnotra.mds.delegates

enum class DeliverySteps(val step: Int) {
    OrderReceived(1),
    PreparingOrder(2),
    OutForDelivery (3),
    Delivered(4),
    Unknown(-1),
}
