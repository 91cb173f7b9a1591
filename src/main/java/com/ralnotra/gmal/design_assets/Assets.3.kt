package com.ralnotra.gmal.design_assets

// Declares the nested icon interfaces FeelGoodFilled, FeelGoodMonochrome and FeelGoodNavigation,
// each with its icon objects.
class Assets {

    /**
     * Sealed, so a when over FeelGoodFilled's subtypes can be exhaustive without an else branch,
     * and adding an object makes such when expressions stop compiling until they handle it.
     */
    sealed interface FeelGoodFilled : Asset {
        /**
         * A data object has one instance, and its toString returns the object name, e.g.
         * "IcWiFiFilled32", which is not the same as name.
         */
        data object IcWiFiFilled32 : FeelGoodFilled {
            /**
             * Each name is spelled exactly like the drawable it points to, so the name and
             * resourceId must be renamed together to keep that match.
             */
            override val resourceId = R.drawable.ic_wi_fi_filled_32
            override val name = "ic_wi_fi_filled_32"
        }
    }

    /**
     * An object belongs to only one of these sealed groups, so it shows up only in when
     * expressions over that group.
     */
    sealed interface FeelGoodMonochrome : Asset {
        data object IcCopyDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_copy_default_32
            override val name = "ic_copy_default_32"
        }

        data object IcDirectionsDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_directions_default_32
            override val name = "ic_directions_default_32"
        }

        data object IcFilterActive32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_filter_active_32
            override val name = "ic_filter_active_32"
        }

        data object IcFindMeAndroidDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_find_me_android_default_32
            override val name = "ic_find_me_android_default_32"
        }

        data object IcFindMeAndroidNoPermission32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_find_me_android_no_permission_32
            override val name = "ic_find_me_android_no_permission_32"
        }

        data object IcFindMeIosNoPermission32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_find_me_ios_no_permission_32
            override val name = "ic_find_me_ios_no_permission_32"
        }

        data object IcListSearchDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_list_search_default_32
            override val name = "ic_list_search_default_32"
        }

        data object IcTimerDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_timer_default_32
            override val name = "ic_timer_default_32"
        }

        data object IcTrashDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_trash_default_32
            override val name = "ic_trash_default_32"
        }
    }

    sealed interface FeelGoodNavigation : Asset {
        data object IcAddDefault32 : FeelGoodNavigation {
            override val resourceId = R.drawable.ic_add_default_32
            override val name = "ic_add_default_32"
        }

        data object IcArrowLeftDefault32 : FeelGoodNavigation {
            override val resourceId = R.drawable.ic_arrow_left_default_32
            override val name = "ic_arrow_left_default_32"
        }

        data object IcArrowRightDefault32 : FeelGoodNavigation {
            override val resourceId = R.drawable.ic_arrow_right_default_32
            override val name = "ic_arrow_right_default_32"
        }

        data object IcArrowUpLeftDefault32 : FeelGoodNavigation {
            override val resourceId = R.drawable.ic_arrow_up_left_default_32
            override val name = "ic_arrow_up_left_default_32"
        }
    }
}
