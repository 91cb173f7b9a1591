package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.time.TimeSerializer
import com.TimeOfDay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each wrapper level defaults to null, so an absent object decodes to null instead of failing.
 */
@Serializable
data class RestaurantInformationResponse(
	val response: Response? = null,
) {
	@Serializable
	data class Response(
		val restaurant: Restaurant? = null,
	) {
		@Serializable
		data class Restaurant(
			val tableService: TableService? = null,
		) {
			/**
			 * Every field here except tableServiceTimeRange has no default, so a payload missing
			 * any of them fails decoding of the whole response.
			 */
			@Serializable
			data class TableService(
				val enablePOSTableService: Boolean,
				val enableTableServiceEatin: String,
				val enableTableServiceTakeout: String,
				val tableServiceLocatorEnabled: Boolean,
				val minimumPurchaseAmount: Double,
				val tableServiceEnableMap: Boolean,
				val tableServiceLocatorMaxNumberValue: Int,
				val digitalTableServiceMode: String,
				val tableServiceLocatorMinNumberValue: Int,
				val tableServiceTableNumberMinNumberValue: Int,
				val tableServiceTableNumberMaxNumberValue: Int,
				val tableServiceTimeRange: TableServiceTimeRange? = null,
			) {
				/**
				 * The payload's keys for this object are capitalized, unlike the camelCase keys
				 * elsewhere, hence the SerialName mappings.
				 */
				@Serializable
				data class TableServiceTimeRange(
					@SerialName("Enabled") val enabled: Boolean,
					@SerialName("StartTime") @Serializable(with = TimeSerializer::class) val startTime: TimeOfDay,
					@SerialName("EndTime") @Serializable(with = TimeSerializer::class) val endTime: TimeOfDay,
				)
			}
		}
	}
}
