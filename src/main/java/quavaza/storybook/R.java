package quavaza.storybook;

public final class R {
    public static final class attr {
        private attr() {}

        
        public static int action = 2130968578;
        
        public static int alpha = 2130968648;
        
        public static int argType = 2130968665;
        
        public static int data = 2130969035;
        
        public static int dataPattern = 2130969036;
        
        public static int destination = 2130969053;
        
        public static int enterAnim = 2130969130;
        
        public static int exitAnim = 2130969144;
        
        public static int font = 2130969245;
        
        public static int fontProviderAuthority = 2130969247;
        
        public static int fontProviderCerts = 2130969248;
        
        public static int fontProviderFallbackQuery = 2130969249;
        
        public static int fontProviderFetchStrategy = 2130969250;
        
        public static int fontProviderFetchTimeout = 2130969251;
        
        public static int fontProviderPackage = 2130969252;
        
        public static int fontProviderQuery = 2130969253;
        
        public static int fontProviderSystemFontFamily = 2130969254;
        
        public static int fontStyle = 2130969255;
        
        public static int fontVariationSettings = 2130969256;
        
        public static int fontWeight = 2130969257;
        
        public static int graph = 2130969270;
        
        public static int lStar = 2130969399;
        
        public static int launchSingleTop = 2130969413;
        
        public static int mimeType = 2130969639;
        
        public static int navGraph = 2130969705;
        
        public static int nestedScrollViewStyle = 2130969714;
        
        public static int nullable = 2130969717;
        
        public static int popEnterAnim = 2130969822;
        
        public static int popExitAnim = 2130969823;
        
        public static int popUpTo = 2130969824;
        
        public static int popUpToInclusive = 2130969825;
        
        public static int popUpToSaveState = 2130969826;
        
        public static int queryPatterns = 2130969867;
        
        public static int restoreState = 2130969888;
        
        public static int route = 2130969896;
        
        public static int shortcutMatchRequired = 2130969950;
        
        public static int startDestination = 2130970018;
        
        public static int targetPackage = 2130970107;
        
        public static int ttcIndex = 2130970290;
        
        public static int uri = 2130970302;
    }

    public static final class color {
        private color() {}

        
        public static int androidx_core_ripple_material_light = 2131099721;
        
        public static int androidx_core_secondary_text_default_material_light = 2131099722;
        
        public static int call_notification_answer_color = 2131099752;
        
        public static int call_notification_decline_color = 2131099753;
        
        public static int notification_action_color_filter = 2131100982;
        
        public static int notification_icon_bg_color = 2131100983;
        
        public static int vector_tint_color = 2131101450;
        
        public static int vector_tint_theme_color = 2131101451;
    }

    public static final class dimen {
        private dimen() {}

        
        public static int compat_button_inset_horizontal_material = 2131165380;
        
        public static int compat_button_inset_vertical_material = 2131165381;
        
        public static int compat_button_padding_horizontal_material = 2131165382;
        
        public static int compat_button_padding_vertical_material = 2131165383;
        
        public static int compat_control_corner_material = 2131165384;
        
        public static int compat_notification_large_icon_max_height = 2131165385;
        
        public static int compat_notification_large_icon_max_width = 2131165386;
        
        public static int notification_action_icon_size = 2131166451;
        
        public static int notification_action_text_size = 2131166452;
        
        public static int notification_big_circle_margin = 2131166453;
        
        public static int notification_content_margin_start = 2131166454;
        
        public static int notification_large_icon_height = 2131166455;
        
        public static int notification_large_icon_width = 2131166456;
        
        public static int notification_main_column_padding_top = 2131166457;
        
        public static int notification_media_narrow_margin = 2131166458;
        
        public static int notification_right_icon_size = 2131166459;
        
        public static int notification_right_side_padding_top = 2131166460;
        
        public static int notification_small_icon_background_padding = 2131166461;
        
        public static int notification_small_icon_size_as_large = 2131166462;
        
        public static int notification_subtext_size = 2131166463;
        
        public static int notification_top_pad = 2131166464;
        
        public static int notification_top_pad_large_text = 2131166465;
    }

    public static final class drawable {
        private drawable() {}

        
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
        
        public static int flag_ac = 2131231484;
        
        public static int flag_ad = 2131231485;
        
        public static int flag_ae = 2131231486;
        
        public static int flag_af = 2131231487;
        
        public static int flag_ag = 2131231488;
        
        public static int flag_ai = 2131231489;
        
        public static int flag_al = 2131231490;
        
        public static int flag_am = 2131231491;
        
        public static int flag_ao = 2131231492;
        
        public static int flag_aq = 2131231493;
        
        public static int flag_ar = 2131231494;
        
        public static int flag_as = 2131231495;
        
        public static int flag_at = 2131231496;
        
        public static int flag_au = 2131231497;
        
        public static int flag_aw = 2131231498;
        
        public static int flag_ax = 2131231499;
        
        public static int flag_az = 2131231500;
        
        public static int flag_ba = 2131231501;
        
        public static int flag_bb = 2131231502;
        
        public static int flag_bd = 2131231503;
        
        public static int flag_be = 2131231504;
        
        public static int flag_bf = 2131231505;
        
        public static int flag_bg = 2131231506;
        
        public static int flag_bh = 2131231507;
        
        public static int flag_bi = 2131231508;
        
        public static int flag_bj = 2131231509;
        
        public static int flag_bl = 2131231510;
        
        public static int flag_bm = 2131231511;
        
        public static int flag_bn = 2131231512;
        
        public static int flag_bo = 2131231513;
        
        public static int flag_bq = 2131231514;
        
        public static int flag_br = 2131231515;
        
        public static int flag_bs = 2131231516;
        
        public static int flag_bt = 2131231517;
        
        public static int flag_bv = 2131231518;
        
        public static int flag_bw = 2131231519;
        
        public static int flag_by = 2131231520;
        
        public static int flag_bz = 2131231521;
        
        public static int flag_ca = 2131231522;
        
        public static int flag_cc = 2131231523;
        
        public static int flag_cd = 2131231524;
        
        public static int flag_cf = 2131231525;
        
        public static int flag_cg = 2131231526;
        
        public static int flag_ch = 2131231527;
        
        public static int flag_ci = 2131231528;
        
        public static int flag_ck = 2131231529;
        
        public static int flag_cl = 2131231530;
        
        public static int flag_cm = 2131231531;
        
        public static int flag_cn = 2131231532;
        
        public static int flag_co = 2131231533;
        
        public static int flag_cr = 2131231534;
        
        public static int flag_cu = 2131231535;
        
        public static int flag_cv = 2131231536;
        
        public static int flag_cw = 2131231537;
        
        public static int flag_cx = 2131231538;
        
        public static int flag_cy = 2131231539;
        
        public static int flag_cz = 2131231540;
        
        public static int flag_de = 2131231541;
        
        public static int flag_dj = 2131231542;
        
        public static int flag_dk = 2131231543;
        
        public static int flag_dm = 2131231544;
        
        public static int flag_do = 2131231545;
        
        public static int flag_dz = 2131231546;
        
        public static int flag_ec = 2131231547;
        
        public static int flag_ee = 2131231548;
        
        public static int flag_eg = 2131231549;
        
        public static int flag_eh = 2131231550;
        
        public static int flag_er = 2131231551;
        
        public static int flag_es = 2131231552;
        
        public static int flag_et = 2131231553;
        
        public static int flag_eu = 2131231554;
        
        public static int flag_fi = 2131231555;
        
        public static int flag_fj = 2131231556;
        
        public static int flag_fk = 2131231557;
        
        public static int flag_fm = 2131231558;
        
        public static int flag_fo = 2131231559;
        
        public static int flag_fr = 2131231560;
        
        public static int flag_ga = 2131231561;
        
        public static int flag_gb = 2131231562;
        
        public static int flag_gd = 2131231563;
        
        public static int flag_ge = 2131231564;
        
        public static int flag_gf = 2131231565;
        
        public static int flag_gg = 2131231566;
        
        public static int flag_gh = 2131231567;
        
        public static int flag_gi = 2131231568;
        
        public static int flag_gl = 2131231569;
        
        public static int flag_gm = 2131231570;
        
        public static int flag_gn = 2131231571;
        
        public static int flag_gp = 2131231572;
        
        public static int flag_gq = 2131231573;
        
        public static int flag_gr = 2131231574;
        
        public static int flag_gs = 2131231575;
        
        public static int flag_gt = 2131231576;
        
        public static int flag_gu = 2131231577;
        
        public static int flag_gw = 2131231578;
        
        public static int flag_gy = 2131231579;
        
        public static int flag_hk = 2131231580;
        
        public static int flag_hm = 2131231581;
        
        public static int flag_hn = 2131231582;
        
        public static int flag_hr = 2131231583;
        
        public static int flag_ht = 2131231584;
        
        public static int flag_hu = 2131231585;
        
        public static int flag_id = 2131231586;
        
        public static int flag_ie = 2131231587;
        
        public static int flag_il = 2131231588;
        
        public static int flag_im = 2131231589;
        
        public static int flag_in = 2131231590;
        
        public static int flag_io = 2131231591;
        
        public static int flag_iq = 2131231592;
        
        public static int flag_ir = 2131231593;
        
        public static int flag_is = 2131231594;
        
        public static int flag_it = 2131231595;
        
        public static int flag_je = 2131231596;
        
        public static int flag_jm = 2131231597;
        
        public static int flag_jo = 2131231598;
        
        public static int flag_jp = 2131231599;
        
        public static int flag_ke = 2131231600;
        
        public static int flag_kg = 2131231601;
        
        public static int flag_kh = 2131231602;
        
        public static int flag_ki = 2131231603;
        
        public static int flag_km = 2131231604;
        
        public static int flag_kn = 2131231605;
        
        public static int flag_kp = 2131231606;
        
        public static int flag_kr = 2131231607;
        
        public static int flag_kw = 2131231608;
        
        public static int flag_ky = 2131231609;
        
        public static int flag_kz = 2131231610;
        
        public static int flag_la = 2131231611;
        
        public static int flag_lb = 2131231612;
        
        public static int flag_lc = 2131231613;
        
        public static int flag_li = 2131231614;
        
        public static int flag_lk = 2131231615;
        
        public static int flag_lr = 2131231616;
        
        public static int flag_ls = 2131231617;
        
        public static int flag_lt = 2131231618;
        
        public static int flag_lu = 2131231619;
        
        public static int flag_lv = 2131231620;
        
        public static int flag_ly = 2131231621;
        
        public static int flag_ma = 2131231622;
        
        public static int flag_mc = 2131231623;
        
        public static int flag_md = 2131231624;
        
        public static int flag_me = 2131231625;
        
        public static int flag_mf = 2131231626;
        
        public static int flag_mg = 2131231627;
        
        public static int flag_mh = 2131231628;
        
        public static int flag_mk = 2131231629;
        
        public static int flag_ml = 2131231630;
        
        public static int flag_mm = 2131231631;
        
        public static int flag_mn = 2131231632;
        
        public static int flag_mo = 2131231633;
        
        public static int flag_mp = 2131231634;
        
        public static int flag_mq = 2131231635;
        
        public static int flag_mr = 2131231636;
        
        public static int flag_ms = 2131231637;
        
        public static int flag_mt = 2131231638;
        
        public static int flag_mu = 2131231639;
        
        public static int flag_mv = 2131231640;
        
        public static int flag_mw = 2131231641;
        
        public static int flag_mx = 2131231642;
        
        public static int flag_my = 2131231643;
        
        public static int flag_mz = 2131231644;
        
        public static int flag_na = 2131231645;
        
        public static int flag_nc = 2131231646;
        
        public static int flag_ne = 2131231647;
        
        public static int flag_nf = 2131231648;
        
        public static int flag_ng = 2131231649;
        
        public static int flag_ni = 2131231650;
        
        public static int flag_nl = 2131231651;
        
        public static int flag_no = 2131231652;
        
