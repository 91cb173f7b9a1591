/*
 * Maps icon and illustration names to Android drawable resource ids through singleton data objects
 * grouped under sealed interfaces that extend Asset. Each object carries a snake_case name and a
 * resourceId read from R.drawable, and holds no other state. getAssetByName lowercases its
 * argument and matches it against fixed keys that point only into IllustrationsGallery,
 * MonotoneIconsComponents, MulticoloredIconsComponents and VendorIconsComponents. Any other text,
 * including every name used in the later groups but not in those four, yields null. Objects in the
 * later groups are reached only by direct reference, such as Assets.BigStatusIconsComponents.Idle.
 */
package com.ralnotra.gmao.design_assets

/**
 *
 * All icons supported in this app
 */

public object Assets {

    /**
     * Get an asset by name (case-insensitive), or null if no asset has that name.
     */
    public fun getAssetByName(name: String): Asset? = when (name.lowercase()) {
        "sliders" -> MonotoneIconsComponents.Sliders
        "apple_pay" -> VendorIconsComponents.ApplePay
        "location_unknown" -> MonotoneIconsComponents.LocationUnknown
        "arrow_right" -> MonotoneIconsComponents.ArrowRight
        "mobile_phone" -> MonotoneIconsComponents.MobilePhone
        "mastercard" -> VendorIconsComponents.Mastercard
        "car_drive_thru" -> IllustrationsGallery.CarDriveThru
        "qr_code_inactive" -> MulticoloredIconsComponents.QrCodeInactive
        "moon_and_cloud_filled" -> MonotoneIconsComponents.MoonAndCloudFilled
        "restaurant" -> IllustrationsGallery.Restaurant
        "arrow_left" -> MonotoneIconsComponents.ArrowLeft
        "my_m_rewards_logo" -> IllustrationsGallery.MyMRewardsLogo
        "language" -> MonotoneIconsComponents.Language
        "placeholder_meal" -> IllustrationsGallery.PlaceholderMeal
        "google_pay" -> VendorIconsComponents.GooglePay
        "scooter_delivery" -> IllustrationsGallery.ScooterDelivery
        "bimpli" -> VendorIconsComponents.Bimpli
        "moon_and_cloud" -> MonotoneIconsComponents.MoonAndCloud
        "updejeuner" -> VendorIconsComponents.Updejeuner
        "google_maps_outline" -> VendorIconsComponents.GoogleMapsOutline
        "google" -> VendorIconsComponents.Google
        "tray_empty" -> IllustrationsGallery.TrayEmpty
        "loader" -> MonotoneIconsComponents.Loader
        "question_mark" -> MonotoneIconsComponents.QuestionMark
        "tag_with_logo" -> IllustrationsGallery.TagWithLogo
        "paypal" -> VendorIconsComponents.Paypal
        "pencil" -> MonotoneIconsComponents.Pencil
        "pluxee" -> VendorIconsComponents.Pluxee
        "bag_with_coins" -> IllustrationsGallery.BagWithCoins
        "map_pin_active" -> MulticoloredIconsComponents.MapPinActive
        "bag_active" -> MulticoloredIconsComponents.BagActive
        "stacked_coins" -> MulticoloredIconsComponents.StackedCoins
        "table_with_number" -> IllustrationsGallery.TableWithNumber
        "map_pin_inactive" -> MulticoloredIconsComponents.MapPinInactive
        "cheques_vacances_connect" -> VendorIconsComponents.ChequesVacancesConnect
        "heart_filled" -> MonotoneIconsComponents.HeartFilled
        "fries_inactive" -> MulticoloredIconsComponents.FriesInactive
        "coins_wide" -> IllustrationsGallery.CoinsWide
        "location_filled" -> MonotoneIconsComponents.LocationFilled
        "google_maps" -> VendorIconsComponents.GoogleMaps
        "credit_card" -> MonotoneIconsComponents.CreditCard
        "key_with_logo" -> IllustrationsGallery.KeyWithLogo
        "big_mac" -> IllustrationsGallery.BigMac
        "bag_with_speed_lines" -> IllustrationsGallery.BagWithSpeedLines
        "external_link" -> MonotoneIconsComponents.ExternalLink
        "combo_meal" -> IllustrationsGallery.ComboMeal
        "bag" -> IllustrationsGallery.Bag
        "sun" -> MonotoneIconsComponents.Sun
        "tag" -> MonotoneIconsComponents.Tag
        "cash" -> MonotoneIconsComponents.Cash
        "lock" -> MonotoneIconsComponents.Lock
        "menu" -> MonotoneIconsComponents.Menu
        "plus" -> MonotoneIconsComponents.Plus
        "tray" -> IllustrationsGallery.Tray
        "user" -> MonotoneIconsComponents.User
        "visa" -> VendorIconsComponents.Visa
        "map_marker" -> MonotoneIconsComponents.MapMarker
        "apple" -> VendorIconsComponents.Apple
        "close" -> MonotoneIconsComponents.Close
        "coins" -> IllustrationsGallery.Coins
        "error" -> MonotoneIconsComponents.Error
        "heart" -> MonotoneIconsComponents.Heart
        "minus" -> MonotoneIconsComponents.Minus
        "fries_active" -> MulticoloredIconsComponents.FriesActive
        "table" -> IllustrationsGallery.Table
        "venmo" -> VendorIconsComponents.Venmo
        "loyalty_halfcoin_active" -> MulticoloredIconsComponents.LoyaltyHalfcoinActive
        "close_in_circle" -> MonotoneIconsComponents.CloseInCircle
        "arches_active" -> MulticoloredIconsComponents.ArchesActive
        "checkmark" -> MonotoneIconsComponents.Checkmark
        "facebook" -> VendorIconsComponents.Facebook
        "qr_code" -> MonotoneIconsComponents.QrCode
        "chevron_down" -> MonotoneIconsComponents.ChevronDown
        "chevron_left" -> MonotoneIconsComponents.ChevronLeft
        "birthday_cake" -> MonotoneIconsComponents.BirthdayCake
        "curbside_sign" -> IllustrationsGallery.CurbsideSign
        "chevron_right" -> MonotoneIconsComponents.ChevronRight
        "counter" -> IllustrationsGallery.Counter
        "receipt" -> MonotoneIconsComponents.Receipt
        "walk_up" -> IllustrationsGallery.WalkUp
        "warning" -> MonotoneIconsComponents.Warning
        "loyalty_halfcoin_inactive" -> MulticoloredIconsComponents.LoyaltyHalfcoinInactive
        "map_pin_with_logo" -> IllustrationsGallery.MapPinWithLogo
        "trashcan" -> MonotoneIconsComponents.Trashcan
        "envelope_with_logo" -> IllustrationsGallery.EnvelopeWithLogo
        "fries_empty" -> IllustrationsGallery.FriesEmpty
        "sun_and_cloud" -> MonotoneIconsComponents.SunAndCloud
        "loyalty_halfcoin" -> IllustrationsGallery.LoyaltyHalfcoin
        "information" -> MonotoneIconsComponents.Information
        "table_with_food" -> IllustrationsGallery.TableWithFood
        "restaurant_with_pin" -> IllustrationsGallery.RestaurantWithPin
        "qr_code_active" -> MulticoloredIconsComponents.QrCodeActive
        "sun_filled" -> MonotoneIconsComponents.SunFilled
        "arches_inactive" -> MulticoloredIconsComponents.ArchesInactive
        else -> null
    }

