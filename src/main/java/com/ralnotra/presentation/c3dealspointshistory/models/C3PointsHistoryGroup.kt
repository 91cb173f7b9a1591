/*
 * Groups a list of points history line items under one title string.
 */
package com.ralnotra.presentation.c3dealspointshistory.models

data class C3PointsHistoryGroup(
    val title: String,
    val items: List<C3PointsHistoryLineItem>
)
