/*
 * Lists the five fee categories an OrderFee can carry.
 */
package com.ralnotra.repository.order.models

enum class OrderFeeType {
    DELIVERY, TAKEOUT, SERVICE, SMALLORDER, BAGFEE
}
