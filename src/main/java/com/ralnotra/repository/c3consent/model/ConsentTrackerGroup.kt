/*
 * Groups trackers for consent, with display texts, a required flag, a nullable consent state and
 * the group's buttons.
 */
package com.ralnotra.repository.c3consent.model

data class ConsentTrackerGroup(
    val id: String,
    val title: String,
    val description: String,
    val viewDetailsButtonText: String,

    val isRequired: Boolean,
    val consentGiven: Boolean?,

    val buttons: List<ConsentTrackerGroupButton>,
    val trackers: List<ConsentTracker>,
)