        public static int flag_np = 2131231653;
        
        public static int flag_nr = 2131231654;
        
        public static int flag_nu = 2131231655;
        
        public static int flag_nz = 2131231656;
        
        public static int flag_om = 2131231657;
        
        public static int flag_pa = 2131231658;
        
        public static int flag_pe = 2131231659;
        
        public static int flag_pf = 2131231660;
        
        public static int flag_pg = 2131231661;
        
        public static int flag_ph = 2131231662;
        
        public static int flag_pk = 2131231663;
        
        public static int flag_pl = 2131231664;
        
        public static int flag_pm = 2131231666;
        
        public static int flag_pn = 2131231667;
        
        public static int flag_pr = 2131231668;
        
        public static int flag_ps = 2131231669;
        
        public static int flag_pt = 2131231670;
        
        public static int flag_pw = 2131231671;
        
        public static int flag_py = 2131231672;
        
        public static int flag_qa = 2131231673;
        
        public static int flag_re = 2131231674;
        
        public static int flag_ro = 2131231675;
        
        public static int flag_rs = 2131231676;
        
        public static int flag_ru = 2131231677;
        
        public static int flag_rw = 2131231678;
        
        public static int flag_sa = 2131231679;
        
        public static int flag_sb = 2131231680;
        
        public static int flag_sc = 2131231681;
        
        public static int flag_sd = 2131231682;
        
        public static int flag_se = 2131231683;
        
        public static int flag_sg = 2131231684;
        
        public static int flag_sh = 2131231685;
        
        public static int flag_si = 2131231686;
        
        public static int flag_sj = 2131231687;
        
        public static int flag_sk = 2131231688;
        
        public static int flag_sl = 2131231689;
        
        public static int flag_sm = 2131231690;
        
        public static int flag_sn = 2131231691;
        
        public static int flag_so = 2131231692;
        
        public static int flag_sr = 2131231693;
        
        public static int flag_ss = 2131231694;
        
        public static int flag_st = 2131231695;
        
        public static int flag_sv = 2131231696;
        
        public static int flag_sx = 2131231697;
        
        public static int flag_sy = 2131231698;
        
        public static int flag_sz = 2131231699;
        
        public static int flag_ta = 2131231700;
        
        public static int flag_tc = 2131231701;
        
        public static int flag_td = 2131231702;
        
        public static int flag_tf = 2131231703;
        
        public static int flag_tg = 2131231704;
        
        public static int flag_th = 2131231705;
        
        public static int flag_tj = 2131231706;
        
        public static int flag_tk = 2131231707;
        
        public static int flag_tl = 2131231708;
        
        public static int flag_tm = 2131231709;
        
        public static int flag_tn = 2131231710;
        
        public static int flag_to = 2131231711;
        
        public static int flag_tr = 2131231712;
        
        public static int flag_tt = 2131231713;
        
        public static int flag_tv = 2131231714;
        
        public static int flag_tw = 2131231715;
        
        public static int flag_tz = 2131231716;
        
        public static int flag_ua = 2131231717;
        
        public static int flag_ug = 2131231718;
        
        public static int flag_us = 2131231719;
        
        public static int flag_uy = 2131231720;
        
        public static int flag_uz = 2131231721;
        
        public static int flag_va = 2131231722;
        
        public static int flag_vc = 2131231723;
        
        public static int flag_ve = 2131231724;
        
        public static int flag_vg = 2131231725;
        
        public static int flag_vi = 2131231726;
        
        public static int flag_vn = 2131231727;
        
        public static int flag_vu = 2131231728;
        
        public static int flag_wf = 2131231729;
        
        public static int flag_ws = 2131231730;
        
        public static int flag_xk = 2131231731;
        
        public static int flag_ye = 2131231732;
        
        public static int flag_yt = 2131231733;
        
        public static int flag_za = 2131231734;
        
        public static int flag_zm = 2131231735;
        
        public static int flag_zw = 2131231736;
        
        public static int flagplaceholder = 2131231737;
        
        public static int fries_active = 2131231738;
        
        public static int fries_empty = 2131231739;
        
        public static int fries_inactive = 2131231740;
        
        public static int google = 2131231742;
        
        public static int google_maps = 2131231743;
        
        public static int google_maps_outline = 2131231745;
        
        public static int google_pay = 2131231746;
        
        public static int heart = 2131231770;
        
        public static int heart_filled = 2131231771;
        
        public static int ic_a11y_default_32 = 2131231774;
        
        public static int ic_a11y_filled_32 = 2131231775;
        
        public static int ic_accessibility_default_32 = 2131231776;
        
        public static int ic_accessibility_filled_32 = 2131231777;
        
        public static int ic_add_default_32 = 2131231779;
        
        public static int ic_address_default_32 = 2131231782;
        
        public static int ic_address_filled_32 = 2131231783;
        
        public static int ic_alert_default_32 = 2131231786;
        
        public static int ic_alert_filled_32 = 2131231787;
        
        public static int ic_ar_default_32 = 2131231789;
        
        public static int ic_ar_filled_32 = 2131231790;
        
        public static int ic_arch_card_default_32 = 2131231792;
        
        public static int ic_arch_card_filled_32 = 2131231793;
        
        public static int ic_arrow_left_default_32 = 2131231796;
        
        public static int ic_arrow_right_default_32 = 2131231797;
        
        public static int ic_arrow_up_left_default_32 = 2131231799;
        
        public static int ic_bag_default_32 = 2131231801;
        
        public static int ic_bag_filled_32 = 2131231802;
        
        public static int ic_bar_code_default_32 = 2131231803;
        
        public static int ic_bar_code_filled_32 = 2131231804;
        
        public static int ic_blocker_default_32 = 2131231807;
        
        public static int ic_blocker_filled_32 = 2131231808;
        
        public static int ic_briefcase_default_32 = 2131231810;
        
        public static int ic_briefcase_filled_32 = 2131231811;
        
        public static int ic_calendar_default_32 = 2131231813;
        
        public static int ic_calendar_filled_32 = 2131231814;
        
        public static int ic_call_answer = 2131231815;
        
        public static int ic_call_answer_low = 2131231816;
        
        public static int ic_call_answer_video = 2131231817;
        
        public static int ic_call_answer_video_low = 2131231818;
        
        public static int ic_call_decline = 2131231819;
        
        public static int ic_call_decline_low = 2131231820;
        
        public static int ic_charging_default_32 = 2131231824;
        
        public static int ic_charging_filled_32 = 2131231825;
        
        public static int ic_chat_default_32 = 2131231827;
        
        public static int ic_chat_filled_32 = 2131231828;
        
        public static int ic_check_default_32 = 2131231829;
        
        public static int ic_check_filled_32 = 2131231830;
        
        public static int ic_chevron_down_default_32 = 2131231834;
        
        public static int ic_chevron_left_default_32 = 2131231836;
        
        public static int ic_chevron_right = 2131231838;
        
        public static int ic_chevron_right_default_32 = 2131231839;
        
        public static int ic_chevron_up_default_32 = 2131231841;
        
        public static int ic_close_default_32 = 2131231847;
        
        public static int ic_cold_kiosk_default_32 = 2131231850;
        
        public static int ic_cold_kiosk_filled_32 = 2131231851;
        
        public static int ic_copy_default_32 = 2131231860;
        
        public static int ic_counter_default_32 = 2131231863;
        
        public static int ic_counter_filled_32 = 2131231864;
        
        public static int ic_curbside_default_32 = 2131231867;
        
        public static int ic_curbside_filled_32 = 2131231868;
        
        public static int ic_deal_flash_16 = 2131231878;
        
        public static int ic_deal_generic_16 = 2131231879;
        
        public static int ic_deal_local_16 = 2131231880;
        
        public static int ic_deal_mobile_16 = 2131231881;
        
        public static int ic_deal_popular_16 = 2131231882;
        
        public static int ic_deal_timeout_16 = 2131231883;
        
        public static int ic_deal_vegetarian_16 = 2131231884;
        
        public static int ic_deals_default_32 = 2131231886;
        
        public static int ic_deals_filled_32 = 2131231887;
        
        public static int ic_delivery_default_32 = 2131231892;
        
        public static int ic_delivery_filled_32 = 2131231894;
        
        public static int ic_delivery_instructions_alt2_default_32 = 2131231897;
        
        public static int ic_delivery_instructions_alt2_filled_32 = 2131231898;
        
        public static int ic_delivery_instructions_default_32 = 2131231899;
        
        public static int ic_delivery_instructions_filled_32 = 2131231900;
        
        public static int ic_directions_default_32 = 2131231909;
        
        public static int ic_discover_default_32 = 2131231911;
        
        public static int ic_discover_filled_32 = 2131231912;
        
        public static int ic_drive_thru_default_32 = 2131231915;
        
        public static int ic_drive_thru_filled_32 = 2131231916;
        
        public static int ic_eat_in_default_32 = 2131231918;
        
        public static int ic_eat_in_filled_32 = 2131231919;
        
        public static int ic_edit_default_32 = 2131231921;
        
        public static int ic_edit_filled_32 = 2131231922;
        
        public static int ic_email_default_32 = 2131231924;
        
        public static int ic_email_filled_32 = 2131231925;
        
        public static int ic_external_link_default_32 = 2131231930;
        
        public static int ic_favorite_default_32 = 2131231933;
        
        public static int ic_favorite_filled_32 = 2131231934;
        
        public static int ic_filter_active_32 = 2131231938;
        
        public static int ic_find_me_android_default_32 = 2131231940;
        
        public static int ic_find_me_android_no_permission_32 = 2131231941;
        
        public static int ic_find_me_default_32 = 2131231942;
        
        public static int ic_find_me_filled_32 = 2131231943;
        
        public static int ic_find_me_ios_default_32 = 2131231944;
        
        public static int ic_find_me_ios_filled_32 = 2131231945;
        
        public static int ic_find_me_ios_no_permission_32 = 2131231946;
        
        public static int ic_flash_default_32 = 2131231947;
        
        public static int ic_flash_filled_32 = 2131231948;
        
        public static int ic_food_default_32 = 2131231950;
        
        public static int ic_food_filled_32 = 2131231951;
        
        public static int ic_food_preference_default_32 = 2131231953;
        
        public static int ic_food_preference_filled_32 = 2131231954;
        
        public static int ic_football_default_32 = 2131231956;
        
        public static int ic_football_filled_32 = 2131231957;
        
        public static int ic_fries_default_32 = 2131231959;
        
        public static int ic_fries_filled_32 = 2131231960;
        
        public static int ic_generic_default_32 = 2131231965;
        
        public static int ic_generic_filled_32 = 2131231966;
        
        public static int ic_gift_card_default_32 = 2131231968;
        
        public static int ic_gift_card_filled_32 = 2131231969;
        
        public static int ic_hamburger_default_32 = 2131231970;
        
        public static int ic_hide_default_32 = 2131231973;
        
        public static int ic_hide_filled_32 = 2131231974;
        
        public static int ic_information_default_32 = 2131231977;
        
        public static int ic_information_filled_32 = 2131231978;
        
        public static int ic_invoice_default_32 = 2131231983;
        
        public static int ic_invoice_filled_32 = 2131231984;
        
        public static int ic_keypad_default_32 = 2131231987;
        
        public static int ic_keypad_filled_32 = 2131231988;
        
        public static int ic_kiosk_default_32 = 2131231990;
        
        public static int ic_kiosk_filled_32 = 2131231991;
        
        public static int ic_language_default_32 = 2131231992;
        
        public static int ic_language_filled_32 = 2131231993;
        
        public static int ic_leave_at_door_default_32 = 2131231996;
        
        public static int ic_leave_at_door_filled_32 = 2131231997;
        
        public static int ic_light_bulb_default_32 = 2131231998;
        
        public static int ic_light_bulb_filled_32 = 2131231999;
        
        public static int ic_light_off_bulb_default_32 = 2131232000;
        