    /**
     * Sealed, so a when over IllustrationsGallery can be exhaustive without an else branch, and
     * every one of its 27 objects has a matching key in getAssetByName. That makes
     * getAssetByName(x.name) return x itself for each of them. Matching ignores letter case, since
     * lowercase() uses invariant rules: "Table_With_Food" becomes "table_with_food" and returns
     * TableWithFood. Surrounding spaces are not trimmed, so " table" returns null.
     */
    public sealed interface IllustrationsGallery : Asset {
        /**
         * The member layout below repeats in every object of the first four groups: name is a
         * getter with no backing field that returns a literal on each read, and resourceId is
         * stored once when the object is first initialised. Being a data object, Counter gets
         * generated equals, hashCode and toString, and there is exactly one instance.
         */
        public data object Counter : IllustrationsGallery {
            /**
             * A custom getter rather than a stored value; callers see the same string on every
             * read either way.
             */
            override val name: String get() = "counter"
            /**
             * Holds the integer id from the generated R class; a renamed or deleted drawable
             * breaks compilation here, not at run time.
             */
            override val resourceId: Int = R.drawable.counter
        }
        /**
         * Lookup matches whole keys only, so "tray" returns this object and never TrayEmpty, and
         * "tray_" returns null.
         */
        public data object Tray : IllustrationsGallery {
            override val name: String get() = "tray"
            override val resourceId: Int = R.drawable.tray
        }
        /**
         * Its name and drawable are separate from Tray's; swapping between the two means swapping
         * objects, since neither carries a flag.
         */
        public data object TrayEmpty : IllustrationsGallery {
            override val name: String get() = "tray_empty"
            override val resourceId: Int = R.drawable.tray_empty
        }
        public data object Restaurant : IllustrationsGallery {
            override val name: String get() = "restaurant"
            override val resourceId: Int = R.drawable.restaurant
        }
        public data object Table : IllustrationsGallery {
            override val name: String get() = "table"
            override val resourceId: Int = R.drawable.table
        }
        /**
         * "table_with_food", "table_with_number" and "table" are three distinct keys, each
         * returning its own object from this group.
         */
        public data object TableWithFood : IllustrationsGallery {
            override val name: String get() = "table_with_food"
            override val resourceId: Int = R.drawable.table_with_food
        }
        public data object ScooterDelivery : IllustrationsGallery {
            override val name: String get() = "scooter_delivery"
            override val resourceId: Int = R.drawable.scooter_delivery
        }
        public data object EnvelopeWithLogo : IllustrationsGallery {
            override val name: String get() = "envelope_with_logo"
            override val resourceId: Int = R.drawable.envelope_with_logo
        }
        public data object BagWithCoins : IllustrationsGallery {
            override val name: String get() = "bag_with_coins"
            override val resourceId: Int = R.drawable.bag_with_coins
        }
        /**
         * The plain key "loyalty_halfcoin" lands here, while "loyalty_halfcoin_active" and
         * "loyalty_halfcoin_inactive" resolve to objects in MulticoloredIconsComponents. Each of
         * the three has its own drawable.
         */
        public data object LoyaltyHalfcoin : IllustrationsGallery {
            override val name: String get() = "loyalty_halfcoin"
            override val resourceId: Int = R.drawable.loyalty_halfcoin
        }
        public data object WalkUp : IllustrationsGallery {
            override val name: String get() = "walk_up"
            override val resourceId: Int = R.drawable.walk_up
        }
        /**
         * "bag" resolves to this illustration; the only other bag key reaching another group is
         * "bag_active" in MulticoloredIconsComponents. "bag_inactive" has no branch and returns
         * null.
         */
        public data object Bag : IllustrationsGallery {
            override val name: String get() = "bag"
            override val resourceId: Int = R.drawable.bag
        }
        public data object BagWithSpeedLines : IllustrationsGallery {
            override val name: String get() = "bag_with_speed_lines"
            override val resourceId: Int = R.drawable.bag_with_speed_lines
        }
        /**
         * "coins" and "coins_wide" are separate keys; "stacked_coins" belongs to
         * MulticoloredIconsComponents, not to this group.
         */
        public data object Coins : IllustrationsGallery {
            override val name: String get() = "coins"
            override val resourceId: Int = R.drawable.coins
        }
        public data object KeyWithLogo : IllustrationsGallery {
            override val name: String get() = "key_with_logo"
            override val resourceId: Int = R.drawable.key_with_logo
        }
        public data object ComboMeal : IllustrationsGallery {
            override val name: String get() = "combo_meal"
            override val resourceId: Int = R.drawable.combo_meal
        }
        public data object CarDriveThru : IllustrationsGallery {
            override val name: String get() = "car_drive_thru"
            override val resourceId: Int = R.drawable.car_drive_thru
        }
        public data object BigMac : IllustrationsGallery {
            override val name: String get() = "big_mac"
            override val resourceId: Int = R.drawable.big_mac
        }
        public data object CurbsideSign : IllustrationsGallery {
            override val name: String get() = "curbside_sign"
            override val resourceId: Int = R.drawable.curbside_sign
        }
        public data object PlaceholderMeal : IllustrationsGallery {
            override val name: String get() = "placeholder_meal"
            override val resourceId: Int = R.drawable.placeholder_meal
        }
        /**
         * The fries keys are split across groups: "fries_empty" returns this object, while
         * "fries_active" and "fries_inactive" return MulticoloredIconsComponents objects.
         */
        public data object FriesEmpty : IllustrationsGallery {
            override val name: String get() = "fries_empty"
            override val resourceId: Int = R.drawable.fries_empty
        }
        public data object TagWithLogo : IllustrationsGallery {
            override val name: String get() = "tag_with_logo"
            override val resourceId: Int = R.drawable.tag_with_logo
        }
        public data object MyMRewardsLogo : IllustrationsGallery {
            override val name: String get() = "my_m_rewards_logo"
            override val resourceId: Int = R.drawable.my_m_rewards_logo
        }
        public data object RestaurantWithPin : IllustrationsGallery {
            override val name: String get() = "restaurant_with_pin"
            override val resourceId: Int = R.drawable.restaurant_with_pin
        }
        public data object MapPinWithLogo : IllustrationsGallery {
            override val name: String get() = "map_pin_with_logo"
            override val resourceId: Int = R.drawable.map_pin_with_logo
        }
        public data object CoinsWide : IllustrationsGallery {
            override val name: String get() = "coins_wide"
            override val resourceId: Int = R.drawable.coins_wide
        }
        /**
         * Like every object in this group, its name literal equals its drawable field name,
         * table_with_number.
         */
        public data object TableWithNumber : IllustrationsGallery {
            override val name: String get() = "table_with_number"
            override val resourceId: Int = R.drawable.table_with_number
        }
    }

