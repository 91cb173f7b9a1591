/*
 * Binds each drawable resource id used by the design system to a named singleton, grouped into
 * nested sealed interfaces under Assets so callers write qualified paths such as
 * Assets.General.AiAlert or Assets.APW.Progress.Step2Active. Nearly every object extends
 * ResourceAsset and passes it a single R.drawable constant. The IlllusrationsSquareSmall objects
 * instead implement the name and resourceId members of Asset themselves. Each object is built from
 * one constant, and nothing here depends on the order of calls. The one function, Images.valueOf,
 * turns a string key into one of six Images objects, or into null.
 */
package com.ralnotra.gmal.design_assets

/**
 * Assets serves as a namespace: nested interfaces in a Kotlin class are static, so every group and
 * object below is reached through the class name, for example Assets.Currency.EuroFilled, and
 * never through an Assets instance.
 */
public class Assets {

  // general icons

  public sealed interface General : Asset {
    /**
     * Nesting inside General only qualifies the name: these objects extend ResourceAsset and are
     * not declared to implement General, so a when over a General-typed value does not list them.
     * As data objects, each is one instance whose toString is its simple name, so AiAlert prints
     * as "AiAlert".
     */
    public data object AiAlert : ResourceAsset(
      R.drawable.ai_alert,
    )

    /**
     * Object names mirror the drawable names in camel case (AiAltPin for ai_alt_pin), but nothing
     * in this file derives one from the other; renaming an object leaves its drawable unchanged,
     * and renaming a drawable breaks only the R.drawable reference.
     */
    public data object AiAltPin : ResourceAsset(
      R.drawable.ai_alt_pin,
    )

    public data object AiArrowLeft : ResourceAsset(
      R.drawable.ai_arrow_left,
    )

    public data object AiArrowRight : ResourceAsset(
      R.drawable.ai_arrow_right,
    )

    public data object AiCheck : ResourceAsset(
      R.drawable.ai_check,
    )

    public data object AiCheckAdd : ResourceAsset(
      R.drawable.ai_check_add,
    )

    /**
     * AiCheckAdd1 is a separate object with its own drawable, ai_check_add_1, not a second
     * reference to the drawable of AiCheckAdd above.
     */
    public data object AiCheckAdd1 : ResourceAsset(
      R.drawable.ai_check_add_1,
    )

    public data object AiClose : ResourceAsset(
      R.drawable.ai_close,
    )

    public data object AiEmail : ResourceAsset(
      R.drawable.ai_email,
    )

    public data object AiFrenchFries : ResourceAsset(
      R.drawable.ai_french_fries,
    )

    public data object AiHamburger : ResourceAsset(
      R.drawable.ai_hamburger,
    )

    public data object AiInfo : ResourceAsset(
      R.drawable.ai_info,
    )

    public data object AiPhone : ResourceAsset(
      R.drawable.ai_phone,
    )

    public data object AiPin : ResourceAsset(
      R.drawable.ai_pin,
    )

    public data object AiPlus : ResourceAsset(
      R.drawable.ai_plus,
    )

    public data object AiSearch : ResourceAsset(
      R.drawable.ai_search,
    )

    public data object AiShare : ResourceAsset(
      R.drawable.ai_share,
    )

    public data object AiSoda : ResourceAsset(
      R.drawable.ai_soda,
    )

    public data object AiTopArrowRight : ResourceAsset(
      R.drawable.ai_top_arrow_right,
    )

    public data object AiTopify : ResourceAsset(
      R.drawable.ai_topify,
    )

    public data object AiUser : ResourceAsset(
      R.drawable.ai_user,
    )
  }

  // social icons
  public sealed interface Social : Asset {
    /**
     * Same pattern in one-line form; each social object points at the _small variant of its
     * drawable, and no larger variant is bound here.
     */
    public data object Facebook : ResourceAsset(R.drawable.ai_facebook_small)
    public data object Instagram : ResourceAsset(R.drawable.ai_instagram_small)
    public data object Twitter : ResourceAsset(R.drawable.ai_twitter_small)
    public data object Youtube : ResourceAsset(R.drawable.ai_youtube_small)
  }

  // marks icons

  public sealed interface Marks : Asset {

