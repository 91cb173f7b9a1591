/*
 * Maps a Boolean to a ContentId value: true gives ACTIVATED, false DEACTIVATED.
 */
package com.ralnotra.lib.analytics.utils

import com.ralnotra.lib.analytics.AnalyticsParameters

fun Boolean.asAnalyticsActivationState(): AnalyticsParameters.ContentId.Value {
    return if (this) {
        AnalyticsParameters.ContentId.ACTIVATED
    } else {
        AnalyticsParameters.ContentId.DEACTIVATED
    }
}