        public static int ic_light_off_bulb_filled_32 = 2131232001;
        
        public static int ic_link_arrow = 2131232002;
        
        public static int ic_link_directions_16 = 2131232003;
        
        public static int ic_link_external_link_16 = 2131232004;
        
        public static int ic_list_default_32 = 2131232005;
        
        public static int ic_list_filled_32 = 2131232006;
        
        public static int ic_list_search_default_32 = 2131232007;
        
        public static int ic_local_advent_calendar_default_32 = 2131232009;
        
        public static int ic_local_advent_calendar_filled_32 = 2131232010;
        
        public static int ic_local_back2schoo_default_32l = 2131232011;
        
        public static int ic_local_back2school_filled_32 = 2131232013;
        
        public static int ic_local_big_mac_bingo_default_32 = 2131232015;
        
        public static int ic_local_big_mac_bingo_filled_32 = 2131232016;
        
        public static int ic_local_campaign_humorspel_default_32 = 2131232018;
        
        public static int ic_local_campaign_humorspel_filled_32 = 2131232019;
        
        public static int ic_local_easteregg_default_32 = 2131232021;
        
        public static int ic_local_easteregg_filled_32 = 2131232022;
        
        public static int ic_local_halal_default_32 = 2131232024;
        
        public static int ic_local_halal_filled_32 = 2131232025;
        
        public static int ic_local_monopoly_default_32 = 2131232026;
        
        public static int ic_local_monopoly_filled_32 = 2131232027;
        
        public static int ic_local_mood_default_32 = 2131232029;
        
        public static int ic_local_mood_filled_32 = 2131232030;
        
        public static int ic_local_snoozeloose_default_32 = 2131232032;
        
        public static int ic_local_snoozeloose_filled_32 = 2131232033;
        
        public static int ic_local_sommerchancen_default_32 = 2131232035;
        
        public static int ic_local_sommerchancen_filled_32 = 2131232036;
        
        public static int ic_location_default_32 = 2131232040;
        
        public static int ic_location_filled_32 = 2131232041;
        
        public static int ic_location_no_mobile_order_32 = 2131232042;
        
        public static int ic_log_out_default_32 = 2131232044;
        
        public static int ic_log_out_filled_32 = 2131232045;
        
        public static int ic_logo_default_32 = 2131232048;
        
        public static int ic_logo_filled_32 = 2131232049;
        
        public static int ic_map_default_32 = 2131232056;
        
        public static int ic_map_filled_32 = 2131232057;
        
        public static int ic_mccafe_default_32 = 2131232061;
        
        public static int ic_mccafe_filled_32 = 2131232062;
        
        public static int ic_mcdelivery_default_32 = 2131232064;
        
        public static int ic_mcdelivery_filled_32 = 2131232065;
        
        public static int ic_meal_default_32 = 2131232066;
        
        public static int ic_meal_filled_32 = 2131232067;
        
        public static int ic_meet_at_door_default_32 = 2131232068;
        
        public static int ic_meet_at_door_filled_32 = 2131232069;
        
        public static int ic_meet_outside_default_32 = 2131232070;
        
        public static int ic_meet_outside_filled_32 = 2131232071;
        
        public static int ic_message_default_32 = 2131232073;
        
        public static int ic_message_filled_32 = 2131232074;
        
        public static int ic_monopoly_filled_32 = 2131232076;
        
        public static int ic_mop_default_32 = 2131232079;
        
        public static int ic_mop_filled_32 = 2131232080;
        
        public static int ic_more_default_32 = 2131232082;
        
        public static int ic_more_filled_32 = 2131232083;
        
        public static int ic_music_default_32 = 2131232090;
        
        public static int ic_music_filled_32 = 2131232091;
        
        public static int ic_mymcdonalds_deals_default_32 = 2131232094;
        
        public static int ic_mymcdonalds_deals_filled_32 = 2131232095;
        
        public static int ic_nav_list_default_32 = 2131232106;
        
        public static int ic_nutrition_default_32 = 2131232109;
        
        public static int ic_nutrition_filled_32 = 2131232110;
        
        public static int ic_order_delivery_32 = 2131232111;
        
        public static int ic_order_location_32 = 2131232112;
        
        public static int ic_order_location_green_32 = 2131232113;
        
        public static int ic_outdoor_terrace_default_32 = 2131232115;
        
        public static int ic_outdoor_terrace_filled_32 = 2131232116;
        
        public static int ic_party_default_32 = 2131232118;
        
        public static int ic_party_filled_32 = 2131232119;
        
        public static int ic_pause_filled = 2131232120;
        
        public static int ic_payment_apple_pay = 2131232122;
        
        public static int ic_payment_card = 2131232123;
        
        public static int ic_payment_cash = 2131232124;
        
        public static int ic_payment_default_32 = 2131232125;
        
        public static int ic_payment_filled_32 = 2131232126;
        
        public static int ic_payment_google_pay = 2131232127;
        
        public static int ic_payment_klarna = 2131232128;
        
        public static int ic_payment_mastercard = 2131232129;
        
        public static int ic_payment_placeholder = 2131232130;
        
        public static int ic_phone_alt2_default_32 = 2131232131;
        
        public static int ic_phone_alt2_filled_32 = 2131232132;
        
        public static int ic_phone_default_32 = 2131232134;
        
        public static int ic_phone_filled_32 = 2131232135;
        
        public static int ic_placeholder_default_32 = 2131232139;
        
        public static int ic_placeholder_filled_32 = 2131232140;
        
        public static int ic_play_filled = 2131232142;
        
        public static int ic_playground_default_32 = 2131232143;
        
        public static int ic_playground_filled_32 = 2131232144;
        
        public static int ic_point_balance_down_16 = 2131232146;
        
        public static int ic_point_balance_expired_16 = 2131232147;
        
        public static int ic_point_balance_returned_16 = 2131232148;
        
        public static int ic_point_balance_reversed_16 = 2131232149;
        
        public static int ic_point_balance_up_16 = 2131232150;
        
        public static int ic_privacy_alt2_default_32 = 2131232152;
        
        public static int ic_privacy_alt2_filled_32 = 2131232153;
        
        public static int ic_privacy_default_32 = 2131232155;
        
        public static int ic_privacy_filled_32 = 2131232156;
        
        public static int ic_profile_default_32 = 2131232158;
        
        public static int ic_profile_filled_32 = 2131232159;
        
        public static int ic_qr_code_default_32 = 2131232160;
        
        public static int ic_qr_code_filled_32 = 2131232161;
        
        public static int ic_question_default_32 = 2131232164;
        
        public static int ic_question_filled_32 = 2131232165;
        
        public static int ic_recents_default_32 = 2131232166;
        
        public static int ic_recents_filled_32 = 2131232167;
        
        public static int ic_recurring_default_32 = 2131232169;
        
        public static int ic_recurring_filled_32 = 2131232170;
        
        public static int ic_refresh_default_32 = 2131232171;
        
        public static int ic_region_default_32 = 2131232173;
        
        public static int ic_region_filled_32 = 2131232174;
        
        public static int ic_remove_default_32 = 2131232175;
        
        public static int ic_restaurant_default_32 = 2131232179;
        
        public static int ic_restaurant_filled_32 = 2131232180;
        
        public static int ic_reward_default_16 = 2131232182;
        
        public static int ic_reward_locked_16 = 2131232183;
        
        public static int ic_reward_returned_unburned_16 = 2131232184;
        
        public static int ic_reward_unavailable_16_unavailable = 2131232185;
        
        public static int ic_search_default_32 = 2131232191;
        
        public static int ic_search_filled_32 = 2131232192;
        
        public static int ic_setting_default_32 = 2131232196;
        
        public static int ic_setting_filled_32 = 2131232197;
        
        public static int ic_show_default_32 = 2131232198;
        
        public static int ic_show_filled_32 = 2131232199;
        
        public static int ic_single_item_hamburger_default_32 = 2131232201;
        
        public static int ic_single_item_hamburger_filled_32 = 2131232202;
        
        public static int ic_social_media_facebook_32 = 2131232203;
        
        public static int ic_social_media_instagram_32 = 2131232204;
        
        public static int ic_social_media_linkedin_32 = 2131232205;
        
        public static int ic_social_media_snapchat_32 = 2131232206;
        
        public static int ic_social_media_tiktok_32 = 2131232208;
        
        public static int ic_social_media_whatsapp_32 = 2131232209;
        
        public static int ic_social_media_x_32 = 2131232210;
        
        public static int ic_social_media_youtube_32 = 2131232211;
        
        public static int ic_status_alert_12 = 2131232213;
        
        public static int ic_status_alert_16 = 2131232214;
        
        public static int ic_status_alert_20 = 2131232215;
        
        public static int ic_status_blocker_12 = 2131232219;
        
        public static int ic_status_blocker_16 = 2131232220;
        
        public static int ic_status_blocker_20 = 2131232221;
        
        public static int ic_status_check = 2131232223;
        
        public static int ic_status_false_20v2 = 2131232230;
        
        public static int ic_status_info_12 = 2131232232;
        
        public static int ic_status_info_16 = 2131232233;
        
        public static int ic_status_info_20 = 2131232234;
        
        public static int ic_status_selected_12 = 2131232240;
        
        public static int ic_status_selected_16 = 2131232241;
        
        public static int ic_status_selected_20 = 2131232242;
        
        public static int ic_status_success_12 = 2131232243;
        
        public static int ic_status_success_16 = 2131232244;
        
        public static int ic_status_success_20 = 2131232245;
        
        public static int ic_status_tick_20v2 = 2131232246;
        
        public static int ic_student_default_32 = 2131232248;
        
        public static int ic_student_filled_32 = 2131232249;
        
        public static int ic_table_service_default_32 = 2131232251;
        
        public static int ic_table_service_filled_32 = 2131232252;
        
        public static int ic_terms_default_32 = 2131232254;
        
        public static int ic_terms_filled_32 = 2131232255;
        
        public static int ic_test_32 = 2131232256;
        
        public static int ic_time_default_32 = 2131232260;
        
        public static int ic_time_filled_32 = 2131232261;
        
        public static int ic_timer_default_32 = 2131232263;
        
        public static int ic_transactions_default_32 = 2131232264;
        
        public static int ic_transactions_filled_32 = 2131232265;
        
        public static int ic_trash_default_32 = 2131232266;
        
        public static int ic_voice_default_32 = 2131232271;
        
        public static int ic_voice_filled_32 = 2131232272;
        
        public static int ic_walk_thru_default_32 = 2131232274;
        
        public static int ic_walk_thru_filled_32 = 2131232275;
        
        public static int ic_wi_fi_default_32 = 2131232276;
        
        public static int ic_wi_fi_filled_32 = 2131232277;
        
        public static int il_sq_puzzle_1 = 2131232282;
        
        public static int il_sq_puzzle_2 = 2131232283;
        
        public static int il_sq_puzzle_3 = 2131232284;
        
        public static int il_sq_puzzle_4 = 2131232285;
        
        public static int il_sq_s_timeout = 2131232286;
        
        public static int im_bagbar_bag_checkout_64_current = 2131232287;
        
        public static int im_campaign_not_available_in_market = 2131232288;
        
        public static int im_card_mop_removal_revised = 2131232289;
        
        public static int im_daypart_breakfast_52_current = 2131232308;
        
        public static int im_daypart_breakfast_inactive_52_current = 2131232309;
        
        public static int im_daypart_lunch_52_current = 2131232310;
        
        public static int im_daypart_lunch_inactive_52_current = 2131232311;
        
        public static int im_daypart_night_52_current = 2131232312;
        
        public static int im_daypart_night_inactive_52_current = 2131232313;
        
        public static int im_error_mop_card_expired_revised = 2131232322;
        
        public static int im_error_mop_payment_generic_revised = 2131232323;
        
        public static int im_error_mop_payment_invalidcvv_revised = 2131232324;
        
        public static int im_error_mop_payment_refused_revised = 2131232325;
        
