package com.ralnotra.gmao.design_assets

/**
 * [DSKIT - UI Components Assets Manager]
 *
 * Centralized container for the design system's assets, grouped by kind:
 * logos and wordmarks, illustrations, symbols, vectors, icons,
 * monotone icons, bottom navigation icons and surfaces.
 *
 * This ensures that our visual design remains systematic and maintainable.
 */
class Assets {

        /**
         * Logos and Wordmarks Assets
         *
         * These are like our brand nameplates - the word and logo assets
         * that identify our brand without a prefix or suffix context.
         *
         * PURPOSE:
         * - Provide brand identification
         * - Grant consistent access to logos
         * - Enable efficient management of brand assets
         *
         */
        sealed interface LogosWordmarks : Asset {
            /**
             * Wordmark asset in the Gold variant.
             *
             * This instance provides access to the visual asset of the
             * brand wordmark (textual logo) in its Gold color variant.
             */
            data object Gold : LogosWordmarks {
                /**
                 * The resource ID for the wordmark
                 * in the Gold (yellow logo with transparent background) format.
                 */
                val drawableResId: Int = Drawables.MCD_WORDMARK_GOLD_URL_DRAWABLE
            }


            /**
             * The resource ID for the wordmark
             * in the Red (white logo with solid red background) format.
             */
            data object Red : LogosWordmarks {
                /**
                 * As with Gold, drawableResId here is a plain member of the object rather than an
                 * Asset override, so callers read it through LogosWordmarks.Red directly.
                 */
                val drawableResId: Int = Drawables.MCD_WORDMARK_RED_URL_DRAWABLE
            }
        }



        /**
         * Illustrations Assets
         *
         * These are like our main illustrations - complex visual assets
         * that tell specific stories or create particular moods.
         *
         * STRUCTURAL PATTERN:
         * Each illustration has:
         * - A unique identifier (drawableResId)
         * - Proper context for appropriate usage
         */
        sealed interface Illustrations : Asset {

            /**
             * Emptiness state illustration.
             *
             * This instance provides access to a graphical illustration used
             * to represent a state of emptiness or absence of data.
             *
             * ENGLISH:
             * Emptiness illustrations are like our "something is missing" signs -
             * they create a visual that represents the absence of something.
             */
            data object Emptiness : Illustrations {
                /**
                 * The resource ID for the emptiness illustration.
                 *
                 * This drawable resource represents graphical content that is displayed
                 * to indicate an empty state in the user interface.
                 */
                val drawableResId: Int = Drawables.ILL_EMPTINESS_DRAWABLE

            }

            /**
             * Freggies illustration.
             *
             * This instance provides access to a graphical illustration used
             * to represent state of emptiness or nothing found.
             *
             * ENGLISH:
             * Freggies (Ugly vegetables) illustrations are like our "something is missing" signs -
             * they create a visual that represents the absence of something.
             */
            data object Freggies : Illustrations {
                /**
                 * The resource ID for the Freggies illustration.
                 *
                 * This drawable resource represents graphical content that is displayed
                 * to indicate an empty state in the user interface.
                 */
                val drawableResId: Int = Drawables.ILL_FREGGIES_DRAWABLE
            }

            /**
             * Internal Server Error illustration.
             *
             * This instance provides access to a graphical illustration
             * representing an internal server error.
             *
             * ENGLISH:
             * Server Error illustrations are like our "something went wrong" signs -
             * they visually communicate that an unexpected error occurred.
             */
            data object ServerError : Illustrations {

                /**
                 * The resource ID for the server error illustration.
                 *
                 * This drawable resource represents graphical content that
                 * visually indicates a server-side error in the UI.
                 */
                val drawableResId: Int = Drawables.ILL_SERVERERROR_DRAWABLE
            }


            /**
             * Connection Error illustration.
             *
             * This instance provides access to a graphical illustration representing a
             * connection error, typically displayed when the user is experiencing
             * connectivity problems.
             *
             * ENGLISH:
             * Connection Error illustrations are like our "connection lost" signs -
             * they visually communicate that a connection issue has occurred.
             */
            data object ConnectionError : Illustrations {

