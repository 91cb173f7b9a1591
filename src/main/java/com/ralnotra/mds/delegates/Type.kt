/*
 * Lists five entry kinds, from estimated delivery time to comment.
 */
package com.ralnotra.mds.delegates

enum class Type {
    EstimatedDeliveryTime,
    ScheduledTimeInfo,
    Instruction,
    PhoneNumber,
    Comment
}