    /**
     * Several marks come in pairs in which the Simple-suffixed object points at the matching
     * *_simple drawable. The pairing exists only by name, so adding a mark that has a simple form
     * means adding both objects.
     */
    public data object BeyondTheArches : ResourceAsset(
      R.drawable.ai_beyond_the_arches_logo,
    )

    public data object McDonalds : ResourceAsset(
      R.drawable.ai_mcdonalds_mark,
    )

    public data object McDonaldsLogo : ResourceAsset(
      R.drawable.ai_mcdonalds_logo,
    )

    public data object McCaffe : ResourceAsset(
      R.drawable.ai_mccaffe_mark,
    )

    public data object McCafe : ResourceAsset(
      R.drawable.ai_mccafe_logo,
    )

    public data object McCafeSimple : ResourceAsset(
      R.drawable.ai_mccafe_logo_simple,
    )

    public data object McFlurry : ResourceAsset(
      R.drawable.ai_mcflurry_logo,
    )

    public data object McFlurrySimple : ResourceAsset(
      R.drawable.ai_mcflurry_logo_simple,
    )

    public data object McRib : ResourceAsset(
      R.drawable.ai_mcrib_mark,
    )

    public data object McCrispy : ResourceAsset(
      R.drawable.ai_mccrispi_mark,
    )

    public data object TripleTaters : ResourceAsset(
      R.drawable.ai_whopper_logo,
    )

    public data object TripleTatersSimple : ResourceAsset(
      R.drawable.ai_whopper_logo_simple,
    )

    public data object Burgers : ResourceAsset(
      R.drawable.ai_burgers_logo,
    )

    public data object JustForFun : ResourceAsset(
      R.drawable.ai_just_for_fun_logo,
    )

    /**
     * From here, object names leave out the _line_art suffix that their drawables carry, so search
     * the resources by the drawable name rather than the object name.
     */
    public data object McDonaldsBurger : ResourceAsset(
      R.drawable.ai_mcdonalds_burger_line_art,
    )

    public data object Salads : ResourceAsset(
      R.drawable.ai_salads_line_art,
    )

    public data object Wrappers : ResourceAsset(
      R.drawable.ai_wrappers_line_art,
    )

    public data object Vegetarian : ResourceAsset(
      R.drawable.ai_vegetarian_line_art,
    )

    public data object McWings : ResourceAsset(
      R.drawable.ai_mcwings_logo,
    )

    public data object McWingsLineArt : ResourceAsset(
      R.drawable.ai_mcwings_line_art,
    )

    public data object McWingsLineArtSimple : ResourceAsset(
      R.drawable.ai_mcwings_line_art_simple,
    )

    /**
     * The slider marks also come as plain and Simple pairs, and each pair points at a drawable and
     * its _simple counterpart.
     */
    public data object SliderMarks : ResourceAsset(
      R.drawable.ai_slider_marks,
    )

    public data object SliderMarksSimple : ResourceAsset(
      R.drawable.ai_slider_marks_simple,
    )

    public data object SliderMcWrap : ResourceAsset(
      R.drawable.ai_slider_mc_wrap_mark,
    )

    public data object SliderMcWrapSimple : ResourceAsset(
      R.drawable.ai_slider_mc_wrap_mark_simple,
    )
  }

  // daypart icons

  public sealed interface Daypart : Asset {
    /**
     * Each daypart has a plain drawable plus Inactive and Selected variants, except Snack, which
     * has only plain and Selected. Picking the inactive form for Lunch gives LunchInactive, but
     * for Snack there is no object, so state-based selection needs its own case there.
     */
    public data object Breakfast : ResourceAsset(
      R.drawable.ai_breakfast,
    )

    public data object BreakfastInactive : ResourceAsset(
      R.drawable.ai_breakfast_inactive,
    )

    public data object BreakfastSelected : ResourceAsset(
      R.drawable.ai_breakfast_selected,
    )

    public data object Brunch : ResourceAsset(
      R.drawable.ai_brunch,
    )

    public data object BrunchInactive : ResourceAsset(
      R.drawable.ai_brunch_inactive,
    )

    public data object BrunchSelected : ResourceAsset(
      R.drawable.ai_brunch_selected,
    )

    public data object Coffee : ResourceAsset(
      R.drawable.ai_coffee,
    )

    public data object CoffeeInactive : ResourceAsset(
      R.drawable.ai_coffee_inactive,
    )

    public data object CoffeeSelected : ResourceAsset(
      R.drawable.ai_coffee_selected,
    )

