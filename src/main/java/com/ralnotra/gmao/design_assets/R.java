package com.ralnotra.gmao.design_assets;

public final class R {
  public static final class drawable {
    public static int apple;

    public static int apple_pay;

    public static int arches_active;

    public static int arches_inactive;

    public static int arrow_left;

    public static int arrow_right;

    public static int bag;

    public static int bag_active;

    public static int bag_with_coins;

    public static int bag_with_speed_lines;

    public static int big_mac;

    public static int bimpli;

    public static int birthday_cake;

    public static int car_drive_thru;

    public static int cash;

    public static int checkmark;

    public static int cheques_vacances_connect;

    public static int chevron_down;

    public static int chevron_left;

    public static int chevron_right;

    public static int close;

    public static int close_in_circle;

    public static int coins;

    public static int coins_wide;

    public static int combo_meal;

    public static int counter;

    public static int credit_card;

    public static int curbside_sign;

    public static int envelope_with_logo;

    public static int error;

    public static int external_link;

    public static int facebook;

    public static int fries_active;

    public static int fries_empty;

    public static int fries_inactive;

    public static int google;

    public static int google_maps;

    public static int google_maps_outline;

    public static int google_pay;

    public static int heart;

    public static int heart_filled;

    public static int information;

    public static int key_with_logo;

    public static int language;

    public static int loader;

    public static int location_filled;

    public static int location_unknown;

    public static int lock;

    public static int loyalty_halfcoin;

    public static int loyalty_halfcoin_active;

    public static int loyalty_halfcoin_inactive;

    public static int map_marker;

    public static int map_pin_active;

    public static int map_pin_inactive;

    public static int map_pin_with_logo;

    public static int mastercard;

    public static int menu;

    public static int minus;

    public static int mobile_phone;

    public static int moon_and_cloud;

    public static int moon_and_cloud_filled;

    public static int my_m_rewards_logo;

    public static int paypal;

    public static int pencil;

    public static int placeholder_meal;

    public static int plus;

    public static int pluxee;

    public static int qr_code;

    public static int qr_code_active;

    public static int qr_code_inactive;

    public static int question_mark;

    public static int receipt;

    public static int restaurant;

    public static int restaurant_with_pin;

    public static int scooter_delivery;

    public static int sliders;

    public static int stacked_coins;

    public static int sun;

    public static int sun_and_cloud;

    public static int sun_filled;

    public static int table;

    public static int table_with_food;

    public static int table_with_number;

    public static int tag;

    public static int tag_with_logo;

    public static int trashcan;

    public static int tray;

    public static int tray_empty;

    public static int updejeuner;

    public static int user;

    public static int venmo;

    public static int visa;

    public static int walk_up;

    public static int warning;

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
