package com.ralnotra.gmal.design_assets

class Assets {
    
    /**
     * Sealed, so a when over MainFilled can be exhaustive without an else branch. Adding an entry
     * here makes every such when fail to compile until it handles the new case.
     */
    sealed interface MainFilled : Asset {
        /**
         * Each name repeats the identifier of its R.drawable resource. Keep the two identical when
         * adding or renaming an entry, since nothing here checks that they match.
         */
        data object IcStudentFilled32 : MainFilled {
            override val name = "ic_student_filled_32"
            override val resourceId = R.drawable.ic_student_filled_32
        }
        
        data object IcPrivacyFilled32 : MainFilled {
            override val name = "ic_privacy_filled_32"
            override val resourceId = R.drawable.ic_privacy_filled_32
        }
        
        data object IcQuestionFilled32 : MainFilled {
            override val name = "ic_question_filled_32"
            override val resourceId = R.drawable.ic_question_filled_32
        }
        
        data object IcProfileFilled32 : MainFilled {
            override val name = "ic_profile_filled_32"
            override val resourceId = R.drawable.ic_profile_filled_32
        }
        
        data object IcRegionFilled32 : MainFilled {
            override val name = "ic_region_filled_32"
            override val resourceId = R.drawable.ic_region_filled_32
        }
        
        data object IcSettingFilled32 : MainFilled {
            override val name = "ic_setting_filled_32"
            override val resourceId = R.drawable.ic_setting_filled_32
        }
        
        data object IcTermsFilled32 : MainFilled {
            override val name = "ic_terms_filled_32"
            override val resourceId = R.drawable.ic_terms_filled_32
        }
        
        data object IcSingleItemHamburgerFilled32 : MainFilled {
            override val name = "ic_single_item_hamburger_filled_32"
            override val resourceId = R.drawable.ic_single_item_hamburger_filled_32
        }
        
        data object IcPlaceholderFilled32 : MainFilled {
            override val name = "ic_placeholder_filled_32"
            override val resourceId = R.drawable.ic_placeholder_filled_32
        }
        
        data object IcPrivacyAlt2Filled32 : MainFilled {
            override val name = "ic_privacy_alt2_filled_32"
            override val resourceId = R.drawable.ic_privacy_alt2_filled_32
        }
    }
    
}
