/*
 * Records an enabled or disabled flag for each FeatureToggle in a mutable map; setting the same
 * toggle again overwrites its earlier value.
 */
package com.ralnotra.presentation.initialization.models

import com.ralnotra.core.FeatureToggle

@PublishedApi
internal class FeatureTogglesBuilder {

    internal var featureToggles: MutableMap<FeatureToggle, Boolean> = mutableMapOf()

    fun setFeatureEnabled(feature: FeatureToggle, enabled: Boolean) {
        featureToggles[feature] = enabled
    }
}