        public static int im_howto_delivery = 2131232341;
        
        public static int im_howto_order = 2131232342;
        
        public static int im_howto_pickup = 2131232343;
        
        public static int im_howto_reorder = 2131232344;
        
        public static int im_mcd_golden_arches = 2131232347;
        
        public static int im_mds_order_tracking_down = 2131232357;
        
        public static int im_mds_order_tracking_down_current = 2131232358;
        
        public static int im_mds_square_cancelled = 2131232359;
        
        public static int im_mds_square_default = 2131232360;
        
        public static int im_mds_square_preparing_food = 2131232361;
        
        public static int im_mds_square_rider_at_door = 2131232362;
        
        public static int im_mds_wide_cancelled = 2131232363;
        
        public static int im_mds_wide_cancelled_current = 2131232364;
        
        public static int im_mds_wide_default = 2131232365;
        
        public static int im_mds_wide_default_current = 2131232366;
        
        public static int im_mds_wide_delivered = 2131232367;
        
        public static int im_mds_wide_delivered_current = 2131232368;
        
        public static int im_mds_wide_out_for_delivery = 2131232369;
        
        public static int im_mds_wide_processing_order = 2131232370;
        
        public static int im_mds_wide_scheduled = 2131232371;
        
        public static int im_mds_wide_scheduled_current = 2131232372;
        
        public static int im_mds_wide_unavailable = 2131232373;
        
        public static int im_mds_wide_unavailable_current = 2131232374;
        
        public static int im_mop_hero_ftu_current = 2131232376;
        
        public static int im_mop_hero_login_current = 2131232377;
        
        public static int im_mop_pod_counter_72_current = 2131232378;
        
        public static int im_mop_pod_counter_72_disabled_current = 2131232379;
        
        public static int im_mop_pod_counter_family = 2131232380;
        
        public static int im_mop_pod_counter_family_closed = 2131232381;
        
        public static int im_mop_pod_counter_singles = 2131232382;
        
        public static int im_mop_pod_counter_singles_closed = 2131232383;
        
        public static int im_mop_pod_curbside_72_current = 2131232384;
        
        public static int im_mop_pod_curbside_72_disabled_current = 2131232385;
        
        public static int im_mop_pod_curbside_se_72_current = 2131232386;
        
        public static int im_mop_pod_curbside_se_72_disabled_current = 2131232387;
        
        public static int im_mop_pod_delivery_72_current = 2131232388;
        
        public static int im_mop_pod_delivery_72_disabled_current = 2131232389;
        
        public static int im_mop_pod_drive_thru_72_current = 2131232390;
        
        public static int im_mop_pod_drive_thru_72_disabled_current = 2131232391;
        
        public static int im_mop_pod_drive_thru_speaker_72 = 2131232392;
        
        public static int im_mop_pod_order_confirmed_72_err_recovery = 2131232393;
        
        public static int im_mop_pod_table_service_72_current = 2131232394;
        
        public static int im_mop_pod_table_service_72_disabled_current = 2131232395;
        
        public static int im_mop_pod_table_service_family = 2131232396;
        
        public static int im_mop_pod_table_service_family_closed = 2131232397;
        
        public static int im_mop_pod_table_service_singles = 2131232398;
        
        public static int im_mop_pod_table_service_singles_closed = 2131232399;
        
        public static int im_mop_pod_warning_72 = 2131232400;
        
        public static int im_sq_curbside = 2131232411;
        
        public static int im_sq_delivery_scheduled_disabled_current = 2131232412;
        
        public static int im_sq_delivery_scheduled_inactive = 2131232413;
        
        public static int im_sq_err_recovery = 2131232414;
        
        public static int im_sq_m_bag = 2131232415;
        
        public static int im_sq_m_bag_celebration_confetti = 2131232416;
        
        public static int im_sq_m_coins_products = 2131232417;
        
        public static int im_sq_m_curbside = 2131232418;
        
        public static int im_sq_m_curbside_se = 2131232419;
        
        public static int im_sq_m_deal_restaurant = 2131232420;
        
        public static int im_sq_m_deals = 2131232421;
        
        public static int im_sq_m_delivered_fries = 2131232422;
        
        public static int im_sq_m_delivered_fries_empty = 2131232423;
        
        public static int im_sq_m_delivery_bag = 2131232424;
        
        public static int im_sq_m_delivery_bag_current = 2131232425;
        
        public static int im_sq_m_delivery_scooter = 2131232426;
        
        public static int im_sq_m_delivery_scooter_current = 2131232427;
        
        public static int im_sq_m_drive_thru_speaker = 2131232428;
        
        public static int im_sq_m_email_key = 2131232429;
        
        public static int im_sq_m_err_generic = 2131232430;
        
        public static int im_sq_m_err_jailbreak = 2131232431;
        
        public static int im_sq_m_err_network = 2131232432;
        
        public static int im_sq_m_err_network_timeout = 2131232433;
        
        public static int im_sq_m_err_product_unavailable = 2131232434;
        
        public static int im_sq_m_err_server_timeout = 2131232435;
        
        public static int im_sq_m_err_update = 2131232436;
        
        public static int im_sq_m_front_counter_singles = 2131232437;
        
        public static int im_sq_m_ftu = 2131232438;
        
        public static int im_sq_m_general = 2131232439;
        
        public static int im_sq_m_key = 2131232440;
        
        public static int im_sq_m_legal = 2131232441;
        
        public static int im_sq_m_local_deals_a = 2131232442;
        
        public static int im_sq_m_local_deals_b = 2131232443;
        
        public static int im_sq_m_location = 2131232444;
        
        public static int im_sq_m_lock_open = 2131232445;
        
        public static int im_sq_m_login = 2131232446;
        
        public static int im_sq_m_magic_link = 2131232447;
        
        public static int im_sq_m_mail = 2131232448;
        
        public static int im_sq_m_meal = 2131232449;
        
        public static int im_sq_m_no_deals = 2131232450;
        
        public static int im_sq_m_no_rewards = 2131232451;
        
        public static int im_sq_m_notifications = 2131232452;
        
        public static int im_sq_m_placeholder = 2131232453;
        
        public static int im_sq_m_pod_curbside = 2131232454;
        
        public static int im_sq_m_pod_curbside_current = 2131232455;
        
        public static int im_sq_m_pod_curbside_se = 2131232456;
        
        public static int im_sq_m_pod_curbside_se_disabled = 2131232457;
        
        public static int im_sq_m_pod_drive_thru_speaker = 2131232458;
        
        public static int im_sq_m_pod_drive_thru_speaker_current = 2131232459;
        
        public static int im_sq_m_pod_front_counter = 2131232460;
        
        public static int im_sq_m_pod_front_counter_current = 2131232461;
        
        public static int im_sq_m_pod_table_service = 2131232462;
        
        public static int im_sq_m_pod_table_service_current = 2131232463;
        
        public static int im_sq_m_pod_table_service_singles = 2131232464;
        
        public static int im_sq_m_points = 2131232465;
        
        public static int im_sq_m_points_warning = 2131232466;
        
        public static int im_sq_m_reward = 2131232467;
        
        public static int im_sq_m_support = 2131232468;
        
        public static int im_sq_s_bag = 2131232469;
        
        public static int im_sq_s_bag_full = 2131232470;
        
        public static int im_sq_s_bag_inactive = 2131232471;
        
        public static int im_sq_s_counter = 2131232472;
        
        public static int im_sq_s_counter_current = 2131232473;
        
        public static int im_sq_s_counter_disabled_current = 2131232474;
        
        public static int im_sq_s_counter_inactive = 2131232475;
        
        public static int im_sq_s_curbside_inactive = 2131232476;
        
        public static int im_sq_s_daypart_breakfast = 2131232477;
        
        public static int im_sq_s_daypart_breakfast_inactive = 2131232478;
        
        public static int im_sq_s_daypart_lunch = 2131232479;
        
        public static int im_sq_s_daypart_night = 2131232480;
        
        public static int im_sq_s_daypart_night_inactive = 2131232481;
        
        public static int im_sq_s_daypart_unch_inactive = 2131232482;
        
        public static int im_sq_s_delivery = 2131232483;
        
        public static int im_sq_s_delivery_cancelled = 2131232484;
        
        public static int im_sq_s_delivery_cancelled_current = 2131232485;
        
        public static int im_sq_s_delivery_cancelled_disabled_current = 2131232486;
        
        public static int im_sq_s_delivery_cancelled_inactive = 2131232487;
        
        public static int im_sq_s_delivery_current = 2131232488;
        
        public static int im_sq_s_delivery_disabled_current = 2131232489;
        
        public static int im_sq_s_delivery_done = 2131232490;
        
        public static int im_sq_s_delivery_done_current = 2131232491;
        
        public static int im_sq_s_delivery_done_disabled_current = 2131232492;
        
        public static int im_sq_s_delivery_done_inactive = 2131232493;
        
        public static int im_sq_s_delivery_inactive = 2131232494;
        
        public static int im_sq_s_delivery_scheduled = 2131232495;
        
        public static int im_sq_s_delivery_scheduled_current = 2131232496;
        
        public static int im_sq_s_drive_thru = 2131232497;
        
        public static int im_sq_s_drive_thru_current = 2131232498;
        
        public static int im_sq_s_drive_thru_disabled_current = 2131232499;
        
        public static int im_sq_s_drive_thru_inactive = 2131232500;
        
        public static int im_sq_s_kiosk = 2131232501;
        
        public static int im_sq_s_payment = 2131232502;
        
        public static int im_sq_s_pickup = 2131232503;
        
        public static int im_sq_s_pickup_inactive = 2131232504;
        
        public static int im_sq_s_placeholder = 2131232505;
        
        public static int im_sq_s_placeholder_inactive = 2131232506;
        
        public static int im_sq_s_qr_code = 2131232507;
        
        public static int im_sq_s_qr_code_inactive = 2131232508;
        
        public static int im_sq_s_rate_bad = 2131232509;
        
        public static int im_sq_s_rate_good = 2131232510;
        
        public static int im_sq_s_restaurant = 2131232511;
        
        public static int im_sq_s_roadsign = 2131232512;
        
        public static int im_sq_s_speaker = 2131232514;
        
        public static int im_sq_s_staff = 2131232515;
        
        public static int im_sq_s_staff_inactive = 2131232516;
        
        public static int im_sq_s_table_service = 2131232517;
        
        public static int im_sq_s_table_service_inactive = 2131232518;
        
        public static int im_sq_s_tipping = 2131232519;
        
        public static int im_square_local_deals_c = 2131232520;
        
        public static int im_tall_deals = 2131232530;
        
        public static int im_tall_loyalty = 2131232531;
        
        public static int im_tall_loyalty_banner_image = 2131232532;
        
        public static int im_wide_1order_1reward = 2131232533;
        
        public static int im_wide_analytics = 2131232534;
        
        public static int im_wide_background_permission = 2131232535;
        
        public static int im_wide_bag_celebration_confetti = 2131232536;
        
        public static int im_wide_bar_numeric = 2131232537;
        
        public static int im_wide_coins_meal = 2131232538;
        
        public static int im_wide_coins_mop = 2131232539;
        
        public static int im_wide_deal_not_available = 2131232540;
        
        public static int im_wide_deals = 2131232541;
        
        public static int im_wide_deals_b = 2131232542;
        
        public static int im_wide_deals_empty = 2131232543;
        
        public static int im_wide_delete_acct = 2131232544;
        
        public static int im_wide_delivery_bag_current = 2131232545;
        
        public static int im_wide_err_card_expired = 2131232546;
        
        public static int im_wide_err_code_table_service = 2131232547;
        
        public static int im_wide_err_generic = 2131232548;
        
        public static int im_wide_err_jailbreak = 2131232549;
        
        public static int im_wide_err_network_timeout = 2131232550;
        
        public static int im_wide_err_no_network = 2131232551;
        
        public static int im_wide_err_passcode_expired = 2131232552;
        