                /**
                 * The resource ID for the connection error illustration.
                 *
                 * This drawable resource represents graphical content that
                 * indicates a problem with internet or server connectivity.
                 */
                val drawableResId: Int = Drawables.ILL_CONNECTIONERROR_DRAWABLE
            }

            /**
             * Beta Flag illustration.
             *
             * This instance provides access to a graphical representation
             * of the Beta flag, which is commonly used to indicate that a feature
             * or app is in beta testing phase.
             *
             * ENGLISH:
             * Beta Flag illustrations are like "beta version" warnings -
             * they visually signify that experimental features are being used.
             */
            data object BetaFlag : Illustrations {

                /**
                 * The resource ID for the Beta Flag illustration.
                 *
                 * This drawable resource represents the visual icon used to
                 * denote a beta testing status in the interface.
                 */
                val drawableResId: Int = Drawables.ILL_BETAFLAG_DRAWABLE
            }

            data object ToRecycle : Illustrations {
                /**
                 * Like the other illustrations, the id is a member of this object only and is not
                 * an override from Asset, so it is read through the Illustrations.ToRecycle type.
                 */
                val drawableResId: Int = Drawables.ILL_TORECYCLE_DRAWABLE
            }

            /**
             * Unlike the other illustrations here, this constant has no ILL_ prefix, so look it up
             * in Drawables under RECYCLE_BIN_DRAWABLE.
             */
            data object RecycleBin : Illustrations {
                val drawableResId: Int = Drawables.RECYCLE_BIN_DRAWABLE
            }

        }

        /**
         * Symbols Assets
         *
         * These are like our symbol system - arrows, shields, geometric shapes,
         * and mathematical symbols that provide universal visual language.
         *
         * HIERARCHICAL ORGANIZATION:
         * Logical grouping helps users find the symbol they need.
         */
        sealed interface Symbols : Asset {

            // ==================== ARROWS & DIRECTIONAL CONTROLS ====================
            // These symbols indicate movement, direction, or state changes.

            /**
             * Arrow pointing to the top of the screen as a black symbol.
             *
             * This instance provides access to a graphical symbol typically used
             * to indicate upward direction, such as lists, versions, or expanding/collapsing
             * elements in the user interface.
             *
             */
            data object ArrowUpBlack : Symbols {
                /**
                 * The resource ID for the upward black arrow symbol.
                 */
                val drawableResId: Int = Drawables.ARROW_UP_BLACK_DRAWABLE
            }

            /**
             * Arrow pointing to the bottom of the screen as a black symbol.
             *
             * This instance provides access to a graphical symbol typically used
             * to indicate downward direction, such as lists, versions, or expanding/collapsing
             * elements in the user interface.
             *
             */
            data object ArrowDownBlack : Symbols {
                /**
                 * The resource ID for the downward black arrow symbol.
                 */
                val drawableResId: Int = Drawables.ARROW_DOWN_BLACK_DRAWABLE
            }

            /**
             * White arrow pointing to the top of the screen.
             *
             * This symbol is used to indicate an "open" state, such as a drawer
             * or modal that can be opened.
             *
             */
            data object ArrowUpWhite : Symbols {
                /**
                 * The resource ID for the white upward arrow symbol.
                 *
                 */
                val drawableResId: Int = Drawables.ARROW_UP_WHITE_DRAWABLE
            }

            /**
             * White arrow pointing from left to right horizontally.
             *
             * This symbol is used to indicate a "next" action or navigation,
             * such as moving forward in a sequence or menu.
             *
             */
            data object ArrowRightWhite : Symbols {
                /**
                 * The resource ID for the white right arrow symbol.
                 *
                 */
                val drawableResId: Int = Drawables.ARROW_SIDE_RIGHT_WHITE_DRAWABLE
            }

            /**
             * Gold arrow pointing in the down direction.
             *
             * This symbol is used to indicate a "close" action or closing a menu,
             * such as closing a drawer or modal, or expanding/collapsing items.
             *
             */
            data object ArrowDownGold : Symbols {
                /**
                 * The resource ID for the gold downward arrow symbol.
                 *
                 */
                val drawableResId: Int = Drawables.ARROW_DOWN_GOLD_DRAWABLE
            }

