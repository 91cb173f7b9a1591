package com.ralnotra.gmao.design_assets

// Drawable assets grouped by icon set. Each entry gives its asset name and drawable resource id;
// icon, image and painter rendering come from Asset.
object Assets {

    /**
     * Sealed, so a when over this type with no else branch must list all 4 chevrons, and adding an
     * entry makes every such when fail to compile until it handles the new one.
     */
    sealed interface ArrowIconsComponents : Asset {

        /**
         * A data object is a singleton with generated equals and hashCode, so an entry can be
         * compared with == or used as a map key.
         */
        data object ChevronDown : ArrowIconsComponents {

            /**
             * Every resourceId must point at the drawable whose file name equals name; here
             * chevron_down is used in both places.
             */
            override val resourceId = R.drawable.chevron_down

            /**
             * The snake_case drawable file name, kept separate from the Kotlin object name.
             * ChevronDown gives "chevron_down". Changing one without the other leaves the two keys
             * out of step.
             */
            override val name = "chevron_down"

            /**
             * Same text as a data object's generated toString. Written out so the printed name
             * stays "ChevronDown" even if the object is renamed. Every entry below follows this
             * rule.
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

        data object ChevronUp : ArrowIconsComponents {

            override val resourceId = R.drawable.chevron_up

            override val name = "chevron_up"

            override fun toString() = "ChevronUp"
        }
    }

    /**
     * Closed set of 6 objects. An exhaustive when over it needs 6 branches.
     */
    sealed interface BelowIconsComponents : Asset {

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

        data object Checkmark : BelowIconsComponents {

            override val resourceId = R.drawable.checkmark

            override val name = "checkmark"

            override fun toString() = "Checkmark"
        }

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
     * Closed set of 7 objects. An exhaustive when over it needs 7 branches.
     */
    sealed interface BigStatusIconsComponents : Asset {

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

        data object Unsynced : BigStatusIconsComponents {

            override val resourceId = R.drawable.unsynced

            override val name = "unsynced"

            override fun toString() = "Unsynced"
        }
    }

    /**
     * Closed set of 5 objects. An exhaustive when over it needs 5 branches.
     */
    sealed interface CoffeeTypeIconsComponents : Asset {

        /**
         * name and resourceId must spell the drawable file exactly as it is named, here capucino,
         * or the two no longer refer to the same resource.
         */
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
     * Closed set of 15 objects. An exhaustive when over it needs 15 branches.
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

        data object Cog : Default1ComponentsComponents {

            override val resourceId = R.drawable.cog

            override val name = "cog"

            override fun toString() = "Cog"
        }

        /**
         * The filled and outline forms are separate objects with separate drawables, so switching
         * between Cog and CogFilled means choosing the other object. No flag on one object does
         * it.
         */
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

        data object Switch : Default1ComponentsComponents {

            /**
             * The backticks only quote the identifier; this is the drawable named switch, the same
             * string given as name below.
             */
            override val resourceId = R.drawable.`switch`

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
     * Holds only Star, so a when over this type has a single branch until more entries are added.
     */
    sealed interface Default2ComponentsComponents : Asset {

        data object Star : Default2ComponentsComponents {

            override val resourceId = R.drawable.star

            override val name = "star"

            override fun toString() = "Star"
        }
    }

    /**
     * Closed set of 2 objects, Lock and Unlock, each with its own drawable.
     */
    sealed interface Default3ComponentsComponents : Asset {

        data object Lock : Default3ComponentsComponents {

            override val resourceId = R.drawable.lock

            override val name = "lock"

            override fun toString() = "Lock"
        }

        data object Unlock : Default3ComponentsComponents {

            override val resourceId = R.drawable.unlock

            override val name = "unlock"

            override fun toString() = "Unlock"
        }
    }

    /**
     * Closed set of 14 objects. An exhaustive when over it needs 14 branches.
     */
    sealed interface MonotoneIconsComponents : Asset {

        data object MobilePhone : MonotoneIconsComponents {

            override val resourceId = R.drawable.mobile_phone

            override val name = "mobile_phone"

            override fun toString() = "MobilePhone"
        }

        data object MoonAndCloud : MonotoneIconsComponents {

            override val resourceId = R.drawable.moon_and_cloud

            override val name = "moon_and_cloud"

            override fun toString() = "MoonAndCloud"
        }

        /**
         * A separate drawable from MoonAndCloud. The same pairing holds for Sun and SunFilled.
         */
        data object MoonAndCloudFilled : MonotoneIconsComponents {

            override val resourceId = R.drawable.moon_and_cloud_filled

            override val name = "moon_and_cloud_filled"

            override fun toString() = "MoonAndCloudFilled"
        }

        data object Pencil : MonotoneIconsComponents {

            override val resourceId = R.drawable.pencil

            override val name = "pencil"

            override fun toString() = "Pencil"
        }

        data object Plus : MonotoneIconsComponents {

            override val resourceId = R.drawable.plus

            override val name = "plus"

            override fun toString() = "Plus"
        }

        data object QrCode : MonotoneIconsComponents {

            override val resourceId = R.drawable.qr_code

            override val name = "qr_code"

            override fun toString() = "QrCode"
        }

        data object QuestionMark : MonotoneIconsComponents {

            override val resourceId = R.drawable.question_mark

            override val name = "question_mark"

            override fun toString() = "QuestionMark"
        }

        data object Receipt : MonotoneIconsComponents {

            override val resourceId = R.drawable.receipt

            override val name = "receipt"

            override fun toString() = "Receipt"
        }

        data object Sliders : MonotoneIconsComponents {

            override val resourceId = R.drawable.sliders

            override val name = "sliders"

            override fun toString() = "Sliders"
        }

        data object Sun : MonotoneIconsComponents {

            override val resourceId = R.drawable.sun

            override val name = "sun"

            override fun toString() = "Sun"
        }

        data object SunAndCloud : MonotoneIconsComponents {

            override val resourceId = R.drawable.sun_and_cloud

            override val name = "sun_and_cloud"

            override fun toString() = "SunAndCloud"
        }

        data object SunFilled : MonotoneIconsComponents {

            override val resourceId = R.drawable.sun_filled

            override val name = "sun_filled"

            override fun toString() = "SunFilled"
        }

        data object Tag : MonotoneIconsComponents {

            override val resourceId = R.drawable.tag

            override val name = "tag"

            override fun toString() = "Tag"
        }

        data object Trashcan : MonotoneIconsComponents {

            override val resourceId = R.drawable.trashcan

            override val name = "trashcan"

            override fun toString() = "Trashcan"
        }
    }

}