        public static int im_wide_err_payment_generic = 2131232553;
        
        public static int im_wide_err_payment_invalidccv = 2131232554;
        
        public static int im_wide_err_payment_refused = 2131232555;
        
        public static int im_wide_err_play_store = 2131232556;
        
        public static int im_wide_err_product_unavailable = 2131232557;
        
        public static int im_wide_err_removal = 2131232558;
        
        public static int im_wide_err_server_timeout = 2131232559;
        
        public static int im_wide_err_update = 2131232560;
        
        public static int im_wide_idfa_a = 2131232561;
        
        public static int im_wide_idfa_b = 2131232562;
        
        public static int im_wide_improvements = 2131232563;
        
        public static int im_wide_key = 2131232564;
        
        public static int im_wide_legal = 2131232565;
        
        public static int im_wide_local_deals = 2131232566;
        
        public static int im_wide_location = 2131232567;
        
        public static int im_wide_lock = 2131232568;
        
        public static int im_wide_lock_and_key = 2131232569;
        
        public static int im_wide_lock_open_key = 2131232570;
        
        public static int im_wide_lock_resend = 2131232571;
        
        public static int im_wide_magic_link = 2131232572;
        
        public static int im_wide_mail = 2131232573;
        
        public static int im_wide_mail_with_key = 2131232574;
        
        public static int im_wide_market_select = 2131232575;
        
        public static int im_wide_migrate = 2131232576;
        
        public static int im_wide_no_market = 2131232577;
        
        public static int im_wide_no_restaurant = 2131232578;
        
        public static int im_wide_notification_consent = 2131232579;
        
        public static int im_wide_offer_image_placeholder = 2131232580;
        
        public static int im_wide_placeholder = 2131232581;
        
        public static int im_wide_points_warning = 2131232582;
        
        public static int im_wide_preparing_order = 2131232583;
        
        public static int im_wide_products = 2131232584;
        
        public static int im_wide_qr_numeric = 2131232585;
        
        public static int im_wide_restaurant = 2131232586;
        
        public static int im_wide_rewards = 2131232587;
        
        public static int im_wide_scan_bar = 2131232588;
        
        public static int im_wide_scan_bar_deal = 2131232589;
        
        public static int im_wide_scan_qr = 2131232590;
        
        public static int im_wide_scan_qr_deal = 2131232591;
        
        public static int im_wide_scan_qr_earn = 2131232592;
        
        public static int im_wide_showngo = 2131232593;
        
        public static int im_wide_staff = 2131232594;
        
        public static int im_wide_tableservice_unavailable = 2131232595;
        
        public static int im_wide_timer = 2131232596;
        
        public static int im_wide_welcome_market_ac = 2131232597;
        
        public static int im_wide_welcome_market_ad = 2131232598;
        
        public static int im_wide_welcome_market_ae = 2131232599;
        
        public static int im_wide_welcome_market_af = 2131232600;
        
        public static int im_wide_welcome_market_ag = 2131232601;
        
        public static int im_wide_welcome_market_ai = 2131232602;
        
        public static int im_wide_welcome_market_al = 2131232603;
        
        public static int im_wide_welcome_market_am = 2131232604;
        
        public static int im_wide_welcome_market_ao = 2131232605;
        
        public static int im_wide_welcome_market_aq = 2131232606;
        
        public static int im_wide_welcome_market_ar = 2131232607;
        
        public static int im_wide_welcome_market_as = 2131232608;
        
        public static int im_wide_welcome_market_at = 2131232609;
        
        public static int im_wide_welcome_market_au = 2131232610;
        
        public static int im_wide_welcome_market_aw = 2131232611;
        
        public static int im_wide_welcome_market_ax = 2131232612;
        
        public static int im_wide_welcome_market_az = 2131232613;
        
        public static int im_wide_welcome_market_ba = 2131232614;
        
        public static int im_wide_welcome_market_bb = 2131232615;
        
        public static int im_wide_welcome_market_bd = 2131232616;
        
        public static int im_wide_welcome_market_be = 2131232617;
        
        public static int im_wide_welcome_market_bf = 2131232618;
        
        public static int im_wide_welcome_market_bg = 2131232619;
        
        public static int im_wide_welcome_market_bh = 2131232620;
        
        public static int im_wide_welcome_market_bi = 2131232621;
        
        public static int im_wide_welcome_market_bj = 2131232622;
        
        public static int im_wide_welcome_market_bl = 2131232623;
        
        public static int im_wide_welcome_market_bm = 2131232624;
        
        public static int im_wide_welcome_market_bn = 2131232625;
        
        public static int im_wide_welcome_market_bo = 2131232626;
        
        public static int im_wide_welcome_market_bq = 2131232627;
        
        public static int im_wide_welcome_market_br = 2131232628;
        
        public static int im_wide_welcome_market_bs = 2131232629;
        
        public static int im_wide_welcome_market_bt = 2131232630;
        
        public static int im_wide_welcome_market_bv = 2131232631;
        
        public static int im_wide_welcome_market_bw = 2131232632;
        
        public static int im_wide_welcome_market_by = 2131232633;
        
        public static int im_wide_welcome_market_bz = 2131232634;
        
        public static int im_wide_welcome_market_ca = 2131232635;
        
        public static int im_wide_welcome_market_cc = 2131232636;
        
        public static int im_wide_welcome_market_cd = 2131232637;
        
        public static int im_wide_welcome_market_cf = 2131232638;
        
        public static int im_wide_welcome_market_cg = 2131232639;
        
        public static int im_wide_welcome_market_ch = 2131232640;
        
        public static int im_wide_welcome_market_ci = 2131232641;
        
        public static int im_wide_welcome_market_ck = 2131232642;
        
        public static int im_wide_welcome_market_cl = 2131232643;
        
        public static int im_wide_welcome_market_cm = 2131232644;
        
        public static int im_wide_welcome_market_cn = 2131232645;
        
        public static int im_wide_welcome_market_co = 2131232646;
        
        public static int im_wide_welcome_market_cr = 2131232647;
        
        public static int im_wide_welcome_market_cu = 2131232648;
        
        public static int im_wide_welcome_market_cv = 2131232649;
        
        public static int im_wide_welcome_market_cw = 2131232650;
        
        public static int im_wide_welcome_market_cx = 2131232651;
        
        public static int im_wide_welcome_market_cy = 2131232652;
        
        public static int im_wide_welcome_market_cz = 2131232653;
        
        public static int im_wide_welcome_market_de = 2131232654;
        
        public static int im_wide_welcome_market_dj = 2131232655;
        
        public static int im_wide_welcome_market_dk = 2131232656;
        
        public static int im_wide_welcome_market_dm = 2131232657;
        
        public static int im_wide_welcome_market_do = 2131232658;
        
        public static int im_wide_welcome_market_dz = 2131232659;
        
        public static int im_wide_welcome_market_ec = 2131232660;
        
        public static int im_wide_welcome_market_ee = 2131232661;
        
        public static int im_wide_welcome_market_eg = 2131232662;
        
        public static int im_wide_welcome_market_eh = 2131232663;
        
        public static int im_wide_welcome_market_er = 2131232664;
        
        public static int im_wide_welcome_market_es = 2131232665;
        
        public static int im_wide_welcome_market_et = 2131232666;
        
        public static int im_wide_welcome_market_eu = 2131232667;
        
        public static int im_wide_welcome_market_fi = 2131232668;
        
        public static int im_wide_welcome_market_fj = 2131232669;
        
        public static int im_wide_welcome_market_fk = 2131232670;
        
        public static int im_wide_welcome_market_fm = 2131232671;
        
        public static int im_wide_welcome_market_fo = 2131232672;
        
        public static int im_wide_welcome_market_fr = 2131232673;
        
        public static int im_wide_welcome_market_ga = 2131232674;
        
        public static int im_wide_welcome_market_gb = 2131232675;
        
        public static int im_wide_welcome_market_gd = 2131232676;
        
        public static int im_wide_welcome_market_ge = 2131232677;
        
        public static int im_wide_welcome_market_gf = 2131232678;
        
        public static int im_wide_welcome_market_gg = 2131232679;
        
        public static int im_wide_welcome_market_gh = 2131232680;
        
        public static int im_wide_welcome_market_gi = 2131232681;
        
        public static int im_wide_welcome_market_gl = 2131232682;
        
        public static int im_wide_welcome_market_gm = 2131232683;
        
        public static int im_wide_welcome_market_gn = 2131232684;
        
        public static int im_wide_welcome_market_gp = 2131232685;
        
        public static int im_wide_welcome_market_gq = 2131232686;
        
        public static int im_wide_welcome_market_gr = 2131232687;
        
        public static int im_wide_welcome_market_gs = 2131232688;
        
        public static int im_wide_welcome_market_gt = 2131232689;
        
        public static int im_wide_welcome_market_gu = 2131232690;
        
        public static int im_wide_welcome_market_gw = 2131232691;
        
        public static int im_wide_welcome_market_gy = 2131232692;
        
        public static int im_wide_welcome_market_hk = 2131232693;
        
        public static int im_wide_welcome_market_hm = 2131232694;
        
        public static int im_wide_welcome_market_hn = 2131232695;
        
        public static int im_wide_welcome_market_hr = 2131232696;
        
        public static int im_wide_welcome_market_ht = 2131232697;
        
        public static int im_wide_welcome_market_hu = 2131232698;
        
        public static int im_wide_welcome_market_id = 2131232699;
        
        public static int im_wide_welcome_market_ie = 2131232700;
        
        public static int im_wide_welcome_market_il = 2131232701;
        
        public static int im_wide_welcome_market_im = 2131232702;
        
        public static int im_wide_welcome_market_in = 2131232703;
        
        public static int im_wide_welcome_market_io = 2131232704;
        
        public static int im_wide_welcome_market_iq = 2131232705;
        
        public static int im_wide_welcome_market_ir = 2131232706;
        
        public static int im_wide_welcome_market_is = 2131232707;
        
        public static int im_wide_welcome_market_it = 2131232708;
        
        public static int im_wide_welcome_market_je = 2131232709;
        
        public static int im_wide_welcome_market_jm = 2131232710;
        
        public static int im_wide_welcome_market_jo = 2131232711;
        
        public static int im_wide_welcome_market_jp = 2131232712;
        
        public static int im_wide_welcome_market_ke = 2131232713;
        
        public static int im_wide_welcome_market_kg = 2131232714;
        
        public static int im_wide_welcome_market_kh = 2131232715;
        
        public static int im_wide_welcome_market_ki = 2131232716;
        
        public static int im_wide_welcome_market_km = 2131232717;
        
        public static int im_wide_welcome_market_kn = 2131232718;
        
        public static int im_wide_welcome_market_kp = 2131232719;
        
        public static int im_wide_welcome_market_kr = 2131232720;
        
        public static int im_wide_welcome_market_kw = 2131232721;
        
        public static int im_wide_welcome_market_ky = 2131232722;
        
        public static int im_wide_welcome_market_kz = 2131232723;
        
        public static int im_wide_welcome_market_la = 2131232724;
        
        public static int im_wide_welcome_market_lb = 2131232725;
        
        public static int im_wide_welcome_market_lc = 2131232726;
        
        public static int im_wide_welcome_market_li = 2131232727;
        
        public static int im_wide_welcome_market_lk = 2131232728;
        
        public static int im_wide_welcome_market_lr = 2131232729;
        
        public static int im_wide_welcome_market_ls = 2131232730;
        
        public static int im_wide_welcome_market_lt = 2131232731;
        
        public static int im_wide_welcome_market_lu = 2131232732;
        
        public static int im_wide_welcome_market_lv = 2131232733;
        
        public static int im_wide_welcome_market_ly = 2131232734;
        
        public static int im_wide_welcome_market_ma = 2131232735;
        
        public static int im_wide_welcome_market_mc = 2131232736;
        
        public static int im_wide_welcome_market_md = 2131232737;
        