    /**
     * Holds 40 objects, all reachable through getAssetByName by their name. Four of them share a
     * drawable id with an object in a later group: ChevronLeft, ChevronDown and ChevronRight with
     * ArrowIconsComponents, Lock with Default3ComponentsComponents and Checkmark with
     * BelowIconsComponents. For those shared keys the lookup always returns the object here.
     */
    public sealed interface MonotoneIconsComponents : Asset {
        /**
         * Same resourceId as ArrowIconsComponents.ChevronLeft, yet the two are not equal, because
         * data object equality is per object type; a when or == check against one never matches
         * the other.
         */
        public data object ChevronLeft : MonotoneIconsComponents {
            override val name: String get() = "chevron_left"
            override val resourceId: Int = R.drawable.chevron_left
        }
        public data object Menu : MonotoneIconsComponents {
            override val name: String get() = "menu"
            override val resourceId: Int = R.drawable.menu
        }
        public data object Trashcan : MonotoneIconsComponents {
            override val name: String get() = "trashcan"
            override val resourceId: Int = R.drawable.trashcan
        }
        public data object SunAndCloud : MonotoneIconsComponents {
            override val name: String get() = "sun_and_cloud"
            override val resourceId: Int = R.drawable.sun_and_cloud
        }
        /**
         * "minus" and "plus" are separate keys with separate drawables; nothing pairs them beyond
         * the names.
         */
        public data object Minus : MonotoneIconsComponents {
            override val name: String get() = "minus"
            override val resourceId: Int = R.drawable.minus
        }
        public data object LocationFilled : MonotoneIconsComponents {
            override val name: String get() = "location_filled"
            override val resourceId: Int = R.drawable.location_filled
        }
        public data object MobilePhone : MonotoneIconsComponents {
            override val name: String get() = "mobile_phone"
            override val resourceId: Int = R.drawable.mobile_phone
        }
        public data object ArrowRight : MonotoneIconsComponents {
            override val name: String get() = "arrow_right"
            override val resourceId: Int = R.drawable.arrow_right
        }
        public data object Sliders : MonotoneIconsComponents {
            override val name: String get() = "sliders"
            override val resourceId: Int = R.drawable.sliders
        }
        public data object QuestionMark : MonotoneIconsComponents {
            override val name: String get() = "question_mark"
            override val resourceId: Int = R.drawable.question_mark
        }
        /**
         * "location_unknown" and "location_filled" both resolve here, but "location_pin" does not:
         * that name exists only in Default1ComponentsComponents and the lookup returns null for
         * it.
         */
        public data object LocationUnknown : MonotoneIconsComponents {
            override val name: String get() = "location_unknown"
            override val resourceId: Int = R.drawable.location_unknown
        }
        public data object Language : MonotoneIconsComponents {
            override val name: String get() = "language"
            override val resourceId: Int = R.drawable.language
        }
        public data object Receipt : MonotoneIconsComponents {
            override val name: String get() = "receipt"
            override val resourceId: Int = R.drawable.receipt
        }
        public data object ArrowLeft : MonotoneIconsComponents {
            override val name: String get() = "arrow_left"
            override val resourceId: Int = R.drawable.arrow_left
        }
        public data object Error : MonotoneIconsComponents {
            override val name: String get() = "error"
            override val resourceId: Int = R.drawable.error
        }
        /**
         * "close" returns this object and "close_in_circle" returns CloseInCircle; the lookup
         * never falls back from one to the other.
         */
        public data object Close : MonotoneIconsComponents {
            override val name: String get() = "close"
            override val resourceId: Int = R.drawable.close
        }
        public data object Sun : MonotoneIconsComponents {
            override val name: String get() = "sun"
            override val resourceId: Int = R.drawable.sun
        }
        public data object CloseInCircle : MonotoneIconsComponents {
            override val name: String get() = "close_in_circle"
            override val resourceId: Int = R.drawable.close_in_circle
        }
        public data object Cash : MonotoneIconsComponents {
            override val name: String get() = "cash"
            override val resourceId: Int = R.drawable.cash
        }
        public data object Heart : MonotoneIconsComponents {
            override val name: String get() = "heart"
            override val resourceId: Int = R.drawable.heart
        }
        /**
         * "qr_code" resolves to this monotone icon, while "qr_code_active" and "qr_code_inactive"
         * resolve to MulticoloredIconsComponents objects with their own drawables.
         */
        public data object QrCode : MonotoneIconsComponents {
            override val name: String get() = "qr_code"
            override val resourceId: Int = R.drawable.qr_code
        }
        public data object User : MonotoneIconsComponents {
            override val name: String get() = "user"
            override val resourceId: Int = R.drawable.user
        }
        public data object SunFilled : MonotoneIconsComponents {
            override val name: String get() = "sun_filled"
            override val resourceId: Int = R.drawable.sun_filled
        }
        /**
         * "chevron_down" always resolves here, never to the ArrowIconsComponents object of the
         * same name and drawable.
         */
        public data object ChevronDown : MonotoneIconsComponents {
            override val name: String get() = "chevron_down"
            override val resourceId: Int = R.drawable.chevron_down
        }
        public data object ExternalLink : MonotoneIconsComponents {
            override val name: String get() = "external_link"
            override val resourceId: Int = R.drawable.external_link
        }
        /**
         * Same drawable id as ArrowIconsComponents.ChevronRight; code that compares assets by
         * resourceId treats the two as equal, code that compares objects does not.
         */
        public data object ChevronRight : MonotoneIconsComponents {
            override val name: String get() = "chevron_right"
            override val resourceId: Int = R.drawable.chevron_right
        }
        public data object CreditCard : MonotoneIconsComponents {
            override val name: String get() = "credit_card"
            override val resourceId: Int = R.drawable.credit_card
        }
        public data object MapMarker : MonotoneIconsComponents {
            override val name: String get() = "map_marker"
            override val resourceId: Int = R.drawable.map_marker
        }
        public data object Information : MonotoneIconsComponents {
            override val name: String get() = "information"
            override val resourceId: Int = R.drawable.information
        }
        public data object Pencil : MonotoneIconsComponents {
            override val name: String get() = "pencil"
            override val resourceId: Int = R.drawable.pencil
        }
        /**
         * The weather icons come as separate objects per state ("sun", "sun_filled",
         * "sun_and_cloud", "moon_and_cloud", "moon_and_cloud_filled"), each a distinct key and
         * drawable.
         */
        public data object MoonAndCloud : MonotoneIconsComponents {
            override val name: String get() = "moon_and_cloud"
            override val resourceId: Int = R.drawable.moon_and_cloud
        }
        public data object Loader : MonotoneIconsComponents {
            override val name: String get() = "loader"
            override val resourceId: Int = R.drawable.loader
        }
        public data object Plus : MonotoneIconsComponents {
            override val name: String get() = "plus"
            override val resourceId: Int = R.drawable.plus
        }
        public data object Tag : MonotoneIconsComponents {
            override val name: String get() = "tag"
            override val resourceId: Int = R.drawable.tag
        }
        /**
         * Shares R.drawable.lock with Default3ComponentsComponents.Lock; the key "lock" resolves
         * only to this one.
         */
        public data object Lock : MonotoneIconsComponents {
            override val name: String get() = "lock"
            override val resourceId: Int = R.drawable.lock
        }
        public data object MoonAndCloudFilled : MonotoneIconsComponents {
            override val name: String get() = "moon_and_cloud_filled"
            override val resourceId: Int = R.drawable.moon_and_cloud_filled
        }
        /**
         * Shares R.drawable.checkmark with BelowIconsComponents.Checkmark; "checkmark" resolves
         * only to this one.
         */
        public data object Checkmark : MonotoneIconsComponents {
            override val name: String get() = "checkmark"
            override val resourceId: Int = R.drawable.checkmark
        }
        public data object BirthdayCake : MonotoneIconsComponents {
            override val name: String get() = "birthday_cake"
            override val resourceId: Int = R.drawable.birthday_cake
        }
        /**
         * "heart" and "heart_filled" are distinct keys, so the filled state is chosen by picking
         * this object, not by a property on Heart.
         */
        public data object HeartFilled : MonotoneIconsComponents {
            override val name: String get() = "heart_filled"
            override val resourceId: Int = R.drawable.heart_filled
        }
        public data object Warning : MonotoneIconsComponents {
            override val name: String get() = "warning"
            override val resourceId: Int = R.drawable.warning
        }
    }