    public data object Dinner : ResourceAsset(
      R.drawable.ai_dinner,
    )

    public data object DinnerInactive : ResourceAsset(
      R.drawable.ai_dinner_inactive,
    )

    public data object DinnerSelected : ResourceAsset(
      R.drawable.ai_dinner_selected,
    )

    public data object Lunch : ResourceAsset(
      R.drawable.ai_lunch,
    )

    public data object LunchInactive : ResourceAsset(
      R.drawable.ai_lunch_inactive,
    )

    public data object LunchSelected : ResourceAsset(
      R.drawable.ai_lunch_selected,
    )

    public data object Snack : ResourceAsset(
      R.drawable.ai_snack,
    )

    public data object SnackSelected : ResourceAsset(
      R.drawable.ai_snack_selected,
    )
  }

  // brand icons

  public sealed interface Brands : Asset {
    /**
     * Two logos bound like the marks above; apart from the group they sit in, nothing
     * distinguishes a brand object from a mark.
     */
    public data object AdidasLogo : ResourceAsset(
      R.drawable.ai_adidas_logo,
    )

    public data object MinionsLogo : ResourceAsset(
      R.drawable.ai_minions_logo,
    )
  }

  // currency icons

  public sealed interface Currency : Asset {
    /**
     * The styles are uneven across currencies: euro has both a circle-filled and a filled form,
     * GBP only the circle form, and ruble only the filled form. A lookup by currency and style can
     * therefore find no object, as for ruble circle-filled.
     */
    public data object EuroCircleFilled : ResourceAsset(
      R.drawable.ai_currency_euro_circle_filled,
    )

    public data object GBPCircleFilled : ResourceAsset(
      R.drawable.ai_currency_gbp_circle_filled,
    )

    public data object EuroFilled : ResourceAsset(
      R.drawable.ai_currency_euro_filled,
    )

    public data object RubleFilled : ResourceAsset(
      R.drawable.ai_currency_ruble_filled,
    )
  }

  /**
   * The annotation sits on APW itself, so any reference that names Assets.APW, including the
   * Progress step objects nested in it, names this annotated declaration.
   */
  @ExperimentalResourceApi
  public sealed interface APW : Asset {

    /**
     * Progress extends APW, so a Progress-typed value is also an APW; the step objects inside it
     * still extend ResourceAsset and not Progress.
     */
    public sealed interface Progress : APW {
      /**
       * Steps run from 1 to 4, each with Completed, Uncompleted and Active drawables, which gives
       * twelve objects; step 3 in the Active state is Step3Active, and step 1 in the Completed
       * state is Step1Completed. A step number outside 1..4 has no object.
       */
      public data object Step1Completed : ResourceAsset(
        R.drawable.apw_progress_step_1_completed
      )

      public data object Step1Uncompleted : ResourceAsset(
        R.drawable.apw_progress_step_1_uncompleted
      )

      public data object Step1Active : ResourceAsset(
        R.drawable.apw_progress_step_1_active
      )

      public data object Step2Completed : ResourceAsset(
        R.drawable.apw_progress_step_2_completed
      )

      public data object Step2Uncompleted : ResourceAsset(
        R.drawable.apw_progress_step_2_uncompleted
      )

      public data object Step2Active : ResourceAsset(
        R.drawable.apw_progress_step_2_active
      )

      public data object Step3Completed : ResourceAsset(
        R.drawable.apw_progress_step_3_completed
      )

      public data object Step3Uncompleted : ResourceAsset(
        R.drawable.apw_progress_step_3_uncompleted
      )

      public data object Step3Active : ResourceAsset(
        R.drawable.apw_progress_step_3_active
      )

      public data object Step4Completed : ResourceAsset(
        R.drawable.apw_progress_step_4_completed
      )

      public data object Step4Uncompleted : ResourceAsset(
        R.drawable.apw_progress_step_4_uncompleted
      )

      public data object Step4Active : ResourceAsset(
        R.drawable.apw_progress_step_4_active
      )
    }
  }

  @ExperimentalResourceApi
  public sealed interface ColorCards : Asset {
    /**
     * These objects pass the id as the named argument resourceId, which shows that ResourceAsset's
     * constructor parameter has that name; the positional calls elsewhere fill the same single
     * parameter.
     */
    public data object BreadoAdditives : ResourceAsset(
      resourceId = R.drawable.color_card_breado_additives
    )