            /**
             * Gold arrow pointing in the up direction.
             *
             * This symbol is used to indicate an "open" action or opening a menu,
             * such as opening a drawer, modal, or expanding/collapsing items.
             *
             */
            data object ArrowUpGold : Symbols {
                /**
                 * The resource ID for the gold upward arrow symbol.
                 */
                val drawableResId: Int = Drawables.ARROW_UP_GOLD_DRAWABLE
            }

            /**
             * Black arrow pointing to the right.
             */
            data object ArrowRightBlack : Symbols {
                /**
                 * The resource ID for the black right-pointing arrow symbol.
                 */
                val drawableResId: Int = Drawables.ARROW_RIGHT_BLACK_DRAWABLE
            }

            data object ArrowLeftBlack : Symbols{
                /**
                 * The id is a member of this object only, so callers need the
                 * Symbols.ArrowLeftBlack type to read it.
                 */
                val drawableResId: Int = Drawables.ARROW_LEFT_BLACK_DRAWABLE
            }

            /**
             * Long black arrow pointing to the right.
             */
            data object ArrowLongRightBlack: Symbols{
                /**
                 * The resource ID for the long black right arrow symbol.
                 */
                val drawableResId: Int = Drawables.ARROW_LONG_RIGHT_BLACK_DRAWABLE
            }

            /**
             * Long white arrow pointing to the right.
             */
            data object ArrowLongRightWhite: Symbols{
                val drawableResId: Int = Drawables.ARROW_RIGHT_WHITE_DRAWABLE
            }

            data object ArrowLongLeftWhite : Symbols{
                val drawableResId: Int = Drawables.ARROW_LEFT_WHITE_DRAWABLE
            }


            /**
             * Black arrow pointing outwards
             *
             * This symbol is used to external actions or links.
             *
             */
            data object ArrowExternalBlack : Symbols{
                /**
                 * The id is a member of this object only, so callers need the
                 * Symbols.ArrowExternalBlack type to read it.
                 */
                val drawableResId: Int = Drawables.ARROW_EXTERNAL_BLACK_DRAWABLE
            }

            // ==================== SHIELDS & SECURITY ====================

            /**
             * Shield symbol with uppercase text indicating security measures.
             *
             * This symbol represents 'HTTPS' security, used to indicate that the
             * connection is secure and encrypted.
             *
             */

            data object Https : Symbols {
                /**
                 * The resource ID for the HTTPS shield symbol.
                 *
                 * This drawable resource represents the uppercase HTTPS security indicator.
                 */
                val drawableResId: Int = Drawables.SHIELD_HTTPS_DRAWABLE
            }

            // ==================== DATA VISUALIZATION ====================
            // These symbols help visualize data or represent content types.

            /**
             * Shopping cart with filled background indicating secure purchase.
             *
             * This symbol represents a secure shopping cart, emphasizing secure
             * transactions or online purchases.
             *
             */

            data object CartBluePaywall : Symbols {
                /**
                 * The resource ID for the secure shopping cart symbol.
                 *
                 * This drawable resource represents a shopping cart with enhanced visual
                 * weight or status for secure commercial transactions.
                 */
                val drawableResId: Int = Drawables.CART_PAYWALL_BLUE_DRAWABLE
            }

            /**
             * Shopping cart with filled background indicating secure purchase.
             *
             * This symbol represents a secure shopping cart, emphasizing secure
             * transactions or online purchases.
             *
             */

            data object CartRedPaywall : Symbols {
                /**
                 * The resource ID for the secure shopping cart symbol.
                 *
                 * This drawable resource represents a shopping cart with enhanced visual
                 * weight or status for secure commercial transactions.
                 */
                val drawableResId: Int = Drawables.CART_PAYWALL_RED_DRAWABLE
            }

            /**
             * Symbol for VIP or special features.
             *
             * This symbol is used to represent VIP or subscription features,
             * indicating premium content or services.
             *
             */