        public static int im_wide_welcome_market_me = 2131232738;
        
        public static int im_wide_welcome_market_mf = 2131232739;
        
        public static int im_wide_welcome_market_mg = 2131232740;
        
        public static int im_wide_welcome_market_mh = 2131232741;
        
        public static int im_wide_welcome_market_mk = 2131232742;
        
        public static int im_wide_welcome_market_ml = 2131232743;
        
        public static int im_wide_welcome_market_mm = 2131232744;
        
        public static int im_wide_welcome_market_mn = 2131232745;
        
        public static int im_wide_welcome_market_mo = 2131232746;
        
        public static int im_wide_welcome_market_mp = 2131232747;
        
        public static int im_wide_welcome_market_mq = 2131232748;
        
        public static int im_wide_welcome_market_mr = 2131232749;
        
        public static int im_wide_welcome_market_ms = 2131232750;
        
        public static int im_wide_welcome_market_mt = 2131232751;
        
        public static int im_wide_welcome_market_mu = 2131232752;
        
        public static int im_wide_welcome_market_mv = 2131232753;
        
        public static int im_wide_welcome_market_mw = 2131232754;
        
        public static int im_wide_welcome_market_mx = 2131232755;
        
        public static int im_wide_welcome_market_my = 2131232756;
        
        public static int im_wide_welcome_market_mz = 2131232757;
        
        public static int im_wide_welcome_market_na = 2131232758;
        
        public static int im_wide_welcome_market_nc = 2131232759;
        
        public static int im_wide_welcome_market_ne = 2131232760;
        
        public static int im_wide_welcome_market_nf = 2131232761;
        
        public static int im_wide_welcome_market_ng = 2131232762;
        
        public static int im_wide_welcome_market_ni = 2131232763;
        
        public static int im_wide_welcome_market_nl = 2131232764;
        
        public static int im_wide_welcome_market_no = 2131232765;
        
        public static int im_wide_welcome_market_noflag = 2131232766;
        
        public static int im_wide_welcome_market_np = 2131232767;
        
        public static int im_wide_welcome_market_nr = 2131232768;
        
        public static int im_wide_welcome_market_nu = 2131232769;
        
        public static int im_wide_welcome_market_nz = 2131232770;
        
        public static int im_wide_welcome_market_om = 2131232771;
        
        public static int im_wide_welcome_market_pa = 2131232772;
        
        public static int im_wide_welcome_market_pe = 2131232773;
        
        public static int im_wide_welcome_market_pf = 2131232774;
        
        public static int im_wide_welcome_market_pg = 2131232775;
        
        public static int im_wide_welcome_market_ph = 2131232776;
        
        public static int im_wide_welcome_market_pk = 2131232777;
        
        public static int im_wide_welcome_market_pl = 2131232778;
        
        public static int im_wide_welcome_market_pm = 2131232779;
        
        public static int im_wide_welcome_market_pn = 2131232780;
        
        public static int im_wide_welcome_market_pr = 2131232781;
        
        public static int im_wide_welcome_market_ps = 2131232782;
        
        public static int im_wide_welcome_market_pt = 2131232783;
        
        public static int im_wide_welcome_market_pw = 2131232784;
        
        public static int im_wide_welcome_market_py = 2131232785;
        
        public static int im_wide_welcome_market_qa = 2131232786;
        
        public static int im_wide_welcome_market_re = 2131232787;
        
        public static int im_wide_welcome_market_ro = 2131232788;
        
        public static int im_wide_welcome_market_rs = 2131232789;
        
        public static int im_wide_welcome_market_ru = 2131232790;
        
        public static int im_wide_welcome_market_rw = 2131232791;
        
        public static int im_wide_welcome_market_sa = 2131232792;
        
        public static int im_wide_welcome_market_sb = 2131232793;
        
        public static int im_wide_welcome_market_sc = 2131232794;
        
        public static int im_wide_welcome_market_sd = 2131232795;
        
        public static int im_wide_welcome_market_se = 2131232796;
        
        public static int im_wide_welcome_market_sg = 2131232797;
        
        public static int im_wide_welcome_market_sh = 2131232798;
        
        public static int im_wide_welcome_market_si = 2131232799;
        
        public static int im_wide_welcome_market_sj = 2131232800;
        
        public static int im_wide_welcome_market_sk = 2131232801;
        
        public static int im_wide_welcome_market_sl = 2131232802;
        
        public static int im_wide_welcome_market_sm = 2131232803;
        
        public static int im_wide_welcome_market_sn = 2131232804;
        
        public static int im_wide_welcome_market_so = 2131232805;
        
        public static int im_wide_welcome_market_sr = 2131232806;
        
        public static int im_wide_welcome_market_ss = 2131232807;
        
        public static int im_wide_welcome_market_st = 2131232808;
        
        public static int im_wide_welcome_market_sv = 2131232809;
        
        public static int im_wide_welcome_market_sx = 2131232810;
        
        public static int im_wide_welcome_market_sy = 2131232811;
        
        public static int im_wide_welcome_market_sz = 2131232812;
        
        public static int im_wide_welcome_market_ta = 2131232813;
        
        public static int im_wide_welcome_market_tc = 2131232814;
        
        public static int im_wide_welcome_market_td = 2131232815;
        
        public static int im_wide_welcome_market_tf = 2131232816;
        
        public static int im_wide_welcome_market_tg = 2131232817;
        
        public static int im_wide_welcome_market_th = 2131232818;
        
        public static int im_wide_welcome_market_tj = 2131232819;
        
        public static int im_wide_welcome_market_tk = 2131232820;
        
        public static int im_wide_welcome_market_tl = 2131232821;
        
        public static int im_wide_welcome_market_tm = 2131232822;
        
        public static int im_wide_welcome_market_tn = 2131232823;
        
        public static int im_wide_welcome_market_to = 2131232824;
        
        public static int im_wide_welcome_market_tr = 2131232825;
        
        public static int im_wide_welcome_market_tt = 2131232826;
        
        public static int im_wide_welcome_market_tv = 2131232827;
        
        public static int im_wide_welcome_market_tw = 2131232828;
        
        public static int im_wide_welcome_market_tz = 2131232829;
        
        public static int im_wide_welcome_market_ua = 2131232830;
        
        public static int im_wide_welcome_market_ug = 2131232831;
        
        public static int im_wide_welcome_market_um = 2131232832;
        
        public static int im_wide_welcome_market_us = 2131232833;
        
        public static int im_wide_welcome_market_uy = 2131232834;
        
        public static int im_wide_welcome_market_uz = 2131232835;
        
        public static int im_wide_welcome_market_va = 2131232836;
        
        public static int im_wide_welcome_market_vc = 2131232837;
        
        public static int im_wide_welcome_market_ve = 2131232838;
        
        public static int im_wide_welcome_market_vg = 2131232839;
        
        public static int im_wide_welcome_market_vi = 2131232840;
        
        public static int im_wide_welcome_market_vn = 2131232841;
        
        public static int im_wide_welcome_market_vu = 2131232842;
        
        public static int im_wide_welcome_market_wf = 2131232843;
        
        public static int im_wide_welcome_market_ws = 2131232844;
        
        public static int im_wide_welcome_market_xk = 2131232845;
        
        public static int im_wide_welcome_market_ye = 2131232846;
        
        public static int im_wide_welcome_market_yt = 2131232847;
        
        public static int im_wide_welcome_market_za = 2131232848;
        
        public static int im_wide_welcome_market_zm = 2131232849;
        
        public static int im_wide_welcome_market_zw = 2131232850;
        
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
        
        public static int map_pin_cluster_default = 2131232899;
        
        public static int map_pin_cluster_disabled_android = 2131232900;
        
        public static int map_pin_cluster_disabled_ios = 2131232901;
        
        public static int map_pin_cluster_no_mobile_order_default = 2131232902;
        
        public static int map_pin_cluster_no_mobile_order_disabled_android = 2131232903;
        
        public static int map_pin_cluster_no_mobile_order_disabled_ios = 2131232904;
        
        public static int map_pin_inactive = 2131232906;
        
        public static int map_pin_ios_disabled = 2131232907;
        
        public static int map_pin_no_mobile_order_restaurant_android_disabled = 2131232908;
        
        public static int map_pin_no_mobile_order_restaurant_ios_disabled = 2131232909;
        
        public static int map_pin_no_mobile_order_restaurant_selected = 2131232910;
        
        public static int map_pin_restaurant_android_disabled = 2131232911;
        
        public static int map_pin_restaurant_ios_disabled = 2131232912;
        
        public static int map_pin_restaurant_selected = 2131232913;
        
        public static int map_pin_single_default = 2131232914;
        
        public static int map_pin_single_disabled_android = 2131232915;
        
        public static int map_pin_single_no_mobile_order_default = 2131232916;
        
        public static int map_pin_single_no_mobile_order_disabled_android = 2131232917;
        
        public static int map_pin_single_no_mobile_order_disabled_ios = 2131232918;
        
        public static int map_pin_with_logo = 2131232919;
        
        public static int mastercard = 2131232920;
        
        public static int menu = 2131233008;
        
        public static int minus = 2131233010;
        
        public static int mobile_phone = 2131233011;
        
        public static int moon_and_cloud = 2131233013;
        
        public static int moon_and_cloud_filled = 2131233014;
        
        public static int my_m_rewards_logo = 2131233052;
        
        public static int mym_gradient_right = 2131233053;
        
        public static int mym_gradient_vertical = 2131233054;
        
        public static int mym_logo_dark_ar_jo = 2131233055;
        
        public static int mym_logo_dark_ar_kw = 2131233056;
        
        public static int mym_logo_dark_ar_qa = 2131233057;
        
        public static int mym_logo_dark_default = 2131233058;
        
        public static int mym_logo_dark_et = 2131233059;
        
        public static int mym_logo_dark_fr_be = 2131233060;
        
        public static int mym_logo_dark_hu = 2131233061;
        
        public static int mym_logo_dark_ka_ge = 2131233062;
        
        public static int mym_logo_dark_lt = 2131233063;
        
        public static int mym_logo_dark_lv = 2131233064;
        
        public static int mym_logo_dark_nl_be = 2131233065;
        
        public static int mym_logo_dark_pl = 2131233066;
        
        public static int mym_logo_dark_ru_lv = 2131233067;
        
        public static int mym_logo_light_ar_jo = 2131233068;
        
        public static int mym_logo_light_ar_kw = 2131233069;
        
        public static int mym_logo_light_ar_qa = 2131233070;
        
        public static int mym_logo_light_default = 2131233071;
        
        public static int mym_logo_light_et = 2131233072;
        
        public static int mym_logo_light_fr_be = 2131233073;
        
        public static int mym_logo_light_hu = 2131233074;
        
        public static int mym_logo_light_ka_ge = 2131233075;
        
        public static int mym_logo_light_lt = 2131233076;
        
        public static int mym_logo_light_lv = 2131233077;
        
        public static int mym_logo_light_nl_be = 2131233078;
        
        public static int mym_logo_light_pl = 2131233079;
        
        public static int mym_logo_ru_lv = 2131233080;
        
        public static int mym_promo_wide_ar_jo = 2131233081;
        
        public static int mym_promo_wide_ar_kw = 2131233082;
        
        public static int mym_promo_wide_ar_qa = 2131233083;
        
        public static int mym_promo_wide_default = 2131233084;
        
        public static int mym_promo_wide_et = 2131233085;
        
        public static int mym_promo_wide_fr_be = 2131233086;
        
        public static int mym_promo_wide_hu = 2131233087;
        
        public static int mym_promo_wide_ka_ge = 2131233088;
        
        public static int mym_promo_wide_lt = 2131233089;
        
        public static int mym_promo_wide_lv = 2131233090;
        
        public static int mym_promo_wide_nl_be = 2131233091;
        
        public static int mym_promo_wide_pl = 2131233092;
        
        public static int mym_promo_wide_ru_lv = 2131233093;
        
