package com.ralnotra.gmal.design_assets

/**
 * Holds no state and serves only as a namespace, so entries are reached as
 * Assets.MainOutlined.IcArDefault32.
 */
class Assets {

    /**
     * Each entry pairs a name string with its drawable id. The string always matches the
     * drawable's identifier, so renaming the resource means changing both.
     */
    interface MainOutlined : Asset {

        /**
         * As a data object its toString gives "IcA11yDefault32", not the name value; read name
         * when the resource string is needed.
         */
        data object IcA11yDefault32 : MainOutlined {
            override val name = "ic_a11y_default_32"
            override val resourceId = R.drawable.ic_a11y_default_32
        }


        data object IcArDefault32 : MainOutlined {
            override val name = "ic_ar_default_32"
            override val resourceId = R.drawable.ic_ar_default_32
        }


        data object IcArchCardDefault32 : MainOutlined {
            override val name = "ic_arch_card_default_32"
            override val resourceId = R.drawable.ic_arch_card_default_32
        }


        data object IcBriefcaseDefault32 : MainOutlined {
            override val name = "ic_briefcase_default_32"
            override val resourceId = R.drawable.ic_briefcase_default_32
        }


    }
/**
 * Nested in Assets next to MainOutlined, so entries are reached as Assets.MainLocalOutlined, with
 * the same name-to-identifier rule.
 */
interface MainLocalOutlined : Asset {

        data object IcLocalAdventCalendarDefault32 : MainLocalOutlined {
            override val name = "ic_local_advent_calendar_default_32"
            override val resourceId = R.drawable.ic_local_advent_calendar_default_32
        }


        data object IcLocalBack2schooDefault32l : MainLocalOutlined {
            override val name = "ic_local_back2schoo_default_32l"
            override val resourceId = R.drawable.ic_local_back2schoo_default_32l
        }


        data object IcLocalBigMacBingoDefault32 : MainLocalOutlined {
            override val name = "ic_local_big_mac_bingo_default_32"
            override val resourceId = R.drawable.ic_local_big_mac_bingo_default_32
        }


        data object IcLocalCampaignHumorspelDefault32 : MainLocalOutlined {
            override val name = "ic_local_campaign_humorspel_default_32"
            override val resourceId = R.drawable.ic_local_campaign_humorspel_default_32
        }


        data object IcLocalEastereggDefault32 : MainLocalOutlined {
            override val name = "ic_local_easteregg_default_32"
            override val resourceId = R.drawable.ic_local_easteregg_default_32
        }


        data object IcLocalHalalDefault32 : MainLocalOutlined {
            override val name = "ic_local_halal_default_32"
            override val resourceId = R.drawable.ic_local_halal_default_32
        }


        data object IcLocalMonopolyDefault32 : MainLocalOutlined {
            override val name = "ic_local_monopoly_default_32"
            override val resourceId = R.drawable.ic_local_monopoly_default_32
        }


        data object IcLocalMoodDefault32 : MainLocalOutlined {
            override val name = "ic_local_mood_default_32"
            override val resourceId = R.drawable.ic_local_mood_default_32
        }


        data object IcLocalSnoozelooseDefault32 : MainLocalOutlined {
            override val name = "ic_local_snoozeloose_default_32"
            override val resourceId = R.drawable.ic_local_snoozeloose_default_32
        }


        data object IcLocalSommerchancenDefault32 : MainLocalOutlined {
            override val name = "ic_local_sommerchancen_default_32"
            override val resourceId = R.drawable.ic_local_sommerchancen_default_32
        }


    }
}