    /**
     * Twelve objects, all reachable through getAssetByName. Most come as active and inactive pairs
     * (map pin, fries, arches, loyalty halfcoin, QR code), each state its own object and drawable,
     * so callers switch state by choosing the other object. StackedCoins and BagActive have no
     * counterpart here.
     */
    public sealed interface MulticoloredIconsComponents : Asset {
        /**
         * Its counterpart is LoyaltyHalfcoinActive further down; declaration order within the
         * group has no effect on lookup, which goes only by key.
         */
        public data object LoyaltyHalfcoinInactive : MulticoloredIconsComponents {
            override val name: String get() = "loyalty_halfcoin_inactive"
            override val resourceId: Int = R.drawable.loyalty_halfcoin_inactive
        }
        public data object StackedCoins : MulticoloredIconsComponents {
            override val name: String get() = "stacked_coins"
            override val resourceId: Int = R.drawable.stacked_coins
        }
        /**
         * No inactive counterpart exists in this group.
         */
        public data object BagActive : MulticoloredIconsComponents {
            override val name: String get() = "bag_active"
            override val resourceId: Int = R.drawable.bag_active
        }
        public data object MapPinInactive : MulticoloredIconsComponents {
            override val name: String get() = "map_pin_inactive"
            override val resourceId: Int = R.drawable.map_pin_inactive
        }
        public data object FriesInactive : MulticoloredIconsComponents {
            override val name: String get() = "fries_inactive"
            override val resourceId: Int = R.drawable.fries_inactive
        }
        /**
         * "arches_inactive" and "arches_active" resolve here; a bare "arches" has no branch and
         * returns null.
         */
        public data object ArchesInactive : MulticoloredIconsComponents {
            override val name: String get() = "arches_inactive"
            override val resourceId: Int = R.drawable.arches_inactive
        }
        /**
         * Paired with MapPinInactive; "map_pin_with_logo" is a different key that resolves to
         * IllustrationsGallery.
         */
        public data object MapPinActive : MulticoloredIconsComponents {
            override val name: String get() = "map_pin_active"
            override val resourceId: Int = R.drawable.map_pin_active
        }
        public data object FriesActive : MulticoloredIconsComponents {
            override val name: String get() = "fries_active"
            override val resourceId: Int = R.drawable.fries_active
        }
        public data object LoyaltyHalfcoinActive : MulticoloredIconsComponents {
            override val name: String get() = "loyalty_halfcoin_active"
            override val resourceId: Int = R.drawable.loyalty_halfcoin_active
        }
        public data object QrCodeActive : MulticoloredIconsComponents {
            override val name: String get() = "qr_code_active"
            override val resourceId: Int = R.drawable.qr_code_active
        }
        public data object ArchesActive : MulticoloredIconsComponents {
            override val name: String get() = "arches_active"
            override val resourceId: Int = R.drawable.arches_active
        }
        public data object QrCodeInactive : MulticoloredIconsComponents {
            override val name: String get() = "qr_code_inactive"
            override val resourceId: Int = R.drawable.qr_code_inactive
        }
    }

