/*
 * Throwable carrying a FeatureToggle; instances with equal toggles are equal.
 */
package com.ralnotra.core

data class CodeBlockCalledForDisabledFeature(val feature: FeatureToggle) : Throwable()
