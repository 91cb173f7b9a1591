/*
 * Holds a points amount and its date, both kept as strings.
 */
package com.ralnotra.presentation.c3dealspointshistory.models

data class C3PointsExpiring(
    val points: String,
    val date: String
)
