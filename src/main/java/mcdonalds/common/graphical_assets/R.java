package mcdonalds.common.graphical_assets;

public final class R {
    public static final class color {

        public static int warning = 0x7f06071a;

        public static int warningBackgroundColor = 0x7f06071b;

        public static int white = 0x7f06071c;

        private color() {
        }
    }

    public static final class drawable {

        public static int check_email = 0x7f08025c;

        public static int deals_active_clr = 0x7f080296;

        public static int deals_active_numeric = 0x7f080297;

        public static int deals_active_scanandgo = 0x7f080298;

        public static int deals_active_showandgo = 0x7f080299;

        public static int deals_cards = 0x7f08029a;

        public static int deals_longpress_clr = 0x7f08029b;

        public static int deals_longpress_scanandgo = 0x7f08029c;

        public static int download_gma = 0x7f0802a3;

        public static int emptystate = 0x7f0802a5;

        public static int exitarea = 0x7f0802a8;

        public static int ic_alert = 0x7f080429;

        public static int ic_bag = 0x7f080438;

        public static int ic_blocker = 0x7f08043d;

        public static int ic_checked = 0x7f080457;

        public static int ic_close = 0x7f080466;

        public static int ic_counter_32 = 0x7f080476;

        public static int ic_curbside_32 = 0x7f08047a;

        public static int ic_delivery = 0x7f080490;

        public static int ic_delivery_cancelled = 0x7f080492;

        public static int ic_delivery_done = 0x7f080495;

        public static int ic_delivery_instructions_32 = 0x7f080498;

        public static int ic_delivery_right_arrow = 0x7f08049d;

        public static int ic_delivery_scheduled = 0x7f08049e;

        public static int ic_di_leave_at_door_32 = 0x7f0804a1;

        public static int ic_di_meet_at_door_32 = 0x7f0804a2;

        public static int ic_di_meet_outside_32 = 0x7f0804a3;

        public static int ic_drivethru_32 = 0x7f0804ad;

        public static int ic_edit_32 = 0x7f0804b0;

        public static int ic_info = 0x7f0804e7;

        public static int ic_location_32 = 0x7f080526;

        public static int ic_map_pin = 0x7f08053a;

        public static int ic_mymcdonalds_rewards = 0x7f080560;

        public static int ic_mymcdonalds_rewards_arabic = 0x7f080561;

        public static int ic_mymcdonalds_rewards_estonian = 0x7f080562;

        public static int ic_mymcdonalds_rewards_georgian = 0x7f080563;

        public static int ic_mymcdonalds_rewards_hungarian = 0x7f080564;

        public static int ic_mymcdonalds_rewards_latvian = 0x7f080565;

        public static int ic_mymcdonalds_rewards_lithuanian = 0x7f080566;

        public static int ic_mymcdonalds_rewards_norewards = 0x7f080567;

        public static int ic_mymcdonalds_rewards_polish = 0x7f080568;

        public static int ic_mymcdonalds_rewards_russian = 0x7f080569;

        public static int ic_pickup = 0x7f080588;

        public static int ic_plus = 0x7f080591;

        public static int ic_restaurant_32 = 0x7f0805b2;

        public static int ic_scan = 0x7f0805bb;

        public static int ic_search_clear = 0x7f0805be;

        public static int ic_table_service_32 = 0x7f0805fa;

        public static int ic_trashcan_32 = 0x7f08060b;

        public static int im_campaign_not_available_in_market = 0x7f080620;

        public static int legal = 0x7f080856;

        public static int logged_out = 0x7f08085d;

        public static int login = 0x7f08085e;

        public static int loyalty_emptystate = 0x7f08085f;

        public static int loyalty_ic_mym_rewards_mcpoints = 0x7f080863;

        public static int loyalty_ic_mymcdonalds_large_token = 0x7f080864;

        public static int loyalty_ic_mymcdonalds_rewards = 0x7f080865;

        public static int loyalty_ic_mymcdonalds_rewards_arabic = 0x7f080866;

        public static int loyalty_ic_mymcdonalds_rewards_estonian = 0x7f080867;

        public static int loyalty_ic_mymcdonalds_rewards_georgian = 0x7f080868;

        public static int loyalty_ic_mymcdonalds_rewards_hungarian = 0x7f080869;

        public static int loyalty_ic_mymcdonalds_rewards_latvian = 0x7f08086a;

        public static int loyalty_ic_mymcdonalds_rewards_lithuanian = 0x7f08086b;

        public static int loyalty_ic_mymcdonalds_rewards_norewards = 0x7f08086c;

        public static int loyalty_ic_mymcdonalds_rewards_polish = 0x7f08086d;

        public static int loyalty_ic_mymcdonalds_rewards_russian = 0x7f08086e;

        public static int loyalty_inactive = 0x7f08086f;

        public static int loyalty_inactive_my_mcdonalds = 0x7f080870;

        public static int loyalty_list = 0x7f080871;

        public static int loyalty_longpress = 0x7f080872;

        public static int loyalty_timer = 0x7f080873;

        public static int loyalty_welcome = 0x7f080874;

        public static int migration = 0x7f0808f1;

        public static int offline = 0x7f08099e;

        public static int onboarding_analytic_consent = 0x7f08099f;

        public static int onboarding_location = 0x7f0809a0;

        public static int onboarding_location_2 = 0x7f0809a1;

        public static int onboarding_notification = 0x7f0809a2;

        public static int reset_password = 0x7f0809eb;

        public static int scan_card = 0x7f0809f0;

        public static int stampcards_longpress_barcode = 0x7f080a00;

        public static int stampcards_longpress_qr = 0x7f080a01;

        public static int transfer_account = 0x7f080a11;

        public static int update = 0x7f080a15;

        public static int updated_info = 0x7f080a16;

        public static int verify_email = 0x7f080a1b;

        private drawable() {
        }
    }
}
