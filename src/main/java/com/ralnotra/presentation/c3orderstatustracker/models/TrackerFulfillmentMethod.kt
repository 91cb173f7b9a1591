/*
 * Enumerates five fulfillment methods; an exhaustive when must cover every constant.
 */
package com.ralnotra.presentation.c3orderstatustracker.models

enum class TrackerFulfillmentMethod {
    Curbside,
    TableService,
    FrontCounter,
    DriveThru,
    WalkUp
}
