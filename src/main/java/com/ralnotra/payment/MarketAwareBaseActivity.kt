/*
 * Wraps each activity's base context with the market themer's context wrapper before anything else
 * uses it. The themer is injected lazily through Koin and is first resolved inside
 * attachBaseContext.
 */
package com.ralnotra.payment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import kotlin.Lazy
import mcdonalds.core.theme.MarketThemer
import org.koin.android.ext.android.inject

abstract class MarketAwareBaseActivity : AppCompatActivity {
    constructor(): this(0)
    constructor(contentLayoutId: Int): super(contentLayoutId)

    private val marketThemerLazy: Lazy<MarketThemer> = inject()
    val marketThemer: MarketThemer get() = marketThemerLazy.value

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(marketThemer.getMarketContextWrapper(newBase))
    }
}