    /**
     * Fifteen objects, all reachable through getAssetByName by their name. One of them shares its
     * drawable id with an object of the same simple name in BelowIconsComponents, and the lookup
     * resolves that key only to the object here.
     */
    public sealed interface VendorIconsComponents : Asset {
        public data object Venmo : VendorIconsComponents {
            override val name: String get() = "venmo"
            override val resourceId: Int = R.drawable.venmo
        }
        public data object Updejeuner : VendorIconsComponents {
            override val name: String get() = "updejeuner"
            override val resourceId: Int = R.drawable.updejeuner
        }
        public data object ChequesVacancesConnect : VendorIconsComponents {
            override val name: String get() = "cheques_vacances_connect"
            override val resourceId: Int = R.drawable.cheques_vacances_connect
        }
        public data object ApplePay : VendorIconsComponents {
            override val name: String get() = "apple_pay"
            override val resourceId: Int = R.drawable.apple_pay
        }
        public data object GooglePay : VendorIconsComponents {
            override val name: String get() = "google_pay"
            override val resourceId: Int = R.drawable.google_pay
        }
        public data object Bimpli : VendorIconsComponents {
            override val name: String get() = "bimpli"
            override val resourceId: Int = R.drawable.bimpli
        }
        public data object Google : VendorIconsComponents {
            override val name: String get() = "google"
            override val resourceId: Int = R.drawable.google
        }
        /**
         * The key "apple" returns this object, never the same-named object in
         * BelowIconsComponents, although both hold R.drawable.apple.
         */
        public data object Apple : VendorIconsComponents {
            override val name: String get() = "apple"
            override val resourceId: Int = R.drawable.apple
        }
        /**
         * "google_maps" and "google_maps_outline" are separate exact keys, each with its own
         * drawable.
         */
        public data object GoogleMaps : VendorIconsComponents {
            override val name: String get() = "google_maps"
            override val resourceId: Int = R.drawable.google_maps
        }
        public data object Paypal : VendorIconsComponents {
            override val name: String get() = "paypal"
            override val resourceId: Int = R.drawable.paypal
        }
        public data object GoogleMapsOutline : VendorIconsComponents {
            override val name: String get() = "google_maps_outline"
            override val resourceId: Int = R.drawable.google_maps_outline
        }
        public data object Visa : VendorIconsComponents {
            override val name: String get() = "visa"
            override val resourceId: Int = R.drawable.visa
        }
        public data object Pluxee : VendorIconsComponents {
            override val name: String get() = "pluxee"
            override val resourceId: Int = R.drawable.pluxee
        }
        public data object Mastercard : VendorIconsComponents {
            override val name: String get() = "mastercard"
            override val resourceId: Int = R.drawable.mastercard
        }
        public data object Facebook : VendorIconsComponents {
            override val name: String get() = "facebook"
            override val resourceId: Int = R.drawable.facebook
        }
    }