        public static int mym_rewards_dark_ar_jo = 2131233094;
        
        public static int mym_rewards_dark_ar_kw = 2131233095;
        
        public static int mym_rewards_dark_ar_qa = 2131233096;
        
        public static int mym_rewards_dark_default = 2131233097;
        
        public static int mym_rewards_dark_et = 2131233098;
        
        public static int mym_rewards_dark_fr_be = 2131233099;
        
        public static int mym_rewards_dark_hu = 2131233100;
        
        public static int mym_rewards_dark_ka_ge = 2131233101;
        
        public static int mym_rewards_dark_lt = 2131233102;
        
        public static int mym_rewards_dark_lv = 2131233103;
        
        public static int mym_rewards_dark_nl_be = 2131233104;
        
        public static int mym_rewards_dark_pl = 2131233105;
        
        public static int mym_rewards_dark_ru_lv = 2131233106;
        
        public static int mym_rewards_disabled_wide_ar_jo = 2131233107;
        
        public static int mym_rewards_disabled_wide_ar_kw = 2131233108;
        
        public static int mym_rewards_disabled_wide_ar_qa = 2131233109;
        
        public static int mym_rewards_disabled_wide_default = 2131233110;
        
        public static int mym_rewards_disabled_wide_et = 2131233111;
        
        public static int mym_rewards_disabled_wide_fr_be = 2131233112;
        
        public static int mym_rewards_disabled_wide_hu = 2131233113;
        
        public static int mym_rewards_disabled_wide_ka_ge = 2131233114;
        
        public static int mym_rewards_disabled_wide_lt = 2131233115;
        
        public static int mym_rewards_disabled_wide_lv = 2131233116;
        
        public static int mym_rewards_disabled_wide_nl_be = 2131233117;
        
        public static int mym_rewards_disabled_wide_pl = 2131233118;
        
        public static int mym_rewards_disabled_wide_ru_lv = 2131233119;
        
        public static int mym_rewards_light_ar_jo = 2131233120;
        
        public static int mym_rewards_light_ar_kw = 2131233121;
        
        public static int mym_rewards_light_ar_qa = 2131233122;
        
        public static int mym_rewards_light_default = 2131233123;
        
        public static int mym_rewards_light_et = 2131233124;
        
        public static int mym_rewards_light_fr_be = 2131233125;
        
        public static int mym_rewards_light_hu = 2131233126;
        
        public static int mym_rewards_light_ka_ge = 2131233127;
        
        public static int mym_rewards_light_lt = 2131233128;
        
        public static int mym_rewards_light_lv = 2131233129;
        
        public static int mym_rewards_light_nl_be = 2131233130;
        
        public static int mym_rewards_light_pl = 2131233131;
        
        public static int mym_rewards_light_ru_lv = 2131233132;
        
        public static int mym_rewards_wide_ar_jo = 2131233133;
        
        public static int mym_rewards_wide_ar_kw = 2131233134;
        
        public static int mym_rewards_wide_ar_qa = 2131233135;
        
        public static int mym_rewards_wide_default = 2131233136;
        
        public static int mym_rewards_wide_et = 2131233137;
        
        public static int mym_rewards_wide_fr_be = 2131233138;
        
        public static int mym_rewards_wide_hu = 2131233139;
        
        public static int mym_rewards_wide_ka_ge = 2131233140;
        
        public static int mym_rewards_wide_lt = 2131233141;
        
        public static int mym_rewards_wide_lv = 2131233142;
        
        public static int mym_rewards_wide_nl_be = 2131233143;
        
        public static int mym_rewards_wide_pl = 2131233144;
        
        public static int mym_rewards_wide_ru_lv = 2131233145;
        
        public static int mym_wide_ar_jo = 2131233146;
        
        public static int mym_wide_ar_kw = 2131233147;
        
        public static int mym_wide_ar_qa = 2131233148;
        
        public static int mym_wide_default = 2131233149;
        
        public static int mym_wide_et = 2131233150;
        
        public static int mym_wide_fr_be = 2131233151;
        
        public static int mym_wide_hu = 2131233152;
        
        public static int mym_wide_ka_ge = 2131233153;
        
        public static int mym_wide_lt = 2131233154;
        
        public static int mym_wide_lv = 2131233155;
        
        public static int mym_wide_nl_be = 2131233156;
        
        public static int mym_wide_pl = 2131233157;
        
        public static int mym_wide_ru_lv = 2131233158;
        
        public static int notification_action_background = 2131233167;
        
        public static int notification_bg = 2131233168;
        
        public static int notification_bg_low = 2131233169;
        
        public static int notification_bg_low_normal = 2131233170;
        
        public static int notification_bg_low_pressed = 2131233171;
        
        public static int notification_bg_normal = 2131233172;
        
        public static int notification_bg_normal_pressed = 2131233173;
        
        public static int notification_icon_background = 2131233174;
        
        public static int notification_oversize_large_icon_bg = 2131233175;
        
        public static int notification_template_icon_bg = 2131233176;
        
        public static int notification_template_icon_low_bg = 2131233177;
        
        public static int notification_tile_bg = 2131233178;
        
        public static int notify_panel_notification_icon_bg = 2131233179;
        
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
    }

    public static final class font {
        private font() {}

        
        public static int speedeeapp_bold = 2131296269;
        
        public static int speedeeapp_regular = 2131296270;
    }

    public static final class id {
        private id() {}

        
        public static int accessibility_action_clickable_span = 2131427381;
        
        public static int accessibility_custom_action_0 = 2131427382;
        
        public static int accessibility_custom_action_1 = 2131427383;
        
        public static int accessibility_custom_action_10 = 2131427384;
        
        public static int accessibility_custom_action_11 = 2131427385;
        
        public static int accessibility_custom_action_12 = 2131427386;
        
        public static int accessibility_custom_action_13 = 2131427387;
        
        public static int accessibility_custom_action_14 = 2131427388;
        
        public static int accessibility_custom_action_15 = 2131427389;
        
        public static int accessibility_custom_action_16 = 2131427390;
        
        public static int accessibility_custom_action_17 = 2131427391;
        
        public static int accessibility_custom_action_18 = 2131427392;
        
        public static int accessibility_custom_action_19 = 2131427393;
        
        public static int accessibility_custom_action_2 = 2131427394;
        
        public static int accessibility_custom_action_20 = 2131427395;
        
        public static int accessibility_custom_action_21 = 2131427396;
        
        public static int accessibility_custom_action_22 = 2131427397;
        
        public static int accessibility_custom_action_23 = 2131427398;
        
        public static int accessibility_custom_action_24 = 2131427399;
        
        public static int accessibility_custom_action_25 = 2131427400;
        
        public static int accessibility_custom_action_26 = 2131427401;
        
        public static int accessibility_custom_action_27 = 2131427402;
        
        public static int accessibility_custom_action_28 = 2131427403;
        
        public static int accessibility_custom_action_29 = 2131427404;
        
        public static int accessibility_custom_action_3 = 2131427405;
        
        public static int accessibility_custom_action_30 = 2131427406;
        
        public static int accessibility_custom_action_31 = 2131427407;
        
        public static int accessibility_custom_action_4 = 2131427408;
        
        public static int accessibility_custom_action_5 = 2131427409;
        
        public static int accessibility_custom_action_6 = 2131427410;
        
        public static int accessibility_custom_action_7 = 2131427411;
        
        public static int accessibility_custom_action_8 = 2131427412;
        
        public static int accessibility_custom_action_9 = 2131427413;
        
        public static int action_container = 2131427448;
        
        public static int action_divider = 2131427454;
        
        public static int action_image = 2131427461;
        
        public static int action_text = 2131427523;
        
        public static int actions = 2131427526;
        
        public static int androidx_compose_ui_view_compose_view_context = 2131427601;
        
        public static int androidx_compose_ui_view_composition_context = 2131427602;
        
        public static int async = 2131427614;
        
        public static int auto_clear_focus_behavior_tag = 2131427628;
        
        public static int blocking = 2131427696;
        
        public static int chronometer = 2131427819;
        
        public static int compose_prefetch_scheduler = 2131427943;
        
        public static int compose_view_saveable_id_tag = 2131427944;
        
        public static int consume_window_insets_tag = 2131427963;
        
        public static int dialog_button = 2131428051;
        
        public static int edit_text_id = 2131428132;
        
        public static int forever = 2131428289;
        
        public static int hide_graphics_layer_in_inspector_tag = 2131428363;
        
        public static int hide_ime_id = 2131428364;
        
        public static int hide_in_inspector_tag = 2131428365;
        
        public static int icon = 2131428394;
        
        public static int icon_group = 2131428396;
        
        public static int info = 2131428418;
        
        public static int inspection_slot_table_set = 2131428429;
        
        public static int italic = 2131428440;
        
        public static int line1 = 2131428483;
        
        public static int line3 = 2131428485;
        
        public static int nav_controller_view_tag = 2131428622;
        
        public static int normal = 2131428654;
        
        public static int notification_background = 2131428658;
        
        public static int notification_main_column = 2131428661;
        
        public static int notification_main_column_container = 2131428662;
        
        public static int report_drawn = 2131429091;
        
        public static int right_icon = 2131429120;
        
        public static int right_side = 2131429121;
        
        public static int tag_accessibility_actions = 2131429336;
        
        public static int tag_accessibility_clickable_spans = 2131429337;
        
        public static int tag_accessibility_heading = 2131429338;
        
        public static int tag_accessibility_pane_title = 2131429339;
        
        public static int tag_compat_insets_dispatch = 2131429340;
        
        public static int tag_on_apply_window_listener = 2131429341;
        
        public static int tag_on_receive_content_listener = 2131429342;
        
        public static int tag_on_receive_content_mime_types = 2131429343;
        
        public static int tag_screen_reader_focusable = 2131429344;
        
        public static int tag_state_description = 2131429345;
        
        public static int tag_system_bar_state_monitor = 2131429346;
        
        public static int tag_transition_group = 2131429347;
        
        public static int tag_unhandled_key_event_manager = 2131429348;
        
        public static int tag_unhandled_key_listeners = 2131429349;
        
        public static int tag_window_insets_animation_callback = 2131429350;
        
        public static int text = 2131429359;
        
        public static int text2 = 2131429360;
        
        public static int time = 2131429440;
        
        public static int title = 2131429451;
        
        public static int view_tree_disjoint_parent = 2131429662;
        
        public static int view_tree_lifecycle_owner = 2131429663;
        
        public static int view_tree_navigation_event_dispatcher_owner = 2131429664;
        
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131429665;
        
        public static int view_tree_saved_state_registry_owner = 2131429666;
        
        public static int view_tree_view_model_store_owner = 2131429667;
        
        public static int wrapped_composition_tag = 2131429707;
    }

    public static final class integer {
        private integer() {}

        
        public static int m3c_window_layout_in_display_cutout_mode = 2131492911;
        
        public static int status_bar_notification_info_maxnum = 2131492942;
    }

    public static final class layout {
        private layout() {}

        
        public static int custom_dialog = 2131624061;
        
        public static int ime_base_split_test_activity = 2131624169;
        
        public static int ime_secondary_split_test_activity = 2131624170;
        
        public static int notification_action = 2131624374;
        
        public static int notification_action_tombstone = 2131624375;
        
        public static int notification_template_custom_big = 2131624385;
        
        public static int notification_template_icon_group = 2131624386;
        
        public static int notification_template_part_chronometer = 2131624390;
        
        public static int notification_template_part_time = 2131624391;
    }

    public static final class string {
        private string() {}

        
        public static int androidx_compose_foundation_autofill = 2132083144;
        
        public static int androidx_compose_ui_autofill = 2132083145;
        
        public static int call_notification_answer_action = 2132083239;
        
        public static int call_notification_answer_video_action = 2132083240;
        
        public static int call_notification_decline_action = 2132083241;
        
        public static int call_notification_hang_up_action = 2132083242;
        
