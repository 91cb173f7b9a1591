package com.ralnotra.gmal.design_assets

/**
 * Groups drawable assets by category. Each object pairs a lookup name with its generated
 * R.drawable id, so both must change together when a drawable is renamed or removed.
 */
public class Assets {
  /**
   * Sealed, so a when over Flags is exhaustive; adding an object here forces every such when
   * without an else branch to handle it.
   */
  public sealed interface Flags : Asset {
    public data object Flagplaceholder : Flags {
      /**
       * Kept equal to the drawable's resource file name, so string lookups and the resource id
       * point at the same image.
       */
      override val name: String = "flagplaceholder"

      override val resourceId: Int = R.drawable.flagplaceholder
    }

    public data object FlagZm : Flags {
      override val name: String = "flag_zm"

      override val resourceId: Int = R.drawable.flag_zm
    }

    public data object FlagZw : Flags {
      override val name: String = "flag_zw"

      override val resourceId: Int = R.drawable.flag_zw
    }
  }

  public sealed interface GradientFills : Asset {
    public data object MymGradientRight : GradientFills {
      override val name: String = "mym_gradient_right"

      override val resourceId: Int = R.drawable.mym_gradient_right
    }

    public data object MymGradientVertical : GradientFills {
      override val name: String = "mym_gradient_vertical"

      override val resourceId: Int = R.drawable.mym_gradient_vertical
    }
  }

  /**
   * Each daypart has an active and an inactive drawable; add both when adding a daypart.
   */
  public sealed interface IlllusrationsMopDaypart : Asset {
    public data object ImDaypartBreakfast52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_breakfast_52_current"

      override val resourceId: Int = R.drawable.im_daypart_breakfast_52_current
    }

    public data object ImDaypartBreakfastInactive52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_breakfast_inactive_52_current"

      override val resourceId: Int = R.drawable.im_daypart_breakfast_inactive_52_current
    }

    public data object ImDaypartLunch52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_lunch_52_current"

      override val resourceId: Int = R.drawable.im_daypart_lunch_52_current
    }

    public data object ImDaypartLunchInactive52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_lunch_inactive_52_current"

      override val resourceId: Int = R.drawable.im_daypart_lunch_inactive_52_current
    }

    public data object ImDaypartNight52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_night_52_current"

      override val resourceId: Int = R.drawable.im_daypart_night_52_current
    }

    public data object ImDaypartNightInactive52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_night_inactive_52_current"

      override val resourceId: Int = R.drawable.im_daypart_night_inactive_52_current
    }
  }

  public sealed interface IlllusrationsMopHero : Asset {
    public data object ImMopHeroFtuCurrent : IlllusrationsMopHero {
      override val name: String = "im_mop_hero_ftu_current"

      override val resourceId: Int = R.drawable.im_mop_hero_ftu_current
    }

    public data object ImMopHeroLoginCurrent : IlllusrationsMopHero {
      override val name: String = "im_mop_hero_login_current"

      override val resourceId: Int = R.drawable.im_mop_hero_login_current
    }
  }
}
