package com.ralnotra.gmao.design_assets;

public final class R {
  public static final class drawable {
    public static int apple = 2131231261;

    public static int apple_pay = 2131231263;

    public static int arches_active = 2131231264;

    public static int arches_inactive = 2131231265;

    public static int arrow_left = 2131231266;

    public static int arrow_right = 2131231267;

    public static int bag = 2131231272;

    public static int bag_active = 2131231273;

    public static int bag_with_coins = 2131231274;

    public static int bag_with_speed_lines = 2131231275;

    public static int big_mac = 2131231301;

    public static int bimpli = 2131231302;

    public static int birthday_cake = 2131231303;

    public static int car_drive_thru = 2131231319;

    public static int cash = 2131231323;

    public static int checkmark = 2131231326;

    public static int cheques_vacances_connect = 2131231327;

    public static int chevron_down = 2131231328;

    public static int chevron_left = 2131231329;

    public static int chevron_right = 2131231330;

    public static int close = 2131231332;

    public static int close_in_circle = 2131231333;

    public static int coins = 2131231334;

    public static int coins_wide = 2131231335;

    public static int combo_meal = 2131231355;

    public static int counter = 2131231377;

    public static int credit_card = 2131231378;

    public static int curbside_sign = 2131231379;

    public static int envelope_with_logo = 2131231398;

    public static int error = 2131231399;

    public static int external_link = 2131231482;

    public static int facebook = 2131231483;

    public static int fries_active = 2131231738;

    public static int fries_empty = 2131231739;

    public static int fries_inactive = 2131231740;

    public static int google = 2131231742;

    public static int google_maps = 2131231743;

    public static int google_maps_outline = 2131231745;

    public static int google_pay = 2131231746;

    public static int heart = 2131231770;

    public static int heart_filled = 2131231771;

    public static int information = 2131232851;

    public static int key_with_logo = 2131232852;

    public static int language = 2131232853;

    public static int loader = 2131232856;

    public static int location_filled = 2131232857;

    public static int location_unknown = 2131232859;

    public static int lock = 2131232860;

    public static int loyalty_halfcoin = 2131232864;

    public static int loyalty_halfcoin_active = 2131232865;

    public static int loyalty_halfcoin_inactive = 2131232866;

    public static int map_marker = 2131232897;

    public static int map_pin_active = 2131232898;

    public static int map_pin_inactive = 2131232906;

    public static int map_pin_with_logo = 2131232919;

    public static int mastercard = 2131232920;

    public static int menu = 2131233008;

    public static int minus = 2131233010;

    public static int mobile_phone = 2131233011;

    public static int moon_and_cloud = 2131233013;

    public static int moon_and_cloud_filled = 2131233014;

    public static int my_m_rewards_logo = 2131233052;

    public static int paypal = 2131233223;

    public static int pencil = 2131233224;

    public static int placeholder_meal = 2131233234;

    public static int plus = 2131233242;

    public static int pluxee = 2131233243;

    public static int qr_code = 2131233247;

    public static int qr_code_active = 2131233248;

    public static int qr_code_inactive = 2131233249;

    public static int question_mark = 2131233254;

    public static int receipt = 2131233258;

    public static int restaurant = 2131233260;

    public static int restaurant_with_pin = 2131233261;

    public static int scooter_delivery = 2131233266;

    public static int sliders = 2131233277;

    public static int stacked_coins = 2131233279;

    public static int sun = 2131233282;

    public static int sun_and_cloud = 2131233283;

    public static int sun_filled = 2131233284;

    public static int table = 2131233285;

    public static int table_with_food = 2131233286;

    public static int table_with_number = 2131233287;

    public static int tag = 2131233288;

    public static int tag_with_logo = 2131233289;

    public static int trashcan = 2131233298;

    public static int tray = 2131233299;

    public static int tray_empty = 2131233300;

    public static int updejeuner = 2131233303;

    public static int user = 2131233304;

    public static int venmo = 2131233306;

    public static int visa = 2131233311;

    public static int walk_up = 2131233313;

    public static int warning = 2131233316;

    public static int accepted = 2131233792;

    public static int apple_bottle = 2131233793;

    public static int apple_mugok = 2131233794;

    public static int archived = 2131233795;

    public static int bell_off = 2131233796;

    public static int bell_on = 2131233797;

    public static int capucino = 2131233798;

    public static int chevron_up = 2131233799;