    /**
     * No visibility modifier, which in Kotlin still means public. From here on, each object stores
     * name as a plain property and overrides toString. None of these later groups has a branch in
     * getAssetByName, so their objects are reached only by direct reference.
     */
    sealed interface ArrowIconsComponents : Asset {
        /**
         * Same name and drawable as MonotoneIconsComponents.ChevronDown, but a distinct type, so
         * the two never compare equal.
         */
        data object ChevronDown : ArrowIconsComponents {

            /**
             * Type is inferred as Int from the R.drawable field, matching the explicit Int in the
             * first four groups.
             */
            override val resourceId = R.drawable.chevron_down

            /**
             * A stored property with a backing field, unlike the getter form above; readers get
             * the same string on every access in both forms.
             */
            override val name = "chevron_down"

            /**
             * Returns the object name, not the key. Passing it to getAssetByName fails:
             * "ChevronDown" lowercases to "chevrondown", which has no branch, so the result is
             * null. Use name for lookups.
             */
            override fun toString() = "ChevronDown"
        }
        data object ChevronLeft : ArrowIconsComponents {

            override val resourceId = R.drawable.chevron_left

            override val name = "chevron_left"

            override fun toString() = "ChevronLeft"
        }
        data object ChevronRight : ArrowIconsComponents {

            override val resourceId = R.drawable.chevron_right