    public data object Dairy : ResourceAsset(
      resourceId = R.drawable.color_card_dairy
    )

    public data object Eggs : ResourceAsset(
      resourceId = R.drawable.color_card_eggs
    )

    public data object Gluten : ResourceAsset(
      resourceId = R.drawable.color_card_gluten
    )

    public data object Mustard : ResourceAsset(
      resourceId = R.drawable.color_card_mustard
    )

    public data object Peanuts : ResourceAsset(
      resourceId = R.drawable.color_card_peanuts
    )

    public data object Sesame : ResourceAsset(
      resourceId = R.drawable.color_card_sesame
    )

    public data object Soya : ResourceAsset(
      resourceId = R.drawable.color_card_soya
    )
  }

  // Country icons

  public sealed interface CountryFlags : Asset {
    /**
     * Object names here are codes used as they stand, and each drawable is im_country_ plus the
     * lowercased code: RSD maps to im_country_rsd, and CHF maps to im_country_chf.
     */
    public data object MOL : ResourceAsset(
      R.drawable.im_country_mol,
    )

    public data object LEV : ResourceAsset(
      R.drawable.im_country_lev,
    )

    public data object EUR : ResourceAsset(
      R.drawable.im_country_eur,
    )

    public data object RSD : ResourceAsset(
      R.drawable.im_country_rsd,
    )

    public data object BAM : ResourceAsset(
      R.drawable.im_country_bam,
    )

    public data object GBP : ResourceAsset(
      R.drawable.im_country_gbp,
    )

    public data object CHF : ResourceAsset(
      R.drawable.im_country_chf,
    )

    public data object ALL : ResourceAsset(
      R.drawable.im_country_all,
    )

    public data object RUB : ResourceAsset(
      R.drawable.im_country_rub,
    )
  }

  /**
   * These codes form a different set from CountryFlags, for example SRB here against RSD there,
   * and AlBG mixes upper and lower case. One code string cannot pick both a flag and a background
   * without a separate mapping.
   */
  public sealed interface CountryBackgrounds : Asset {
    public data object MOD : ResourceAsset(
      R.drawable.img_moldova_bg,
    )

    public data object ROM : ResourceAsset(
      R.drawable.img_romania_bg,
    )

    public data object BUL : ResourceAsset(
      R.drawable.img_bulgaria_bg,
    )

    public data object SRB : ResourceAsset(
      R.drawable.img_serbia_bg,
    )

    public data object BIH : ResourceAsset(
      R.drawable.img_bih_bg,
    )

    public data object AlBG : ResourceAsset(
      R.drawable.img_albania_bg,
    )
  }

  // motion images

  public sealed interface Motion : Asset {

    /**
     * Coupons extends Motion, which makes a two-level group; its two objects use mt_ drawables,
     * unlike the other groups.
     */
    public sealed interface Coupons : Motion {
      public data object Discount : ResourceAsset(
        R.drawable.mt_discount,
      )

      public data object FreeItem : ResourceAsset(
        R.drawable.mt_free_item,
      )
    }
  }

  // Assets from payments
  public sealed interface Payment : Asset {
    /**
     * Cards extends Payment, so a Cards-typed value is also a Payment; the six card and wallet
     * marks below each point at an im_payment_ drawable.
     */
    public sealed interface Cards : Payment {
      public data object Master : ResourceAsset(
        R.drawable.im_payment_mastercard,
      )

      public data object Visa : ResourceAsset(
        R.drawable.im_payment_visa,
      )

      public data object Amex : ResourceAsset(
        R.drawable.im_payment_amex,
      )

      public data object Diners : ResourceAsset(
        R.drawable.im_payment_diners,
      )
      public data object ApplePay : ResourceAsset(
        R.drawable.im_payment_apple_pay,
      )
      public data object GooglePay : ResourceAsset(
        R.drawable.im_payment_gpay,
      )
    }
  }

  // Screen images

  public sealed interface Images : Asset {
    /**
     * Of the objects in Images, only the six listed in valueOf below can be reached from a string;
     * all the others, this one included, are reachable only by direct reference.
     */
    public data object Background : ResourceAsset(
      R.drawable.img_bg,
    )

    public data object Banner : ResourceAsset(
      R.drawable.img_banner,
    )

