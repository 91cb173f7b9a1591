package com.ralnotra.gmal.design_assets

/**
 * Collection of design [Asset]s.
 */
class Assets {

  /**
   * [MymcdIllustrationsArabicArQa] Asset representation of design system images
   */
  interface MymcdIllustrationsArabicArQa : Asset {

    /**
     * Properties for the [R.drawable.mym_logo_dark_ar_qa].
     */
    data object MymLogoDarkArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_logo_dark_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_logo_dark_ar_qa"
    }

    /**
     * Properties for the [R.drawable.mym_logo_light_ar_qa].
     */
    data object MymLogoLightArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_logo_light_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_logo_light_ar_qa"
    }

    /**
     * Properties for the [R.drawable.mym_promo_wide_ar_qa].
     */
    data object MymPromoWideArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_promo_wide_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_promo_wide_ar_qa"
    }

    /**
     * Properties for the [R.drawable.mym_rewards_dark_ar_qa].
     */
    data object MymRewardsDarkArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_rewards_dark_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_rewards_dark_ar_qa"
    }

    /**
     * Properties for the [R.drawable.mym_rewards_disabled_wide_ar_qa].
     */
    data object MymRewardsDisabledWideArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_rewards_disabled_wide_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_rewards_disabled_wide_ar_qa"
    }

    /**
     * Properties for the [R.drawable.mym_rewards_light_ar_qa].
     */
    data object MymRewardsLightArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_rewards_light_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_rewards_light_ar_qa"
    }

    /**
     * Properties for the [R.drawable.mym_rewards_wide_ar_qa].
     */
    data object MymRewardsWideArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_rewards_wide_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_rewards_wide_ar_qa"
    }

    /**
     * Properties for the [R.drawable.mym_wide_ar_qa].
     */
    data object MymWideArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_wide_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_wide_ar_qa"
    }
  }
}
