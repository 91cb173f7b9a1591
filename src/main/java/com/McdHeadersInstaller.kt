package com

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.utils.defaultMcdHeaders
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.HeadersBuilder

/**
 * With [mode] 0 adds the default headers to a [HeadersBuilder]; otherwise installs
 * them on a [DefaultRequest.DefaultRequestBuilder].
 */
class McdHeadersInstaller(
    val marketState: MarketStateHolder,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // The builder branch reuses a mode-0 installer as its headers block, so both paths apply
        // the same market state.
        when (mode) {
            0 -> (input as HeadersBuilder).defaultMcdHeaders(marketState)
            else -> (input as DefaultRequest.DefaultRequestBuilder).headers(McdHeadersInstaller(marketState, 0))
        }
    }
}