        public static int call_notification_incoming_text = 2132083243;
        
        public static int call_notification_ongoing_text = 2132083244;
        
        public static int call_notification_screening_text = 2132083245;
        
        public static int close_drawer = 2132083373;
        
        public static int close_sheet = 2132083374;
        
        public static int default_error_message = 2132083644;
        
        public static int default_popup_window_title = 2132083646;
        
        public static int dropdown_menu = 2132083688;
        
        public static int in_progress = 2132084302;
        
        public static int indeterminate = 2132084303;
        
        public static int m3c_bottom_sheet_collapse_description = 2132084391;
        
        public static int m3c_bottom_sheet_dismiss_description = 2132084392;
        
        public static int m3c_bottom_sheet_drag_handle_description = 2132084393;
        
        public static int m3c_bottom_sheet_expand_description = 2132084394;
        
        public static int m3c_bottom_sheet_pane_title = 2132084395;
        
        public static int m3c_date_input_headline = 2132084396;
        
        public static int m3c_date_input_headline_description = 2132084397;
        
        public static int m3c_date_input_invalid_for_pattern = 2132084398;
        
        public static int m3c_date_input_invalid_not_allowed = 2132084399;
        
        public static int m3c_date_input_invalid_year_range = 2132084400;
        
        public static int m3c_date_input_label = 2132084401;
        
        public static int m3c_date_input_no_input_description = 2132084402;
        
        public static int m3c_date_input_title = 2132084403;
        
        public static int m3c_date_picker_headline = 2132084404;
        
        public static int m3c_date_picker_headline_description = 2132084405;
        
        public static int m3c_date_picker_navigate_to_year_description = 2132084406;
        
        public static int m3c_date_picker_no_selection_description = 2132084407;
        
        public static int m3c_date_picker_scroll_to_earlier_years = 2132084408;
        
        public static int m3c_date_picker_scroll_to_later_years = 2132084409;
        
        public static int m3c_date_picker_switch_to_calendar_mode = 2132084410;
        
        public static int m3c_date_picker_switch_to_day_selection = 2132084411;
        
        public static int m3c_date_picker_switch_to_input_mode = 2132084412;
        
        public static int m3c_date_picker_switch_to_next_month = 2132084413;
        
        public static int m3c_date_picker_switch_to_previous_month = 2132084414;
        
        public static int m3c_date_picker_switch_to_year_selection = 2132084415;
        
        public static int m3c_date_picker_title = 2132084416;
        
        public static int m3c_date_picker_today_description = 2132084417;
        
        public static int m3c_date_picker_year_picker_pane_title = 2132084418;
        
        public static int m3c_date_range_input_invalid_range_input = 2132084419;
        
        public static int m3c_date_range_input_title = 2132084420;
        
        public static int m3c_date_range_picker_day_in_range = 2132084421;
        
        public static int m3c_date_range_picker_end_headline = 2132084422;
        
        public static int m3c_date_range_picker_scroll_to_next_month = 2132084423;
        
        public static int m3c_date_range_picker_scroll_to_previous_month = 2132084424;
        
        public static int m3c_date_range_picker_start_headline = 2132084425;
        
        public static int m3c_date_range_picker_title = 2132084426;
        
        public static int m3c_dialog = 2132084427;
        
        public static int m3c_dropdown_menu_collapsed = 2132084428;
        
        public static int m3c_dropdown_menu_expanded = 2132084429;
        
        public static int m3c_dropdown_menu_toggle = 2132084430;
        
        public static int m3c_floating_toolbar_collapse = 2132084431;
        
        public static int m3c_floating_toolbar_expand = 2132084432;
        
        public static int m3c_search_bar_search = 2132084433;
        
        public static int m3c_snackbar_dismiss = 2132084434;
        
        public static int m3c_snackbar_pane_title = 2132084435;
        
        public static int m3c_suggestions_available = 2132084436;
        
        public static int m3c_time_input_dialog_title = 2132084437;
        
        public static int m3c_time_picker_am = 2132084438;
        
        public static int m3c_time_picker_dialog_title = 2132084439;
        
        public static int m3c_time_picker_hour = 2132084440;
        
        public static int m3c_time_picker_hour_24h_suffix = 2132084441;
        
        public static int m3c_time_picker_hour_selection = 2132084442;
        
        public static int m3c_time_picker_hour_suffix = 2132084443;
        
        public static int m3c_time_picker_hour_text_field = 2132084444;
        
        public static int m3c_time_picker_minute = 2132084445;
        
        public static int m3c_time_picker_minute_selection = 2132084446;
        
        public static int m3c_time_picker_minute_suffix = 2132084447;
        
        public static int m3c_time_picker_minute_text_field = 2132084448;
        
        public static int m3c_time_picker_period_toggle_description = 2132084449;
        
        public static int m3c_time_picker_pm = 2132084450;
        
        public static int m3c_time_picker_toggle_keyboard = 2132084451;
        
        public static int m3c_time_picker_toggle_touch = 2132084452;
        
        public static int m3c_tooltip_long_press_label = 2132084453;
        
        public static int m3c_tooltip_pane_description = 2132084454;
        
        public static int m3c_wide_navigation_rail_close_rail = 2132084455;
        
        public static int m3c_wide_navigation_rail_pane_title = 2132084456;
        
        public static int navigation_menu = 2132084600;
        
        public static int not_selected = 2132084603;
        
        public static int range_end = 2132085773;
        
        public static int range_start = 2132085774;
        
        public static int selected = 2132085947;
        
        public static int snackbar_pane_title = 2132086021;
        
        public static int state_empty = 2132086030;
        
        public static int state_off = 2132086031;
        
        public static int state_on = 2132086032;
        
        public static int status_bar_notification_info_overflow = 2132086033;
        
        public static int switch_role = 2132086067;
        
        public static int tab = 2132086068;
        
        public static int template_percent = 2132086075;
        
        public static int tooltip_description = 2132086081;
        
        public static int tooltip_label = 2132086082;
    }

    public static final class style {
        private style() {}

        
        public static int DialogWindowTheme = 2132148863;
        
        public static int EdgeToEdgeFloatingDialogTheme = 2132148864;
        
        public static int EdgeToEdgeFloatingDialogWindowTheme = 2132148865;
        
        public static int FloatingDialogWindowTheme = 2132148899;
        
        public static int TextAppearance_Compat_Notification = 2132149224;
        
        public static int TextAppearance_Compat_Notification_Info = 2132149225;
        
        public static int TextAppearance_Compat_Notification_Line2 = 2132149227;
        
        public static int TextAppearance_Compat_Notification_Time = 2132149230;
        
        public static int TextAppearance_Compat_Notification_Title = 2132149232;
        
        public static int Widget_Compat_NotificationActionContainer = 2132149699;
        
        public static int Widget_Compat_NotificationActionText = 2132149700;
    }

    public static final class styleable {
        private styleable() {}

        
        public static int[] ActivityNavigator = {16842755, 2130968578, 2130969035, 2130969036, 2130970107};
        
        public static int ActivityNavigator_action = 1;
        
        public static int ActivityNavigator_android_name = 0;
        
        public static int ActivityNavigator_data = 2;
        
        public static int ActivityNavigator_dataPattern = 3;
        
        public static int ActivityNavigator_targetPackage = 4;
        
        public static int[] Capability = {2130969867, 2130969950};
        
        public static int Capability_queryPatterns = 0;
        
        public static int Capability_shortcutMatchRequired = 1;
        
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968648, 2130969399};
        
        public static int ColorStateListItem_alpha = 3;
        
        public static int ColorStateListItem_android_alpha = 1;
        
        public static int ColorStateListItem_android_color = 0;
        
        public static int ColorStateListItem_android_lStar = 2;
        
        public static int ColorStateListItem_lStar = 4;
        
        public static int[] FontFamily = {2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254};
        
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969245, 2130969255, 2130969256, 2130969257, 2130970290};
        
        public static int FontFamilyFont_android_font = 0;
        
        public static int FontFamilyFont_android_fontStyle = 2;
        
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        
        public static int FontFamilyFont_android_fontWeight = 1;
        
        public static int FontFamilyFont_android_ttcIndex = 3;
        
        public static int FontFamilyFont_font = 5;
        
        public static int FontFamilyFont_fontStyle = 6;
        
        public static int FontFamilyFont_fontVariationSettings = 7;
        
        public static int FontFamilyFont_fontWeight = 8;
        
        public static int FontFamilyFont_ttcIndex = 9;
        
        public static int[] FontFamilyProviderFallback = {2130969253, 2130969254, 2130969256};
        
        public static int FontFamilyProviderFallback_fontProviderQuery = 0;
        
        public static int FontFamilyProviderFallback_fontProviderSystemFontFamily = 1;
        
        public static int FontFamilyProviderFallback_fontVariationSettings = 2;
        
        public static int FontFamily_fontProviderAuthority = 0;
        
        public static int FontFamily_fontProviderCerts = 1;
        
        public static int FontFamily_fontProviderFallbackQuery = 2;
        
        public static int FontFamily_fontProviderFetchStrategy = 3;
        
        public static int FontFamily_fontProviderFetchTimeout = 4;
        
        public static int FontFamily_fontProviderPackage = 5;
        
        public static int FontFamily_fontProviderQuery = 6;
        
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        
        public static int GradientColorItem_android_color = 0;
        
        public static int GradientColorItem_android_offset = 1;
        
        public static int[] GradientColorItem = {16843173, 16844052};
        
        public static int GradientColor_android_centerColor = 7;
        
        public static int GradientColor_android_centerX = 3;
        
        public static int GradientColor_android_centerY = 4;
        
        public static int GradientColor_android_endColor = 1;
        
        public static int GradientColor_android_endX = 10;
        
        public static int GradientColor_android_endY = 11;
        
        public static int GradientColor_android_gradientRadius = 5;
        
        public static int GradientColor_android_startColor = 0;
        
        public static int GradientColor_android_startX = 8;
        
        public static int GradientColor_android_startY = 9;
        
        public static int GradientColor_android_tileMode = 6;
        
        public static int GradientColor_android_type = 2;
        
        public static int[] NavAction = {16842960, 2130969053, 2130969130, 2130969144, 2130969413, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969888};
        
        public static int NavAction_android_id = 0;
        
        public static int NavAction_destination = 1;
        
        public static int NavAction_enterAnim = 2;
        
        public static int NavAction_exitAnim = 3;
        
        public static int NavAction_launchSingleTop = 4;
        
        public static int NavAction_popEnterAnim = 5;
        
        public static int NavAction_popExitAnim = 6;
        
        public static int NavAction_popUpTo = 7;
        
        public static int NavAction_popUpToInclusive = 8;
        
        public static int NavAction_popUpToSaveState = 9;
        
        public static int NavAction_restoreState = 10;
        
        public static int[] NavArgument = {16842755, 16843245, 2130968665, 2130969717};
        
        public static int NavArgument_android_defaultValue = 1;
        
        public static int NavArgument_android_name = 0;
        
        public static int NavArgument_argType = 2;
        
        public static int NavArgument_nullable = 3;
        
        public static int[] NavDeepLink = {16844014, 2130968578, 2130969639, 2130970302};
        
        public static int NavDeepLink_action = 1;
        
        public static int NavDeepLink_android_autoVerify = 0;
        
        public static int NavDeepLink_mimeType = 2;
        
        public static int NavDeepLink_uri = 3;
        
        public static int[] NavGraphNavigator = {2130970018};
        
        public static int NavGraphNavigator_startDestination = 0;
        
        public static int[] NavHost = {2130969705};
        
        public static int NavHost_navGraph = 0;
        
        public static int[] NavInclude = {2130969270};
        
        public static int NavInclude_graph = 0;
        
        public static int[] Navigator = {16842753, 16842960, 2130969896};
        
        public static int Navigator_android_id = 1;
        
        public static int Navigator_android_label = 0;
        
        public static int Navigator_route = 2;
    }
}
