/*
 * Chooses which card variant DeliveryTimeDelegate binds: immediate delivery or a scheduled order.
 */
package com.ralnotra.mds.delegates

enum class DeliveryTimeType {
    DELIVERY_NOW,
    SCHEDULE_ORDER
}
