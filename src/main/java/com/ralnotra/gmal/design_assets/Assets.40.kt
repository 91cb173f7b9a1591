package com.ralnotra.gmal.design_assets

public class Assets {
  /**
   * Groups the wide welcome-market drawables. Each member is a singleton that pairs a drawable
   * resource id with that resource's name.
   */
  public interface WideWelcomeMarket : Asset {

    public object ImWideWelcomeMarketGg : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gg

      /**
       * This string must stay identical to the R.drawable entry named just above. Otherwise name
       * and resourceId would refer to different resources.
       */
      override val name: String = "im_wide_welcome_market_gg"

      /**
       * This reads drawableResId on every access instead of holding a second copy, so both members
       * always report the same id.
       */
      override val resourceId: Int
        get() = drawableResId

      /**
       * Returns the object's own name instead of the default class-and-hash text, so logs and test
       * output stay stable.
       */
      override fun toString(): String = "ImWideWelcomeMarketGg"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any instance of this type counts as equal. An object has only one instance, so this
        // amounts to identity and agrees with the constant hashCode.
        if (other !is ImWideWelcomeMarketGg) return false
        return true
      }

      /**
       * The hash is a fixed constant, so it is the same in every run, unlike an identity hash.
       * Sibling constants step with the last letter of the name: Gg is -412475604 and Gh is
       * -412475603, one apart just as 'g' and 'h' are.
       */
      override fun hashCode(): Int = -412475604
    }

    public object ImWideWelcomeMarketGh : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gh

      override val name: String = "im_wide_welcome_market_gh"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGh"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGh) return false
        return true
      }

      override fun hashCode(): Int = -412475603
    }

    public object ImWideWelcomeMarketGi : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gi

      override val name: String = "im_wide_welcome_market_gi"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGi"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGi) return false
        return true
      }

      override fun hashCode(): Int = -412475602
    }

    public object ImWideWelcomeMarketGl : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gl

      override val name: String = "im_wide_welcome_market_gl"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGl"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGl) return false
        return true
      }

      /**
       * Gi is -412475602 and Gl is -412475599, a gap of 3 that matches the distance from 'i' to
       * 'l'. Skipped suffixes leave gaps, and each suffix keeps a distinct value.
       */
      override fun hashCode(): Int = -412475599
    }

    public object ImWideWelcomeMarketGm : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gm

      override val name: String = "im_wide_welcome_market_gm"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGm"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGm) return false
        return true
      }

      override fun hashCode(): Int = -412475598
    }

    public object ImWideWelcomeMarketGn : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gn

      override val name: String = "im_wide_welcome_market_gn"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGn"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGn) return false
        return true
      }

      override fun hashCode(): Int = -412475597
    }

    public object ImWideWelcomeMarketGp : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gp

      override val name: String = "im_wide_welcome_market_gp"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGp"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGp) return false
        return true
      }

      override fun hashCode(): Int = -412475595
    }

    public object ImWideWelcomeMarketGq : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gq

      override val name: String = "im_wide_welcome_market_gq"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGq"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGq) return false
        return true
      }

      override fun hashCode(): Int = -412475594
    }

    public object ImWideWelcomeMarketGr : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gr

      override val name: String = "im_wide_welcome_market_gr"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGr"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGr) return false
        return true
      }

      override fun hashCode(): Int = -412475593
    }

    public object ImWideWelcomeMarketGs : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gs

      override val name: String = "im_wide_welcome_market_gs"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGs"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGs) return false
        return true
      }

      override fun hashCode(): Int = -412475592
    }

    public object ImWideWelcomeMarketGt : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gt

      override val name: String = "im_wide_welcome_market_gt"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGt"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGt) return false
        return true
      }

      override fun hashCode(): Int = -412475591
    }

    public object ImWideWelcomeMarketGu : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gu

      override val name: String = "im_wide_welcome_market_gu"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGu"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGu) return false
        return true
      }

      override fun hashCode(): Int = -412475590
    }

    public object ImWideWelcomeMarketGw : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gw

      override val name: String = "im_wide_welcome_market_gw"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGw"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGw) return false
        return true
      }

      override fun hashCode(): Int = -412475588
    }

    public object ImWideWelcomeMarketGy : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gy

      override val name: String = "im_wide_welcome_market_gy"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGy"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGy) return false
        return true
      }

      override fun hashCode(): Int = -412475586
    }
  }
}