            override val name = "chevron_right"

            override fun toString() = "ChevronRight"
        }
        /**
         * The only chevron with no counterpart in MonotoneIconsComponents;
         * getAssetByName("chevron_up") returns null, so this object is reachable only directly.
         */
        data object ChevronUp : ArrowIconsComponents {

            override val resourceId = R.drawable.chevron_up

            override val name = "chevron_up"

            override fun toString() = "ChevronUp"
        }
    }

    /**
     * Six objects, none reachable by name lookup. Two reuse drawables that the first four groups
     * also use, R.drawable.apple and R.drawable.checkmark, and their names collide with those
     * groups' keys, so a lookup of either name returns the other group's object.
     */
    sealed interface BelowIconsComponents : Asset {
        /**
         * Its name "apple" resolves to VendorIconsComponents.Apple, not to this object, despite
         * the identical drawable id.
         */
        data object Apple : BelowIconsComponents {

            override val resourceId = R.drawable.apple

            override val name = "apple"

            override fun toString() = "Apple"
        }
        data object AppleBottle : BelowIconsComponents {

            override val resourceId = R.drawable.apple_bottle

            override val name = "apple_bottle"

            override fun toString() = "AppleBottle"
        }
        data object AppleMugok : BelowIconsComponents {

            override val resourceId = R.drawable.apple_mugok

            override val name = "apple_mugok"

            override fun toString() = "AppleMugok"
        }
        /**
         * getAssetByName("checkmark") returns MonotoneIconsComponents.Checkmark, never this
         * object.
         */
        data object Checkmark : BelowIconsComponents {

            override val resourceId = R.drawable.checkmark

            override val name = "checkmark"

            override fun toString() = "Checkmark"
        }
        /**
         * "hamburger" has no branch in getAssetByName and returns null; the "menu" key maps to a
         * different object and drawable.
         */
        data object Hamburger : BelowIconsComponents {

            override val resourceId = R.drawable.hamburger

            override val name = "hamburger"

            override fun toString() = "Hamburger"
        }
        data object Milk : BelowIconsComponents {

            override val resourceId = R.drawable.milk

            override val name = "milk"

            override fun toString() = "Milk"
        }
    }

    /**
     * Seven status objects, each with its own drawable and none reachable by name. A when over
     * this sealed type must handle all seven, or supply an else, to compile as an expression.
     */
    sealed interface BigStatusIconsComponents : Asset {
        /**
         * getAssetByName("accepted") returns null; code holding a status string must map it to
         * this object itself.
         */
        data object Accepted : BigStatusIconsComponents {

            override val resourceId = R.drawable.accepted

            override val name = "accepted"

            override fun toString() = "Accepted"
        }
        data object Archived : BigStatusIconsComponents {

            override val resourceId = R.drawable.archived

            override val name = "archived"

            override fun toString() = "Archived"
        }
        data object Completed : BigStatusIconsComponents {

            override val resourceId = R.drawable.completed

            override val name = "completed"

            override fun toString() = "Completed"
        }
        data object Denied : BigStatusIconsComponents {

            override val resourceId = R.drawable.denied

            override val name = "denied"

            override fun toString() = "Denied"
        }
        data object Idle : BigStatusIconsComponents {

            override val resourceId = R.drawable.idle

            override val name = "idle"

            override fun toString() = "Idle"
        }
        data object Proposed : BigStatusIconsComponents {

            override val resourceId = R.drawable.proposed

            override val name = "proposed"

            override fun toString() = "Proposed"
        }
        /**
         * toString gives "Unsynced" and name gives "unsynced"; only the name form matches the
         * drawable field.
         */
        data object Unsynced : BigStatusIconsComponents {

            override val resourceId = R.drawable.unsynced

            override val name = "unsynced"

            override fun toString() = "Unsynced"
        }
    }

    /**
     * Five objects with distinct drawables, none reachable by name lookup, and no name here
     * collides with a key of the first four groups.
     */
    sealed interface CoffeeTypeIconsComponents : Asset {
        data object Capucino : CoffeeTypeIconsComponents {

            override val resourceId = R.drawable.capucino

            override val name = "capucino"

            override fun toString() = "Capucino"
        }
        data object Halbtee : CoffeeTypeIconsComponents {

            override val resourceId = R.drawable.halbtee

            override val name = "halbtee"

            override fun toString() = "Halbtee"
        }
        /**
         * "kleiner_latte" and "kleiner_latte_ulmen_mugok" are separate objects with separate
         * drawables; neither falls back to the other.
         */
        data object KleinerLatte : CoffeeTypeIconsComponents {

            override val resourceId = R.drawable.kleiner_latte

            override val name = "kleiner_latte"

            override fun toString() = "KleinerLatte"
        }
        data object KleinerLatteUlmenMugok : CoffeeTypeIconsComponents {

            override val resourceId = R.drawable.kleiner_latte_ulmen_mugok

            override val name = "kleiner_latte_ulmen_mugok"

            override fun toString() = "KleinerLatteUlmenMugok"
        }
        data object SchwarzertTee : CoffeeTypeIconsComponents {

