package com.ralnotra.gmal.design_assets

public data object Assets {
	/**
	 * Sealed, so a `when` over WideWelcomeMarket can be exhaustive without an else branch. Adding
	 * an object here means every such `when` must gain a branch.
	 */
	public sealed interface WideWelcomeMarket : Asset {
		public data object ImWideWelcomeMarketMr : WideWelcomeMarket {
			/**
			 * Generated resource IDs can differ between builds. Persist or compare by name rather
			 * than by this Int.
			 */
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mr

			/**
			 * Must equal the drawable's resource entry name, the same identifier as the R.drawable
			 * field above. If the image file is renamed, change both together.
			 */
			override val name: String
				get() = "im_wide_welcome_market_mr"

			/**
			 * Returns the bare object name, which is also what a data object prints by default.
			 * Keep the class name and this string in step, since logs and string keys would see
			 * different values otherwise.
			 */
			override fun toString(): String = "ImWideWelcomeMarketMr"
		}

		/**
		 * Follows the same pattern as ImWideWelcomeMarketMr: the id, the name and the toString
		 * string all use the same suffix.
		 */
		public data object ImWideWelcomeMarketMs : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_ms

			override val name: String
				get() = "im_wide_welcome_market_ms"

			override fun toString(): String = "ImWideWelcomeMarketMs"
		}

		public data object ImWideWelcomeMarketMt : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mt

			override val name: String
				get() = "im_wide_welcome_market_mt"

			override fun toString(): String = "ImWideWelcomeMarketMt"
		}

		public data object ImWideWelcomeMarketMu : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mu

			override val name: String
				get() = "im_wide_welcome_market_mu"

			override fun toString(): String = "ImWideWelcomeMarketMu"
		}

		public data object ImWideWelcomeMarketMv : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mv

			override val name: String
				get() = "im_wide_welcome_market_mv"

			override fun toString(): String = "ImWideWelcomeMarketMv"
		}

		public data object ImWideWelcomeMarketMw : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mw

			override val name: String
				get() = "im_wide_welcome_market_mw"

			override fun toString(): String = "ImWideWelcomeMarketMw"
		}

		public data object ImWideWelcomeMarketMx : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mx

			override val name: String
				get() = "im_wide_welcome_market_mx"

			override fun toString(): String = "ImWideWelcomeMarketMx"
		}

		public data object ImWideWelcomeMarketMy : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_my

			override val name: String
				get() = "im_wide_welcome_market_my"

			override fun toString(): String = "ImWideWelcomeMarketMy"
		}

		public data object ImWideWelcomeMarketMz : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mz

			override val name: String
				get() = "im_wide_welcome_market_mz"

			override fun toString(): String = "ImWideWelcomeMarketMz"
		}

		public data object ImWideWelcomeMarketNa : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_na

			override val name: String
				get() = "im_wide_welcome_market_na"

			override fun toString(): String = "ImWideWelcomeMarketNa"
		}

		public data object ImWideWelcomeMarketNc : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_nc

			override val name: String
				get() = "im_wide_welcome_market_nc"

			override fun toString(): String = "ImWideWelcomeMarketNc"
		}

		public data object ImWideWelcomeMarketNe : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_ne

			override val name: String
				get() = "im_wide_welcome_market_ne"

			override fun toString(): String = "ImWideWelcomeMarketNe"
		}

		public data object ImWideWelcomeMarketNf : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_nf

			override val name: String
				get() = "im_wide_welcome_market_nf"

			override fun toString(): String = "ImWideWelcomeMarketNf"
		}

		public data object ImWideWelcomeMarketNg : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_ng

			override val name: String
				get() = "im_wide_welcome_market_ng"

			override fun toString(): String = "ImWideWelcomeMarketNg"
		}
	}

}
