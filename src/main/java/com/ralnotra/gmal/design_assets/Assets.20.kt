package com.ralnotra.gmal.design_assets

class Assets {

	/**
	 * Sealed, so a `when` over MainFilled must cover every object below, and adding one makes each
	 * such `when` handle it.
	 */
	sealed interface MainFilled : Asset {
		/**
		 * Each name repeats its drawable's resource name, e.g. "ic_ar_filled_32" for
		 * R.drawable.ic_ar_filled_32. Nothing checks the string against the id, so renaming a
		 * drawable means changing both.
		 */
		data object IcArFilled32 : MainFilled {
			override val name: String
				get() = "ic_ar_filled_32"

			/**
			 * R.drawable ids are generated at build time and can differ between builds. The name
			 * literal does not change that way, so it is the value to store or compare across
			 * builds.
			 */
			override val resourceId: Int
				get() = R.drawable.ic_ar_filled_32	}
		data object IcArchCardFilled32 : MainFilled {
			override val name: String
				get() = "ic_arch_card_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_arch_card_filled_32	}
		data object IcBriefcaseFilled32 : MainFilled {
			override val name: String
				get() = "ic_briefcase_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_briefcase_filled_32	}
		data object IcChatFilled32 : MainFilled {
			override val name: String
				get() = "ic_chat_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_chat_filled_32	}
		data object IcDealsFilled32 : MainFilled {
			override val name: String
				get() = "ic_deals_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_deals_filled_32	}
		data object IcDeliveryFilled32 : MainFilled {
			override val name: String
				get() = "ic_delivery_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_delivery_filled_32	}
		data object IcDiscoverFilled32 : MainFilled {
			override val name: String
				get() = "ic_discover_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_discover_filled_32	}
		data object IcEmailFilled32 : MainFilled {
			override val name: String
				get() = "ic_email_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_email_filled_32	}
		data object IcFavoriteFilled32 : MainFilled {
			override val name: String
				get() = "ic_favorite_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_favorite_filled_32	}
		data object IcFoodFilled32 : MainFilled {
			override val name: String
				get() = "ic_food_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_food_filled_32	}
		data object IcFoodPreferenceFilled32 : MainFilled {
			override val name: String
				get() = "ic_food_preference_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_food_preference_filled_32	}
		data object IcFootballFilled32 : MainFilled {
			override val name: String
				get() = "ic_football_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_football_filled_32	}
		data object IcFriesFilled32 : MainFilled {
			override val name: String
				get() = "ic_fries_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_fries_filled_32	}
		data object IcGenericFilled32 : MainFilled {
			override val name: String
				get() = "ic_generic_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_generic_filled_32	}
		data object IcGiftCardFilled32 : MainFilled {
			override val name: String
				get() = "ic_gift_card_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_gift_card_filled_32	}
	}
}