    public data object EmptyRestaurants : ResourceAsset(
      R.drawable.img_empty_restaurants,
    )

    public data object EmptyCoupons : ResourceAsset(
      R.drawable.img_empty_coupons,
    )

    public data object ScanLocked : ResourceAsset(
      R.drawable.img_scan_locked,
    )

    public data object ScanProgram : ResourceAsset(
      R.drawable.img_scan_program,
    )

    public data object ScanIntro : ResourceAsset(
      R.drawable.img_scan_intro,
    )

    public data object OnboardLast : ResourceAsset(
      R.drawable.img_lock_onboard_last,
    )

    public data object OnboardCenter : ResourceAsset(
      R.drawable.img_lock_onboard_last,
    )

    public data object ProfileHeader : ResourceAsset(
      R.drawable.img_profile_header,
    )

    public data object OffersHeader : ResourceAsset(
      R.drawable.img_offers_header,
    )

    public data object RestaurantsHeader : ResourceAsset(
      R.drawable.img_restaurants_header,
    )

    public data object EmptyTransaction : ResourceAsset(
      R.drawable.img_empty_transactions,
    )

    public data object Register : ResourceAsset(
      R.drawable.img_register,
    )

    public data object MenuHeader : ResourceAsset(
      R.drawable.img_de_menu_header,
    )

    public data object OrderDetailHeader : ResourceAsset(
      R.drawable.img_de_order_detail_header,
    )

    public data object MyOrdersHeader : ResourceAsset(
      R.drawable.img_de_my_orders_header,
    )

    public data object MyOrdersEmpty : ResourceAsset(
      R.drawable.img_de_my_orders_empty,
    )

    public data object OrderOptionsHeader : ResourceAsset(
      R.drawable.img_de_order_options_header,
    )

    /**
     * ScanIntroLock, ScanIntroProgram and ScanIntroRating are separate objects from ScanIntro;
     * valueOf maps only the key "ScanIntro", so these three cannot be found from a string.
     */
    public data object ScanIntroLock : ResourceAsset(
      R.drawable.img_scan_intro_lock,
    )

    public data object ScanIntroProgram : ResourceAsset(
      R.drawable.img_scan_intro_program,
    )

    public data object ScanIntroRating : ResourceAsset(
      R.drawable.img_scan_intro_rating,
    )

    public data object EmptyPurchases : ResourceAsset(
      R.drawable.img_empty_purchases,
    )

    public data object PendingVerification : ResourceAsset(
      R.drawable.img_profile_pending_verification,
    )

    public data object UserNotInVerified : ResourceAsset(
      R.drawable.img_profile_unverified_user,
    )

    public data object ReloadFund : ResourceAsset(
      R.drawable.img_bg_reload_fund,
    )

    /**
     * The key must match one of the six object names exactly, with case counted. The keys equal
     * each object's data-object toString, so valueOf(ScanLocked.toString()) returns ScanLocked.
     * Any other string, such as "Background" (a real Images object that is not listed) or
     * "scanlocked" in lower case, falls to else and yields null, so callers must handle a null
     * result.
     */
    fun valueOf(key: String) = when (key) {
      "ScanLocked" -> ScanLocked
      "ScanProgram" -> ScanProgram
      "ScanIntro" -> ScanIntro
      "OnboardLast" -> OnboardLast
      "OnboardCenter" -> OnboardCenter
      "ProfileHeader" -> ProfileHeader
      else -> null
    }
  }

  /**
   * Unlike the other groups, these objects are declared to implement IlllusrationsSquareSmall
   * directly and supply Asset's name and resourceId themselves rather than extending
   * ResourceAsset. A when over an IlllusrationsSquareSmall value can therefore list them; being
   * sealed, the interface admits implementers only from the same module and package.
   */
  public sealed interface IlllusrationsSquareSmall : Asset {
    public data object ImSqSDaypartUnchInactive : IlllusrationsSquareSmall {
      /**
       * The name getter returns the snake_case drawable name as a literal on each call; keep it in
       * step with the R.drawable constant below by hand, since nothing in this file ties the two
       * together.
       */
      override val name: String
        get() = "im_sq_s_daypart_unch_inactive"

      /**
       * The id is stored once, when the object is first initialised; unlike name, it is a stored
       * property and not a getter.
       */
      override val resourceId: Int = R.drawable.im_sq_s_daypart_unch_inactive
    }

