package com.ralnotra.gmao.design_assets

// Drawable-backed design assets, grouped by category; each entry names its drawable resource.
object Assets {
    /**
     * Sealed, so every icon must be declared here. An exhaustive when over MonotoneIconsComponents
     * stops compiling until each new entry is handled.
     */
    sealed interface MonotoneIconsComponents : Asset {
        /**
         * As a data object, toString() yields "ArrowLeft", not "arrow_left". Use name when the
         * resource-style spelling is needed.
         */
        data object ArrowLeft : MonotoneIconsComponents {
            private val arrowLeftDrawableId = R.drawable.arrow_left
            /**
             * The id is a build-generated int from R and may differ between builds. Persist or
             * compare by name, not by resourceId.
             */
            override val resourceId: Int get() = arrowLeftDrawableId
            override val name: String get() = "arrow_left"
        }

        data object ArrowRight : MonotoneIconsComponents {
            private val arrowRightDrawableId = R.drawable.arrow_right
            override val resourceId: Int get() = arrowRightDrawableId
            override val name: String get() = "arrow_right"
        }

        data object BirthdayCake : MonotoneIconsComponents {
            private val birthdayCakeDrawableId = R.drawable.birthday_cake
            override val resourceId: Int get() = birthdayCakeDrawableId
            override val name: String get() = "birthday_cake"
        }

        data object Cash : MonotoneIconsComponents {
            private val cashDrawableId = R.drawable.cash
            override val resourceId: Int get() = cashDrawableId
            override val name: String get() = "cash"
        }

        data object Checkmark : MonotoneIconsComponents {
            private val checkmarkDrawableId = R.drawable.checkmark
            override val resourceId: Int get() = checkmarkDrawableId
            override val name: String get() = "checkmark"
        }

        data object ChevronDown : MonotoneIconsComponents {
            private val chevronDownDrawableId = R.drawable.chevron_down
            override val resourceId: Int get() = chevronDownDrawableId
            override val name: String get() = "chevron_down"
        }

        data object ChevronLeft : MonotoneIconsComponents {
            private val chevronLeftDrawableId = R.drawable.chevron_left
            override val resourceId: Int get() = chevronLeftDrawableId
            override val name: String get() = "chevron_left"
        }

        data object ChevronRight : MonotoneIconsComponents {
            private val chevronRightDrawableId = R.drawable.chevron_right
            override val resourceId: Int get() = chevronRightDrawableId
            override val name: String get() = "chevron_right"
        }

        data object Close : MonotoneIconsComponents {
            private val closeDrawableId = R.drawable.close
            override val resourceId: Int get() = closeDrawableId
            override val name: String get() = "close"
        }

    }

    /**
     * A separate sealed set with the same shape. A when over IllustrationsGallery never needs
     * branches for the icons above.
     */
    sealed interface IllustrationsGallery : Asset {
        data object TableWithNumber : IllustrationsGallery {
            private val tableWithNumberDrawableId = R.drawable.table_with_number
            override val resourceId: Int get() = tableWithNumberDrawableId
            override val name: String get() = "table_with_number"
        }

        data object TagWithLogo : IllustrationsGallery {
            private val tagWithLogoDrawableId = R.drawable.tag_with_logo
            override val resourceId: Int get() = tagWithLogoDrawableId
            override val name: String get() = "tag_with_logo"
        }

        data object Tray : IllustrationsGallery {
            private val trayDrawableId = R.drawable.tray
            override val resourceId: Int get() = trayDrawableId
            override val name: String get() = "tray"
        }

        data object TrayEmpty : IllustrationsGallery {
            private val trayEmptyDrawableId = R.drawable.tray_empty
            override val resourceId: Int get() = trayEmptyDrawableId
            override val name: String get() = "tray_empty"
        }

        data object WalkUp : IllustrationsGallery {
            private val walkUpDrawableId = R.drawable.walk_up
            override val resourceId: Int get() = walkUpDrawableId
            override val name: String get() = "walk_up"
        }

    }
}