            data object VIPOffers : Symbols {
                /**
                 * The resource ID for the VIP offers symbol.
                 *
                 * This drawable resource represents a premium or subscription-based
                 * feature with a special "VIP" designation.
                 */
                val drawableResId: Int = Drawables.SYMBOL_SUBSCRIPTION_DRAWABLE
            }

            // ==================== MOBILE & SOCIAL MEDIA ====================
            // These symbols represent mobile operations and social media platforms.

            /**
             * Telephone symbol.
             *
             * This symbol represents a call or mobile operations, such as
             * initiating a phone call in the user interface.
             *
             */

            data object Telephone : Symbols {
                /**
                 * The resource ID for the telephone symbol.
                 */
                val drawableResId: Int = Drawables.TELEPHONE_DRAWABLE
            }

            /**
             * Letter 'f' white symbol on black background.
             *
             * This symbol is used to represent the Facebook brand, typically
             * for login or navigation purposes on social media.
             *
             */

            data object Facebook : Symbols {
                /**
                 * The resource ID for the Facebook symbol.
                 */
                val drawableResId: Int = Drawables.FACEBOOK_DRAWABLE
            }

            /**
             * TikTok symbol.
             *
             * This symbol is used to represent the TikTok brand, typically
             * for login or navigation purposes on social media.
             *
             */

            data object TikTok : Symbols {
                /**
                 * The resource ID for the TikTok symbol.
                 */
                val drawableResId: Int = Drawables.TIKTOK_DRAWABLE
            }

            // ==================== PLATFORM & BRAND LOGOS ====================
            // These symbols represent specific platforms or brand identities.

            /**
             * Android robot logo.
             *
             * This symbol is used to represent Android platform or applications
             * on Google Play.
             *
             */

            data object AndroidGoogle : Symbols {
                /**
                 * The resource ID for the Android robot logo.
                 */
                val drawableResId: Int = Drawables.GOOGLE_ANDROID_DRAWABLE
            }

            /**
             * Apple logo.
             *
             * This symbol is used to represent Apple products or applications
             * on the App Store.
             *
             */
            data object Apple : Symbols {
                /**
                 * The resource ID for the Apple logo.
                 */
                val drawableResId: Int = Drawables.APPLE_DRAWABLE
            }

            // ==================== CALENDAR & SCHEDULING ====================
            // These symbols represent calendar operations and scheduling.

            /**
             * Calendar symbol.
             *
             * This symbol is used for calendar operations or date selection,
             * representing scheduling and planning.
             *
             */


            data object Calendar : Symbols {
                /**
                 * The resource ID for the calendar symbol.
                 */

                val drawableResId: Int = Drawables.CALENDAR_DRAWABLE
            }
        }


        /**
         * Vectors Assets
         *
         * These are like our vector graphics - scalable shapes and images
         * that maintain quality at any size, from small icons to large banners.
         *
         * VECTOR GRAPHICS ADVANTAGES:
         * - Scalable to any size without quality loss
         * - Smaller file sizes than raster images
         * - Perfect for responsive designs
         * - Excellent for icons and simple illustrations
         */
        sealed interface Vectors : Asset {

            /**
             * Copyright symbol (©) representing legal and ownership status.
             *
             * This symbol typically indicates that the content or brand is protected
             * by copyright or intellectual property rights.
             *
             */

            data object Copyright : Vectors {
                /**
                 * The resource ID for the copyright vector icon.
                 */
                val drawableResId: Int = Drawables.COPYRIGHT_DRAWABLE
            }

            /**
             * Heart symbol with a checkmark inside, often used to indicate a success state.
             *
             * This symbol is frequently used to represent successful actions such as
             * user registration, form submission, or any "completed" or "verified" state.
             *
             */
            data object SuccessCheckName : Vectors {
                /**
                 * The resource ID for the heart symbol with a checkmark.
                 */
                val drawableResId: Int = Drawables.HEART_CHECKMARK_DRAWABLE
            }

            data object Bookmark : Vectors {
                /**
                 * Each vector here keeps its id as a member of its own object, so code that holds
                 * only a Vectors or Asset reference has to narrow to the concrete object first,
                 * for example with a when over the sealed type.
                 */
                val drawableResId: Int = Drawables.BOOKMARK_DRAWABLE
            }