            override val resourceId = R.drawable.schwarzert_tee

            override val name = "schwarzert_tee"

            override fun toString() = "SchwarzertTee"
        }
    }

    /**
     * Fifteen objects, none reachable by name lookup. Several come as plain and filled pairs
     * (BellOff and BellOn, Cog and CogFilled, Home and HomeFilled, MagnifyingGlass and
     * MagnifyingGlassFilled), each state a separate object and drawable.
     */
    sealed interface Default1ComponentsComponents : Asset {
        data object BellOff : Default1ComponentsComponents {

            override val resourceId = R.drawable.bell_off

            override val name = "bell_off"

            override fun toString() = "BellOff"
        }
        data object BellOn : Default1ComponentsComponents {

            override val resourceId = R.drawable.bell_on

            override val name = "bell_on"

            override fun toString() = "BellOn"
        }
        /**
         * Its filled form is CogFilled; switching appearance means referencing that other object.
         */
        data object Cog : Default1ComponentsComponents {

            override val resourceId = R.drawable.cog

            override val name = "cog"

            override fun toString() = "Cog"
        }
        data object CogFilled : Default1ComponentsComponents {

            override val resourceId = R.drawable.cog_filled

            override val name = "cog_filled"

            override fun toString() = "CogFilled"
        }
        data object GridFilled : Default1ComponentsComponents {

            override val resourceId = R.drawable.grid_filled

            override val name = "grid_filled"

            override fun toString() = "GridFilled"
        }
        /**
         * getAssetByName("home") returns null, since no branch covers this group.
         */
        data object Home : Default1ComponentsComponents {

            override val resourceId = R.drawable.home

            override val name = "home"

            override fun toString() = "Home"
        }
        data object HomeFilled : Default1ComponentsComponents {

            override val resourceId = R.drawable.home_filled

            override val name = "home_filled"

            override fun toString() = "HomeFilled"
        }
        /**
         * "location_pin" and "pin" are separate objects with separate drawables, and neither name
         * is a lookup key.
         */
        data object LocationPin : Default1ComponentsComponents {

            override val resourceId = R.drawable.location_pin

            override val name = "location_pin"

            override fun toString() = "LocationPin"
        }
        data object MagnifyingGlass : Default1ComponentsComponents {

            override val resourceId = R.drawable.magnifying_glass

            override val name = "magnifying_glass"

            override fun toString() = "MagnifyingGlass"
        }
        data object MagnifyingGlassFilled : Default1ComponentsComponents {

            override val resourceId = R.drawable.magnifying_glass_filled

            override val name = "magnifying_glass_filled"

            override fun toString() = "MagnifyingGlassFilled"
        }
        data object NoteFilled : Default1ComponentsComponents {

            override val resourceId = R.drawable.note_filled

            override val name = "note_filled"

            override fun toString() = "NoteFilled"
        }
        data object Pin : Default1ComponentsComponents {

            override val resourceId = R.drawable.pin

            override val name = "pin"

            override fun toString() = "Pin"
        }
        data object Sparkles : Default1ComponentsComponents {

            override val resourceId = R.drawable.sparkles

            override val name = "sparkles"

            override fun toString() = "Sparkles"
        }
        /**
         * toString yields "Switch", which differs from both the name and the resource field.
         */
        data object Switch : Default1ComponentsComponents {

            /**
             * A Java R class cannot hold a field named switch, so the drawable is switch_ there.
             */
            override val resourceId = R.drawable.switch_

            /**
             * Here, and only here in the file, name differs from the drawable field name, since
             * the field is switch_. Code that derives a resource field name from name would miss
             * this one.
             */
            override val name = "switch"

            override fun toString() = "Switch"
        }
        data object Writings : Default1ComponentsComponents {

            override val resourceId = R.drawable.writings

            override val name = "writings"

            override fun toString() = "Writings"
        }
    }

    /**
     * A group with a single member; a when over it needs only the Star branch to be exhaustive.
     */
    sealed interface Default2ComponentsComponents : Asset {
        data object Star : Default2ComponentsComponents {

            override val resourceId = R.drawable.star

            override val name = "star"

            override fun toString() = "Star"
        }
    }

    /**
     * Two objects, Lock and Unlock, neither reachable by name lookup.
     */
    sealed interface Default3ComponentsComponents : Asset {
        /**
         * Shares R.drawable.lock and the name "lock" with MonotoneIconsComponents.Lock;
         * getAssetByName("lock") returns that other object, never this one.
         */
        data object Lock : Default3ComponentsComponents {

            override val resourceId = R.drawable.lock

            override val name = "lock"

            override fun toString() = "Lock"
        }
        /**
         * Unlike Lock, its drawable R.drawable.unlock is not used elsewhere in the file, and
         * getAssetByName("unlock") returns null.
         */
        data object Unlock : Default3ComponentsComponents {

            override val resourceId = R.drawable.unlock

            override val name = "unlock"

            override fun toString() = "Unlock"
        }
    }

}
