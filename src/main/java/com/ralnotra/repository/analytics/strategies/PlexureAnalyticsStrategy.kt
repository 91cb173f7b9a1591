/*
 * Gives PlexureAnalytics a strategy type, adding no members of its own.
 */
package com.ralnotra.repository.analytics.strategies

import com.ralnotra.repository.analytics.generated.PlexureAnalytics

interface PlexureAnalyticsStrategy : PlexureAnalytics