            data object Flag : Vectors {
                val drawableResId: Int = Drawables.FLAG_DRAWABLE
            }

            /**
             * This uses the same ORDERS_DRAWABLE constant as BottomNavigationIcons.Orders, so both
             * resolve to one image and changing the constant changes both. The two are distinct
             * objects despite the shared simple name, so qualify them by their parent interface
             * when both are in scope.
             */
            data object Orders : Vectors {
                val drawableResId: Int = Drawables.ORDERS_DRAWABLE
            }

            data object Order : Vectors {
                val drawableResId: Int = Drawables.ORDER_DRAWABLE
            }

            /**
             * This uses the same SETTING_DRAWABLE constant as BottomNavigationIcons.Setting, so
             * changing the constant changes both. The two are distinct objects with the same
             * simple name and need qualifying by their parent interface.
             */
            data object Setting : Vectors {
                val drawableResId: Int = Drawables.SETTING_DRAWABLE
            }

            data object Box : Vectors {
                val drawableResId: Int = Drawables.BOX_DRAWABLE
            }

            data object CalendarClock : Vectors {
                val drawableResId: Int = Drawables.CALENDARCLOCK_DRAWABLE
            }

            data object Clock : Vectors {
                val drawableResId: Int = Drawables.CLOCK_DRAWABLE
            }

            data object CleaningBrush : Vectors {
                /**
                 * This constant ends in _ICON rather than the _DRAWABLE suffix the other vectors
                 * use, so search Drawables for CLEANING_BRUSH_ICON when tracing it.
                 */
                val drawableResId: Int = Drawables.CLEANING_BRUSH_ICON
            }

        }

        /**
         * Icons Assets
         *
         * These are like our icon library - small symbols and pictograms
         * that represent actions, objects, or concepts in the interface.
         *
         * ICON DESIGN PRINCIPLES:
         * - Simple and recognizable
         * - Consistent stroke weight and style
         * - Clear at small sizes
         */
        sealed interface Icons : Asset {

            /**
             * Blue bag Icon - Representing a blue shopping bag with a shop icon.
             *
             * This icon visually represents shopping or retail commerce and is commonly
             * used in applications that involve transactions, shopping lists, or sales.
             *
             */
            data object BlueBag : Icons {
                /**
                 * The resource ID for the blue shopping bag icon.
                 */
                val drawableResId: Int = Drawables.BLUEBAG_DRAWABLE
            }

            /**
             * Blue location Icon - Representing a location on a map.
             *
             * This icon is commonly used to indicate a user's location or a specific point
             * on a map in mobile applications related to location services.
             *
             */
            data object BlueLocation : Icons {

                /**
                 * The resource ID for the blue location icon.
                 *
                 * This drawable resource represents a map pin or location marker, used to indicate
                 * a position in mapping services or applications involving geolocation.
                 */
                val drawableResId: Int = Drawables.BLUELOCATION_DRAWABLE
            }

            /**
             * Gray location Icon - Representing a grayed-out location on a map.
             *
             * This icon is typically used when a location is unavailable or out of service,
             * often in disabled state or as an indication of an inactive location point.
             *
             */
            data object GrayLocation : Icons {

                /**
                 * The resource ID for the gray location icon (inactive state).
                 *
                 * This drawable resource represents a disabled location marker, commonly used in
                 * map-related applications when location data is not available or inactive.
                 */
                val drawableResId: Int = Drawables.GRAYLOCATION_DRAWABLE
            }

            /**
             * Bell Icon - Representing notifications or alerts.
             *
             * This icon is typically used in various mobile applications to represent
             * notifications, reminders, or alerts.
             *
             */
            data object Bell : Icons {

                /**
                 * The resource ID for the bell icon.
                 */
                val drawableResId: Int = Drawables.BELL_DRAWABLE
            }


                        data object EarsRabbit : Icons {

                /**
                 * The Icons group mixes constant suffixes, _ICON here and _DRAWABLE elsewhere, so
                 * match the exact name in Drawables when adding or tracing an entry.
                 */
                val drawableResId: Int = Drawables.EARS_RABBIT_ICON
            }

