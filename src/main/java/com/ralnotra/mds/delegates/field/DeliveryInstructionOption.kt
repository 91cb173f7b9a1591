/*
 * The three delivery instruction choices a rider can be given.
 */
package com.ralnotra.mds.delegates.field

enum class DeliveryInstructionOption {
    MeetAtDoor,
    LeaveAtDoor,
    MeetOutside
}
