/*
 * Lists the five pod types an OrderDetails record can carry.
 */
package com.ralnotra.repository.order.models

enum class OrderPodType {
    CURBSIDE, COUNTER, TABLE, DRIVETHROUGH, DELIVERY
}
