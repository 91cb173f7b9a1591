/*
 * Holds one activity record, the type that ActivityDao inserts, deletes and returns.
 */
package mcdonalds.dataprovider.me.analytic.activity.db

/**
 * id, both source time strings, actionTypeCode and creationDate must be supplied; every other
 * field defaults to null except sendTime, which starts at 0L.
 */
data class ActivityEntity(
    val id: String,
    val sourceActivityTime: String,
    val sourceActivityTimeZoneOffset: String,
    val actionTypeCode: Int,
    var actionCode: String? = null,
    var actionValue1: String? = null,
    var actionValue2: String? = null,
    var actionValue3: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    val locationSource: String? = null,
    var locationAccuracy: Float? = null,
    var merchantId: Int? = null,
    var venueId: Int? = null,
    var itemId: Int? = null,
    var itemCode: String? = null,
    val creationDate: Long,
    var sendTime: Long? = 0L
)