            data object ShoppingCart : Icons {

                val drawableResId: Int = Drawables.SHOPPING_CART_ICON
            }

            data object HandHoldingPhone : Icons {

                val drawableResId: Int = Drawables.HAND_HOLDING_PHONE_ICON
            }

           data object MinusGolden : Icons {

                val drawableResId: Int = Drawables.MINUS_GOLDEN_DRAWABLE
            }

            data object Dump : Icons {

                /**
                 * The constant is read as DUMP_ICON_DRAWABLE, with both suffixes in its name.
                 */
                val drawableResId: Int = Drawables.DUMP_ICON_DRAWABLE
            }

            data object Switch : Icons {

                val drawableResId: Int = Drawables.SWITCH_DRAWABLE
            }

            data object PlusGolden : Icons {

                val drawableResId: Int = Drawables.PLUS_GOLDEN_DRAWABLE
            }

                   data object PlusGoldenRound : Icons {

                /**
                 * This is a separate constant from PLUS_GOLDEN_DRAWABLE, so PlusGolden and
                 * PlusGoldenRound can change independently.
                 */
                val drawableResId: Int = Drawables.PLUS_GOLDEN_ROUND_ICON
            }
        }

        /**
         * Monotone Icons Assets
         *
         * Monochromatic icons that adapt to different color schemes
         * and provide consistent visual representation across themes.
         */
        sealed interface MonotoneIconsComponents : Asset {
            /**
             * These objects override name and resourceId from Asset, so their ids can be read
             * through a plain Asset reference. The other groups expose drawableResId, colorResId
             * or shaderBrushResId as members of each object without override, so those ids are
             * reachable only through the concrete object type.
             */
            data object Loader : MonotoneIconsComponents {
                /**
                 * In every entry of this group, name is spelled the same as the R.drawable entry
                 * on the next line, so keep the two in step when renaming a resource. A data
                 * object's toString() returns the object's own name, so Loader.toString() gives
                 * "Loader" while name gives "loader". Use name wherever the lowercase key is
                 * expected.
                 */
                override val name: String get() = "loader"
                /**
                 * Unlike the other groups, which read ids from Drawables, these ids come straight
                 * from the generated R.drawable class. Renaming or deleting the drawable file
                 * therefore breaks compilation here.
                 */
                override val resourceId: Int = R.drawable.loader
            }
            data object Heart : MonotoneIconsComponents {
                override val name: String get() = "heart"
                override val resourceId: Int = R.drawable.heart
            }


            data object HeartFilled : MonotoneIconsComponents {
                override val name: String get() = "heart_filled"
                override val resourceId: Int = R.drawable.heart_filled
            }

            data object Minus : MonotoneIconsComponents {
                override val name: String get() = "minus"
                override val resourceId: Int = R.drawable.minus
            }

            // Map & Location icons
            data object LocationUnknown : MonotoneIconsComponents {
                override val name: String get() = "location_unknown"
                override val resourceId: Int = R.drawable.location_unknown
            }

            data object MapMarker : MonotoneIconsComponents {
                override val name: String get() = "map_marker"
                override val resourceId: Int = R.drawable.map_marker
            }

            data object LocationFilled : MonotoneIconsComponents {
                override val name: String get() = "location_filled"
                override val resourceId: Int = R.drawable.location_filled
            }



            data object CreditCard : MonotoneIconsComponents {
                override val name: String get() = "credit_card"
                override val resourceId: Int = R.drawable.credit_card
            }

            /**
             * Inside MonotoneIconsComponents and its members, an unqualified Error resolves to
             * this object rather than kotlin.Error. A file that imports this object by its simple
             * name also shadows kotlin.Error, so write MonotoneIconsComponents.Error wherever both
             * are needed.
             */
            data object Error : MonotoneIconsComponents {
                override val name: String get() = "error"
                override val resourceId: Int = R.drawable.error
            }

            data object Information : MonotoneIconsComponents {
                override val name: String get() = "information"
                override val resourceId: Int = R.drawable.information
            }

            data object Lock : MonotoneIconsComponents {
                override val name: String get() = "lock"
                override val resourceId: Int = R.drawable.lock
            }

