/*
 * One points history entry: date, time, points and expiry date, all as strings.
 */
package com.ralnotra.presentation.c3dealspointshistory.models

data class C3PointsHistoryLineItem(
    val date: String,
    val time: String,
    val points: String,
    val expiryDate: String
)