    public static int cog = 2131233800;

    public static int cog_filled = 2131233801;

    public static int completed = 2131233802;

    public static int denied = 2131233803;

    public static int grid_filled = 2131233804;

    public static int halbtee = 2131233805;

    public static int hamburger = 2131233806;

    public static int home = 2131233807;

    public static int home_filled = 2131233808;

    public static int idle = 2131233809;

    public static int kleiner_latte = 2131233810;

    public static int kleiner_latte_ulmen_mugok = 2131233811;

    public static int location_pin = 2131233812;

    public static int magnifying_glass = 2131233813;

    public static int magnifying_glass_filled = 2131233814;

    public static int milk = 2131233815;

    public static int note_filled = 2131233816;

    public static int pin = 2131233817;

    public static int proposed = 2131233818;

    public static int schwarzert_tee = 2131233819;

    public static int sparkles = 2131233820;

    public static int star = 2131233821;

    public static int unlock = 2131233822;

    public static int unsynced = 2131233823;

    public static int writings = 2131233824;

    public static int switch_ = 2131233825;

    static {
      apple = 2131231261;
      apple_pay = 2131231263;
      arches_active = 2131231264;
      arches_inactive = 2131231265;
      arrow_left = 2131231266;
      arrow_right = 2131231267;
      bag = 2131231272;
      bag_active = 2131231273;
      bag_with_coins = 2131231274;
      bag_with_speed_lines = 2131231275;
      big_mac = 2131231301;
      bimpli = 2131231302;
      birthday_cake = 2131231303;
      car_drive_thru = 2131231319;
      cash = 2131231323;
      checkmark = 2131231326;
      cheques_vacances_connect = 2131231327;
      chevron_down = 2131231328;
      chevron_left = 2131231329;
      chevron_right = 2131231330;
      close = 2131231332;
      close_in_circle = 2131231333;
      coins = 2131231334;
      coins_wide = 2131231335;
      combo_meal = 2131231355;
      counter = 2131231377;
      credit_card = 2131231378;
      curbside_sign = 2131231379;
      envelope_with_logo = 2131231398;
      error = 2131231399;
      external_link = 2131231482;
      facebook = 2131231483;
      fries_active = 2131231738;
      fries_empty = 2131231739;
      fries_inactive = 2131231740;
      google = 2131231742;
      google_maps = 2131231743;
      google_maps_outline = 2131231745;
      google_pay = 2131231746;
      heart = 2131231770;
      heart_filled = 2131231771;
      information = 2131232851;
      key_with_logo = 2131232852;
      language = 2131232853;
      loader = 2131232856;
      location_filled = 2131232857;
      location_unknown = 2131232859;
      lock = 2131232860;
      loyalty_halfcoin = 2131232864;
      loyalty_halfcoin_active = 2131232865;
      loyalty_halfcoin_inactive = 2131232866;
      map_marker = 2131232897;
      map_pin_active = 2131232898;
      map_pin_inactive = 2131232906;
      map_pin_with_logo = 2131232919;
      mastercard = 2131232920;
      menu = 2131233008;
      minus = 2131233010;
      mobile_phone = 2131233011;
      moon_and_cloud = 2131233013;
      moon_and_cloud_filled = 2131233014;
      my_m_rewards_logo = 2131233052;
      paypal = 2131233223;
      pencil = 2131233224;
      placeholder_meal = 2131233234;
      plus = 2131233242;
      pluxee = 2131233243;
      qr_code = 2131233247;
      qr_code_active = 2131233248;
      qr_code_inactive = 2131233249;
      question_mark = 2131233254;
      receipt = 2131233258;
      restaurant = 2131233260;
      restaurant_with_pin = 2131233261;
      scooter_delivery = 2131233266;
      sliders = 2131233277;
      stacked_coins = 2131233279;
      sun = 2131233282;
      sun_and_cloud = 2131233283;
      sun_filled = 2131233284;
      table = 2131233285;
      table_with_food = 2131233286;
      table_with_number = 2131233287;
      tag = 2131233288;
      tag_with_logo = 2131233289;
      trashcan = 2131233298;
      tray = 2131233299;
      tray_empty = 2131233300;
      updejeuner = 2131233303;
      user = 2131233304;
      venmo = 2131233306;
      visa = 2131233311;
      walk_up = 2131233313;
      warning = 2131233316;
    }

    private drawable() {
    }
  }
}
