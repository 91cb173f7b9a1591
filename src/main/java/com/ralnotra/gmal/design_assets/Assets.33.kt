package com.ralnotra.gmal.design_assets

/**
 * Nested objects are reached as Assets.X; no instance is needed.
 */
class Assets
{
    // These are plain nested objects, not sealed cases, so they cannot be listed or matched
    // exhaustively as a set.
    object Mymcd {

        object IllustrationsPl {

            object WalletPromosWidePl : Asset {
                override val name = "wallet_promos_wide_pl"
                override val resourceId = R.drawable.wallet_promos_wide_pl
            }

            object MyRewardsWallet : Asset {
                override val name = "my_rewards_wallet"
                override val resourceId = R.drawable.my_rewards_wallet
            }

            object MyRewardsPromosWallet : Asset {
                override val name = "my_rewards_promos_wallet"
                override val resourceId = R.drawable.my_rewards_promos_wallet
            }
        }
    }

    object NutritionQuiz {

        /**
         * The name here differs from the drawable resource name (ic_nutrition_quiz); every other
         * name in this file equals its drawable's name.
         */
        object Icons : Asset
        {
            override val name = "nutrition_quiz_icons"
            override val resourceId = R.drawable.ic_nutrition_quiz
        }

        object Images
        {
            // This is an asset itself and also holds Mobile and Tablet variants, each with its own
            // name and drawable.
            object IstockphotoPl : Asset
            {
                override val name = "istockphoto_pl"
                override val resourceId = R.drawable.istockphoto_pl

                object Mobile : Asset
                {
                    override val name = "istockphoto_pl_mobile"
                    override val resourceId = R.drawable.istockphoto_pl_mobile
                }

                object Tablet : Asset
                {
                    override val name = "istockphoto_pl_tablet"
                    override val resourceId = R.drawable.istockphoto_pl_tablet
                }
            }
        }
    }

    // Sealed, so a `when` over these cases can be exhaustive, and adding a case makes every such
    // `when` handle it. As data objects, their toString gives the object name.
    sealed interface MymcdIllustrationsPolishPl : Asset {

        data object MymLogoDarkPl : MymcdIllustrationsPolishPl {
            override val name = "mym_logo_dark_pl"
            override val resourceId = R.drawable.mym_logo_dark_pl
        }

        data object MymLogoLightPl : MymcdIllustrationsPolishPl {
            override val name = "mym_logo_light_pl"
            override val resourceId = R.drawable.mym_logo_light_pl
        }


        data object MymPromoWidePl : MymcdIllustrationsPolishPl {
            override val name = "mym_promo_wide_pl"
            override val resourceId = R.drawable.mym_promo_wide_pl
        }

        data object MymRewardsDarkPl : MymcdIllustrationsPolishPl {
            override val name = "mym_rewards_dark_pl"
            override val resourceId = R.drawable.mym_rewards_dark_pl
        }


        data object MymRewardsDisabledWidePl : MymcdIllustrationsPolishPl {
            override val name = "mym_rewards_disabled_wide_pl"
            override val resourceId = R.drawable.mym_rewards_disabled_wide_pl
        }

        data object MymRewardsLightPl : MymcdIllustrationsPolishPl {
            override val name = "mym_rewards_light_pl"
            override val resourceId = R.drawable.mym_rewards_light_pl
        }

        data object MymRewardsWidePl : MymcdIllustrationsPolishPl {
            override val name = "mym_rewards_wide_pl"
            override val resourceId = R.drawable.mym_rewards_wide_pl
        }

        data object MymWidePl : MymcdIllustrationsPolishPl {
            override val name = "mym_wide_pl"
            override val resourceId = R.drawable.mym_wide_pl
        }
    }

}
