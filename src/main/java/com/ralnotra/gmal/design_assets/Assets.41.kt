package com.ralnotra.gmal.design_assets

object Assets {

  /**
   * Sealed, so a when over these markets can be exhaustive without an else branch. Adding an
   * object below means every such when needs a new case.
   */
  sealed interface WideWelcomeMarket: Asset {

    data object ImWideWelcomeMarketHk: WideWelcomeMarket {
      /**
       * This matches what a data object prints by default. Because the string is written out, the
       * output stays the same if the object is renamed.
       */
      override fun toString(): String = "ImWideWelcomeMarketHk"

      /**
       * This is a getter rather than an initializer. drawableResId is declared after this line, so
       * "= drawableResId" would read it before its initializer runs and get 0.
       */
      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hk
      /**
       * This is the drawable's resource entry name. It has to change together with the R.drawable
       * reference above.
       */
      override val name: String
        get() = "im_wide_welcome_market_hk"
    }

    /**
     * Every object below has the same shape. Its toString text, drawable reference and name must
     * all carry the same suffix.
     */
    data object ImWideWelcomeMarketHm: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHm"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hm
      override val name: String
        get() = "im_wide_welcome_market_hm"
    }

    data object ImWideWelcomeMarketHn: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHn"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hn
      override val name: String
        get() = "im_wide_welcome_market_hn"
    }

    data object ImWideWelcomeMarketHr: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHr"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hr
      override val name: String
        get() = "im_wide_welcome_market_hr"
    }

    data object ImWideWelcomeMarketHt: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHt"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_ht
      override val name: String
        get() = "im_wide_welcome_market_ht"
    }

    data object ImWideWelcomeMarketHu: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHu"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hu
      override val name: String
        get() = "im_wide_welcome_market_hu"
    }

    data object ImWideWelcomeMarketId: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketId"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_id
      override val name: String
        get() = "im_wide_welcome_market_id"
    }

    data object ImWideWelcomeMarketIe: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIe"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_ie
      override val name: String
        get() = "im_wide_welcome_market_ie"
    }

    data object ImWideWelcomeMarketIl: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIl"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_il
      override val name: String
        get() = "im_wide_welcome_market_il"
    }

    data object ImWideWelcomeMarketIm: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIm"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_im
      override val name: String
        get() = "im_wide_welcome_market_im"
    }

    data object ImWideWelcomeMarketIn: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIn"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_in
      override val name: String
        get() = "im_wide_welcome_market_in"
    }

    data object ImWideWelcomeMarketIo: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIo"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_io
      override val name: String
        get() = "im_wide_welcome_market_io"
    }

    data object ImWideWelcomeMarketIq: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIq"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_iq
      override val name: String
        get() = "im_wide_welcome_market_iq"
    }

    data object ImWideWelcomeMarketIr: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIr"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_ir
      override val name: String
        get() = "im_wide_welcome_market_ir"
    }
  }
}
