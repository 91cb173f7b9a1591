/*
 * Pairs a glossary entry's title and description with the points event type it explains.
 */
package com.ralnotra.presentation.dealsmypointsglossary.models

import com.ralnotra.presentation.deals.models.DealsPointsEventType

data class DealsMyPointsGlossaryItem(val title: String, val description: String, val type: DealsPointsEventType)
