/*
 * Enumerates three location steps; declaration order fixes each constant's ordinal value.
 */
package com.ralnotra.presentation.c3orderstatustracker.models

enum class TrackerLocationStep {
    OutsideMMF,
    InsideMMF,
    OnPremise
}
