package com.ralnotra.gmal.design_assets

import androidx.compose.foundation.Image as FoundationImage
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Acts only as a namespace. Every drawable is exposed as a data object that implements one of the
 * sealed interfaces below.
 */
data object Assets {
    /**
     * Each implementation pairs a drawable resource id with its resource entry name, so one asset
     * can be rendered as an image, an icon or a painter.
     */
    sealed interface Asset {
        val name: String
        val resourceId: Int

        /**
         * A null contentDescription marks the image as decorative, and accessibility services skip
         * it.
         */
        @Composable
        fun toImage(
            contentDescription: String? = null,

            modifier: Modifier = Modifier
        ) {
            FoundationImage(
                modifier = modifier,
                painter = toPainter(),
                contentDescription = contentDescription
            )
        }

        /**
         * The tint defaults to white, not the surrounding content color, so multicolor drawables
         * come out flat unless the caller passes Color.Unspecified.
         */
        @Composable
        fun toIcon(
            contentDescription: String? = null,
            modifier: Modifier = Modifier,
            tint: Color = Color.White
        ) {
            MaterialIcon(
                modifier = modifier,
                painter = toPainter(),
                contentDescription = contentDescription,
                tint = tint
            )
        }

        /**
         * This can only be called during composition. resourceId must be a drawable that
         * painterResource can load, or the call throws at runtime.
         */
        @Composable
        fun toPainter(): Painter = painterResource(id = resourceId)
    }

    /**
     * These interfaces are sealed, so any implementation must live in this module and package.
     */
    sealed interface Anim : Asset
    sealed interface ApiIcon : Asset
    sealed interface Bitmoji : Asset
    sealed interface Icon : Asset
    sealed interface Image : Asset
    sealed interface Preview : Asset
    sealed interface WideCooking : Asset
    sealed interface WideCountry : Asset
    sealed interface WideCourt : Asset
    sealed interface WideMarket : Asset
    sealed interface WidePost : Asset
    sealed interface WideWelcome : Asset
    /**
     * Each member is grouped in a region named by its two-letter suffix. A new entry needs a
     * matching drawable, or R.drawable will not compile.
     */
    sealed interface WideWelcomeMarket : Asset {

        // region: CD

        data object ImWideWelcomeMarketCd : WideWelcomeMarket {
            /**
             * This is exposed as a plain static field, so Java callers read it without a getter.
             */
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cd

            /**
             * This string has to be kept in step with the drawable file name by hand, because
             * nothing derives it from drawableId.
             */
            override val name: String get() = "im_wide_welcome_market_cd"
            /**
             * This reads the constant each time, so resourceId and drawableId always agree.
             */
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CF

        data object ImWideWelcomeMarketCf : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cf

            override val name: String get() = "im_wide_welcome_market_cf"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CG

        data object ImWideWelcomeMarketCg : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cg

            override val name: String get() = "im_wide_welcome_market_cg"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CH

        data object ImWideWelcomeMarketCh : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_ch

            override val name: String get() = "im_wide_welcome_market_ch"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CI

        data object ImWideWelcomeMarketCi : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_ci

            override val name: String get() = "im_wide_welcome_market_ci"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CK

        data object ImWideWelcomeMarketCk : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_ck

            override val name: String get() = "im_wide_welcome_market_ck"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CL

        data object ImWideWelcomeMarketCl : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cl

            override val name: String get() = "im_wide_welcome_market_cl"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CM

        data object ImWideWelcomeMarketCm : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cm

            override val name: String get() = "im_wide_welcome_market_cm"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CN

        data object ImWideWelcomeMarketCn : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cn

            override val name: String get() = "im_wide_welcome_market_cn"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CO

        data object ImWideWelcomeMarketCo : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_co

            override val name: String get() = "im_wide_welcome_market_co"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CR

        data object ImWideWelcomeMarketCr : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cr

            override val name: String get() = "im_wide_welcome_market_cr"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CU

        data object ImWideWelcomeMarketCu : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cu

            override val name: String get() = "im_wide_welcome_market_cu"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CV

        data object ImWideWelcomeMarketCv : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cv

            override val name: String get() = "im_wide_welcome_market_cv"
            override val resourceId: Int get() = drawableId
        }

        // endregion

        // region: CW

        data object ImWideWelcomeMarketCw : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cw

            override val name: String get() = "im_wide_welcome_market_cw"
            override val resourceId: Int get() = drawableId
        }

        // endregion
    }
    sealed interface WideWelcomeMarketSea : Asset
    sealed interface WideWelcomeMarketSeals : Asset
    sealed interface WideWelcomeMarketWork : Asset
    sealed interface WideWelcomeSea : Asset
    sealed interface WideWelcomeSeals : Asset
    sealed interface WideWelcomeWork : Asset

}
