/*
 * Adds no members of its own, so Plexure uses only the shared event and user property contract.
 */
package com.ralnotra.repository.analytics.adapters

interface PlexureAnalyticsAdapter : AnalyticsAdapter
