/*
 * Reads the onboarding slide content and the galsavik_enabled flag from remote config, decoding
 * the appOnboarding JSON with the response serializer.
 */
package com.ralnotra.repository.onboarding.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

internal class OnboardingRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
    private val marketState: MarketStateHolder
) : OnboardingRemoteConfigDataSource {
    /**
     * Returns null when remote config yields nothing for the key. Otherwise it returns a copy
     * whose slides are each copied, and it keeps info null when info is absent.
     */
    override fun getOnboardingSlidesFromConfig(): OnboardingRemoteConfigResponse? =
        remoteConfig.getJsonOrNull(Keys.ONBOARDING_SLIDES)?.run {
            copy(info = info?.let { onboardingInfo ->
                onboardingInfo.copy(slides = onboardingInfo.slides.map {
                    it.copy(
                        title = it.title,
                    )
                })
            })
        }

    /**
     * Reads the flag on every access instead of caching it, so each read reflects the current
     * remote config value.
     */
    override val isGalsaVikEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.GALSAVIK_ENABLED)

    object Keys {
        const val GALSAVIK_ENABLED = "galsavik_enabled"
        val ONBOARDING_SLIDES = JsonKey("appOnboarding", OnboardingRemoteConfigResponse.serializer())
    }
}