            data object Menu : MonotoneIconsComponents {
                override val name: String get() = "menu"
                override val resourceId: Int = R.drawable.menu
            }

            data object Language : MonotoneIconsComponents {
                override val name: String get() = "language"
                override val resourceId: Int = R.drawable.language
            }

            data object CloseInCircle : MonotoneIconsComponents {
                override val name: String get() = "close_in_circle"
                override val resourceId: Int = R.drawable.close_in_circle
            }

            data object ExternalLink : MonotoneIconsComponents {
                override val name: String get() = "external_link"
                override val resourceId: Int = R.drawable.external_link
            }
        }

        /**
         * Bottom Navigation Icons Assets
         *
         * Icons specifically designed for bottom navigation bars,
         * providing clear visual navigation cues for app navigation.
         */
        sealed interface BottomNavigationIcons : Asset {
            /**
             * Adding an object to this sealed interface makes every exhaustive when over
             * BottomNavigationIcons fail to compile until the new case is handled. The same holds
             * for each sealed group in this file.
             */
            data object Advices : BottomNavigationIcons {
                /**
                 * The resource ID for the Advices icon.
                 */
                val drawableResId: Int = Drawables.ADVICES_DRAWABLE
            }
            data object Discover : BottomNavigationIcons {
                /**
                 * The resource ID for the Discover icon.
                 */
                val drawableResId: Int = Drawables.DISCOVER_DRAWABLE
            }
            /**
             * This shares ORDERS_DRAWABLE with Vectors.Orders, so any change to that constant
             * shows up in both places.
             */
            data object Orders : BottomNavigationIcons {
                /**
                 * The resource ID for the Orders icon.
                 */
                val drawableResId: Int = Drawables.ORDERS_DRAWABLE
            }
            data object Profile : BottomNavigationIcons {
                /**
                 * The resource ID for the Profile icon.
                 */
                val drawableResId: Int = Drawables.PROFILE_DRAWABLE
            }

            /**
             * This shares SETTING_DRAWABLE with Vectors.Setting, so any change to that constant
             * shows up in both places.
             */
            data object Setting : BottomNavigationIcons {
                /**
                 * The resource ID for the Setting icon.
                 */
                val drawableResId: Int = Drawables.SETTING_DRAWABLE
            }
        }

        /**
         * Surface Assets
         *
         * Background patterns and surface textures that provide
         * visual context and depth to the user interface.
         */
        sealed interface Surface : Asset {

            /**
             * Red background color asset for the card front.
             */
            data object CardFrontRedColor : Surface {
                /**
                 * The resource ID for the red background color asset.
                 */
                val colorResId: Int = Colors.Red
            }

            /**
             * Gold background color asset for the card front.
             */
            data object CardFrontGoldColor : Surface {
                /**
                 * The resource ID for the gold background color asset.
                 */
                val colorResId: Int = Colors.Yellow
            }

            /**
             * Red background color asset for the card back.
             */
            data object CardBackRedColor : Surface {
                /**
                 * The resource ID for the card back red color asset.
                 */
                val colorResId: Int = Colors.Red
            }

            /**
             * Gold background color asset for the card back.
             */
            data object CardBackGoldColor : Surface {
                /**
                 * The resource ID for the card back gold color asset.
                 */
                val colorResId: Int = Colors.Yellow
            }

            /**
             * Brush gradient shader resource ID representing the gradient colors
             * from blue to purple and then to uranian blue.
             */
            data object BrushGradientBluePurpleColor : Surface {
                /**
                 * The resource ID for the blue, purple, and uranian blue
                 * gradient shader brush.
                 */
                val shaderBrushResId: Int = ShaderBrush.BluePurpleUranianGradient
            }

            /**
             * Brush gradient shader resource ID representing the gradient colors
             * from sunflower to golden yellow.
             */
            data object BrushGradientRedGoldColor : Surface {
                /**
                 * The resource ID for the sunflower and golden yellow
                 * gradient shader brush.
                 */
                val shaderBrushResId: Int = ShaderBrush.SunflowerGoldenYellowGradient
            }

        }

}
