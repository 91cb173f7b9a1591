package com.ralnotra.repository.deals.models

import com.ralnotra.core.PhraseKey
import com.ralnotra.lib.analytics.AnalyticsParameters

/**
 * Variable values only need to be Comparable, so strings and numbers both fit.
 */
data class ActionCardContent(
    val translationStringPair: Pair<PhraseKey, Map<String, Comparable<*>>?>, // maps to a pair of a translationPhraseKey and its variables
    val analyticsId: AnalyticsParameters.ContentId.Value,
)