    public data object ImSqSDelivery : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_delivery"

      override val resourceId: Int = R.drawable.im_sq_s_delivery
    }

    public data object ImSqSDeliveryCancelled : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_delivery_cancelled"

      override val resourceId: Int = R.drawable.im_sq_s_delivery_cancelled
    }

    public data object ImSqSDeliveryCancelledInactive : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_delivery_cancelled_inactive"

      override val resourceId: Int = R.drawable.im_sq_s_delivery_cancelled_inactive
    }

    public data object ImSqSDeliveryDone : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_delivery_done"

      override val resourceId: Int = R.drawable.im_sq_s_delivery_done
    }

    public data object ImSqSDeliveryDoneInactive : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_delivery_done_inactive"

      override val resourceId: Int = R.drawable.im_sq_s_delivery_done_inactive
    }

    public data object ImSqSDeliveryInactive : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_delivery_inactive"

      override val resourceId: Int = R.drawable.im_sq_s_delivery_inactive
    }

    /**
     * The delivery states come as plain, Cancelled, Done and Scheduled, and all of them except
     * Scheduled also have an Inactive form, so asking for scheduled-and-inactive finds no object.
     */
    public data object ImSqSDeliveryScheduled : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_delivery_scheduled"

      override val resourceId: Int = R.drawable.im_sq_s_delivery_scheduled
    }

    public data object ImSqSDriveThru : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_drive_thru"

      override val resourceId: Int = R.drawable.im_sq_s_drive_thru
    }

    public data object ImSqSDriveThruInactive : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_drive_thru_inactive"

      override val resourceId: Int = R.drawable.im_sq_s_drive_thru_inactive
    }

    /**
     * Kiosk and Payment have no Inactive form, unlike DriveThru and Pickup on either side of them.
     */
    public data object ImSqSKiosk : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_kiosk"

      override val resourceId: Int = R.drawable.im_sq_s_kiosk
    }

    public data object ImSqSPayment : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_payment"

      override val resourceId: Int = R.drawable.im_sq_s_payment
    }

    public data object ImSqSPickup : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_pickup"

      override val resourceId: Int = R.drawable.im_sq_s_pickup
    }

    public data object ImSqSPickupInactive : IlllusrationsSquareSmall {
      override val name: String
        get() = "im_sq_s_pickup_inactive"

      override val resourceId: Int = R.drawable.im_sq_s_pickup_inactive
    }
  }

  /**
   * This group mixes drawables from several prefixes (im_c_, il_delivery_, im_l_, il_motion_) and
   * ends with the deprecated nested groups. Its objects extend ResourceAsset and are not declared
   * to implement Illustrations.
   */
  public sealed interface Illustrations : Asset {
    public data object ImCHotspot : ResourceAsset(
      R.drawable.im_c_hotspot,
    )

    public data object ImCOrientation : ResourceAsset(
      R.drawable.im_c_orientation,
    )

    public data object ImCPhotos : ResourceAsset(
      R.drawable.im_c_photos,
    )

    public data object ImCWallet : ResourceAsset(
      R.drawable.im_c_wallet,
    )

    public data object IlDeliveryAllSet : ResourceAsset(
      R.drawable.il_delivery_all_set,
    )

    /**
     * The answer objects cross five keys (Eur, Gbp, Lei, Orange, Rsd) with Green and Red, which
     * gives ten objects, plus four Men variants with their own suffixes. Key Gbp with Red selects
     * IlDeliveryAnswerPGbpRed.
     */
    public data object IlDeliveryAnswerPEurGreen : ResourceAsset(
      R.drawable.il_delivery_answer_p_eur_green,
    )

    public data object IlDeliveryAnswerPEurRed : ResourceAsset(
      R.drawable.il_delivery_answer_p_eur_red,
    )

    public data object IlDeliveryAnswerPGbpGreen : ResourceAsset(
      R.drawable.il_delivery_answer_p_gbp_green,
    )

    public data object IlDeliveryAnswerPGbpRed : ResourceAsset(
      R.drawable.il_delivery_answer_p_gbp_red,
    )

    public data object IlDeliveryAnswerPLeiGreen : ResourceAsset(
      R.drawable.il_delivery_answer_p_lei_green,
    )

    public data object IlDeliveryAnswerPLeiRed : ResourceAsset(
      R.drawable.il_delivery_answer_p_lei_red,
    )

    public data object IlDeliveryAnswerPMenDisrespect : ResourceAsset(
      R.drawable.il_delivery_answer_p_men_disrespect,
    )

    public data object IlDeliveryAnswerPMenOops : ResourceAsset(
      R.drawable.il_delivery_answer_p_men_oops,
    )

    public data object IlDeliveryAnswerPMenThumbs : ResourceAsset(
      R.drawable.il_delivery_answer_p_men_thumbs,
    )

    public data object IlDeliveryAnswerPMenWrongOrder : ResourceAsset(
      R.drawable.il_delivery_answer_p_men_wrong_order,
    )

    public data object IlDeliveryAnswerPOrangeGreen : ResourceAsset(
      R.drawable.il_delivery_answer_p_orange_green,
    )

    public data object IlDeliveryAnswerPOrangeRed : ResourceAsset(
      R.drawable.il_delivery_answer_p_orange_red,
    )

    public data object IlDeliveryAnswerPRsdGreen : ResourceAsset(
      R.drawable.il_delivery_answer_p_rsd_green,
    )

    public data object IlDeliveryAnswerPRsdRed : ResourceAsset(
      R.drawable.il_delivery_answer_p_rsd_red,
    )

    public data object IlDeliveryDefault : ResourceAsset(
      R.drawable.il_delivery_default,
    )

    /**
     * The logout objects use the same five keys as the answer objects, but without a colour: key
     * Lei gives IlDeliveryLogoutLei, and key Orange gives IlDeliveryLogoutOrange.
     */
    public data object IlDeliveryLogoutEur : ResourceAsset(
      R.drawable.il_delivery_logout_eur,
    )

    public data object IlDeliveryLogoutGbp : ResourceAsset(
      R.drawable.il_delivery_logout_gbp,
    )

    public data object IlDeliveryLogoutLei : ResourceAsset(
      R.drawable.il_delivery_logout_lei,
    )

    public data object IlDeliveryLogoutOrange : ResourceAsset(
      R.drawable.il_delivery_logout_orange,
    )

    public data object IlDeliveryLogoutRsd : ResourceAsset(
      R.drawable.il_delivery_logout_rsd,
    )

    public data object IlDeliverySearching : ResourceAsset(
      R.drawable.il_delivery_searching,
    )

    /**
     * The object names spell Favourites while the drawables spell favorites, so a resource search
     * by the object name will not find them.
     */
    public data object ImLFavouritesWarningDelivery : ResourceAsset(
      R.drawable.im_l_favorites_warning_delivery,
    )

    public data object ImLFavouritesWarningDriveThru : ResourceAsset(
      R.drawable.im_l_favorites_warning_drive_thru,
    )

    public data object ImLFavouritesWarningPickUp : ResourceAsset(
      R.drawable.im_l_favorites_warning_pick_up,
    )

    public data object ImLLocationIsSmthEven : ResourceAsset(
      R.drawable.im_l_location_is_smth_even,
    )

    public data object ImLLocationIsSmthOdd : ResourceAsset(
      R.drawable.im_l_location_is_smth_odd,
    )

    /**
     * The One, Two, Three and Something objects reuse the two Smth drawables, so every Even object
     * in this run shares one resource id and every Odd object shares the other. Tell these objects
     * apart by the object itself, not by resourceId.
     */
    public data object ImLLocationIsOneEven : ResourceAsset(
      R.drawable.im_l_location_is_smth_even
    )

    public data object ImLLocationIsOneOdd : ResourceAsset(
      R.drawable.im_l_location_is_smth_odd
    )

    public data object ImLLocationIsTwoEven : ResourceAsset(
      R.drawable.im_l_location_is_smth_even
    )

    public data object ImLLocationIsTwoOdd : ResourceAsset(
      R.drawable.im_l_location_is_smth_odd
    )

    public data object ImLLocationIsThreeEven : ResourceAsset(
      R.drawable.im_l_location_is_smth_even
    )

    public data object ImLLocationIsThreeOdd : ResourceAsset(
      R.drawable.im_l_location_is_smth_odd
    )

    public data object ImLLocationIsSomethingEven : ResourceAsset(
      R.drawable.im_l_location_is_smth_even
    )

    public data object ImLLocationIsSomethingOdd : ResourceAsset(
      R.drawable.im_l_location_is_smth_odd
    )

    public data object ImLMeWarningDelivery : ResourceAsset(
      R.drawable.im_l_me_warning_delivery,
    )

    public data object ImLMeWarningPickUp : ResourceAsset(
      R.drawable.im_l_me_warning_pick_up,
    )

    public data object ImLOopsZeroEven : ResourceAsset(
      R.drawable.im_l_oops_zero_even,
    )

    /**
     * The Odd drawable uses the il_ prefix, not im_l_ like its Even partner, so a search by the
     * im_l_oops prefix misses it.
     */
    public data object ImLOopsZeroOdd : ResourceAsset(
      R.drawable.il_oops_zero_odd
    )

    /**
     * From One to Five, every Even object points at im_l_oops_zero_even and every Odd object at
     * il_oops_zero_odd. The twelve Oops objects therefore resolve to just two drawables; for
     * example, ImLOopsFourOdd and ImLOopsZeroOdd share one id.
     */
    public data object ImLOopsOneEven : ResourceAsset(
      R.drawable.im_l_oops_zero_even
    )

    public data object ImLOopsOneOdd : ResourceAsset(
      R.drawable.il_oops_zero_odd
    )

    public data object ImLOopsTwoEven : ResourceAsset(
      R.drawable.im_l_oops_zero_even
    )

    public data object ImLOopsTwoOdd : ResourceAsset(
      R.drawable.il_oops_zero_odd
    )

    public data object ImLOopsThreeEven : ResourceAsset(
      R.drawable.im_l_oops_zero_even
    )

    public data object ImLOopsThreeOdd : ResourceAsset(
      R.drawable.il_oops_zero_odd
    )

    public data object ImLOopsFourEven : ResourceAsset(
      R.drawable.im_l_oops_zero_even
    )

    public data object ImLOopsFourOdd : ResourceAsset(
      R.drawable.il_oops_zero_odd
    )

    public data object ImLOopsFiveEven : ResourceAsset(
      R.drawable.im_l_oops_zero_even
    )

    public data object ImLOopsFiveOdd : ResourceAsset(
      R.drawable.il_oops_zero_odd
    )

    /**
     * Three motion illustrations: a plain form plus Purp and Red variants, each with its own
     * drawable.
     */
    public data object IlMotionApw : ResourceAsset(
      R.drawable.il_motion_apw,
    )

    public data object IlMotionApwPurp : ResourceAsset(
      R.drawable.il_motion_apw_purp,
    )

    public data object IlMotionApwRed : ResourceAsset(
      R.drawable.il_motion_apw_red,
    )

    @Deprecated("this assets is not need for now until Achievement is done")
    public sealed interface GraphAchievements : Asset {
      // One-line form; First and Second each bind one drawable, and they sit directly in the
      // deprecated group.
      public data object First : ResourceAsset(R.drawable.il_graph_achievements_first)
      public data object Second : ResourceAsset(R.drawable.il_graph_achievements_second)

      // Third extends Asset directly, not GraphAchievements, so a Third value is not a
      // GraphAchievements value. Its own deprecation adds a second message to references made
      // through it.
      @Deprecated("this asset is not need for now until The Receipt is done")
      public sealed interface Third : Asset {
        /**
         * The Even and Odd variants of Third map to the third and third_red drawables.
         */
        public data object Even : ResourceAsset(R.drawable.il_graph_achievements_third)
        public data object Odd : ResourceAsset(R.drawable.il_graph_achievements_third_red)
      }
    }

    /**
     * Deprecated like GraphAchievements, so every reference through NoInternet, including the
     * Connection objects, reports this message as a warning.
     */
    @Deprecated("this assets is not need for now until NoInternet is done")
    public sealed interface NoInternet : Asset {
      /**
       * Connection extends NoInternet and holds an Even and an Odd object, each bound to its own
       * il_internet_connection drawable.
       */
      public sealed interface Connection : NoInternet {
        public data object Even : ResourceAsset(R.drawable.il_internet_connection_even)
        public data object Odd : ResourceAsset(R.drawable.il_internet_connection_odd)
      }
    }
  }

  /**
   * The empty companion gives Assets a receiver for extension members: other code can declare fun
   * Assets.Companion.x() and call it as Assets.x(). It holds no state of its own.
   */
  public companion object {}
}
