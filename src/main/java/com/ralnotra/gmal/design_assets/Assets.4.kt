package com.ralnotra.gmal.design_assets

class Assets {
	/**
	 * Sealed, so a when over FeelGoodOutlined can be exhaustive without an else branch; adding an
	 * icon here forces every such when to handle it.
	 */
	sealed interface FeelGoodOutlined: Asset {
		/**
		 * As a data object, toString returns the Kotlin identifier, such as IcAlertDefault32, not
		 * the snake_case name below.
		 */
		data object IcAlertDefault32: FeelGoodOutlined {
			/**
			 * The name repeats the drawable's resource name. Renaming the drawable breaks the R
			 * reference at compile time but leaves this string stale, so change both together.
			 */
			override val name = "ic_alert_default_32"
			/**
			 * Generated R ids can differ between builds, so name is the value that stays fixed
			 * across builds.
			 */
			private val drawableId = R.drawable.ic_alert_default_32
			override val resourceId = drawableId
		}

		data object IcBagDefault32: FeelGoodOutlined {
			override val name = "ic_bag_default_32"
			private val drawableId = R.drawable.ic_bag_default_32
			override val resourceId = drawableId
		}

		data object IcBarCodeDefault32: FeelGoodOutlined {
			override val name = "ic_bar_code_default_32"
			private val drawableId = R.drawable.ic_bar_code_default_32
			override val resourceId = drawableId
		}

		data object IcBlockerDefault32: FeelGoodOutlined {
			override val name = "ic_blocker_default_32"
			private val drawableId = R.drawable.ic_blocker_default_32
			override val resourceId = drawableId
		}

		data object IcCalendarDefault32: FeelGoodOutlined {
			override val name = "ic_calendar_default_32"
			private val drawableId = R.drawable.ic_calendar_default_32
			override val resourceId = drawableId
		}

		data object IcChargingDefault32: FeelGoodOutlined {
			override val name = "ic_charging_default_32"
			private val drawableId = R.drawable.ic_charging_default_32
			override val resourceId = drawableId
		}

		data object IcCheckDefault32: FeelGoodOutlined {
			override val name = "ic_check_default_32"
			private val drawableId = R.drawable.ic_check_default_32
			override val resourceId = drawableId
		}

		data object IcColdKioskDefault32: FeelGoodOutlined {
			override val name = "ic_cold_kiosk_default_32"
			private val drawableId = R.drawable.ic_cold_kiosk_default_32
			override val resourceId = drawableId
		}

		data object IcCounterDefault32: FeelGoodOutlined {
			override val name = "ic_counter_default_32"
			private val drawableId = R.drawable.ic_counter_default_32
			override val resourceId = drawableId
		}

		data object IcCurbsideDefault32: FeelGoodOutlined {
			override val name = "ic_curbside_default_32"
			private val drawableId = R.drawable.ic_curbside_default_32
			override val resourceId = drawableId
		}

		data object IcDeliveryInstructionsAlt2Default32: FeelGoodOutlined {
			override val name = "ic_delivery_instructions_alt2_default_32"
			private val drawableId = R.drawable.ic_delivery_instructions_alt2_default_32
			override val resourceId = drawableId
		}

		data object IcDeliveryInstructionsDefault32: FeelGoodOutlined {
			override val name = "ic_delivery_instructions_default_32"
			private val drawableId = R.drawable.ic_delivery_instructions_default_32
			override val resourceId = drawableId
		}

		data object IcDriveThruDefault32: FeelGoodOutlined {
			override val name = "ic_drive_thru_default_32"
			private val drawableId = R.drawable.ic_drive_thru_default_32
			override val resourceId = drawableId
		}

		data object IcEatInDefault32: FeelGoodOutlined {
			override val name = "ic_eat_in_default_32"
			private val drawableId = R.drawable.ic_eat_in_default_32
			override val resourceId = drawableId
		}

	}

}
