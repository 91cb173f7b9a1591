/*
 * Turns each logged event into a stored activity record and uploads the stored records in batches.
 * logEvent builds a default record from the clock, time zone, market state and a fresh id, and
 * overlays the event's parameters as JSON. It decodes the result back into a record and, on a
 * background coroutine, appends it to shared storage. After each append it checks the cache, and
 * at the size limit or once the first stored record passes the age limit, uploadStoredActivities
 * sends every stored record. Storage is cleared only when the send succeeds, and the mutex keeps
 * appends and upload sequences from interleaving.
 */
package com.ralnotra.repository.analytics.adapters

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.repository.analytics.datasources.PlexureActivityNetworkDataSource
import com.ralnotra.repository.analytics.datasources.PlexureActivitySharedStorageDataSource
import com.ralnotra.repository.analytics.models.PlexureActivityEntity
import com.ralnotra.repository.analytics.utils.UuidGenerator
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

class PlexureAnalyticsAdapterImpl(
    private val activityNetworkDataSource: PlexureActivityNetworkDataSource,
    private val activitySharedStorageDataSource: PlexureActivitySharedStorageDataSource,
    private val marketState: MarketStateHolder,
    private val timeZone: TimeZone,
    private val clock: Clock,
    private val uuidGenerator: UuidGenerator
) : PlexureAnalyticsAdapter {

    /**
     * Built on first use with the default dispatcher, and every launch in logEvent runs on it.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default) }

    /**
     * Keeps an append from landing between an upload's read and its clear, where it would be wiped
     * without ever being sent.
     */
    private val cacheMutex = Mutex()

    override fun logEvent(eventName: String, data: Map<String, Any?>) {

        // Values are converted recursively by toJsonElement, so an unsupported value type throws
        // here on the caller's thread, before anything is stored.
        val parametersJson = buildJsonObject {
            data.forEach { (key: String, value: Any?) ->
                put(
                    key = key,
                    element = value.toJsonElement()
                )
            }
        }

        val date = clock.now()
        val plexureActivity = PlexureActivityEntity(
            id = uuidGenerator.generateUuid(),
            sourceActivityTime = date,
            sourceActivityTimeZoneOffset = timeZone.offsetAt(date).toString(),
            creationDate = date,
            merchantId = when {
                // With no market selected the merchant stays null, and uploadStoredActivities
                // fills it in at send time.
                marketState.isMarketSelected -> marketState.merchantId
                else -> null
            }
        )

        // Event parameters override the default activity fields
        val jsonPlexureActivity = buildJsonObject {
            Json.encodeToJsonElement(plexureActivity).jsonObject.forEach { (key: String, element: JsonElement) ->
                put(key = key, element = element)
            }
            parametersJson.forEach { (key: String, element: JsonElement) ->
                put(key = key, element = element)
            }
        }
            .run {
                // A parameter whose key matches an entity field must fit that field's type, or
                // decoding throws.
                Json.decodeFromJsonElement<PlexureActivityEntity>(this)
            }

        scope.launch {
            // Only the append is locked, so the read below runs after release and may see a cache
            // that a concurrent upload has already cleared.
            cacheMutex.withLock {
                activitySharedStorageDataSource.addActivityToCache(jsonPlexureActivity)
            }

            val activityCache = activitySharedStorageDataSource.getActivityCache()
            // Example: with 99 stored, this append makes 100, which meets the limit of 100 and
            // triggers an upload.
            val isCacheFull = activityCache.size >= Consts.MAX_ACTIVITIES_IN_CACHE
            // An empty cache counts as not expired; otherwise the first record's creationDate plus
            // 30 minutes is compared with now.
            val isCacheExpired = activityCache.firstOrNull()
                ?.creationDate
                ?.plus(Consts.MAX_ACTIVITY_CACHE_TIME)
                ?.let { expiryTime: Instant ->
                    expiryTime < clock.now()
                }
                ?: false
            if (isCacheFull || isCacheExpired) {
                // It takes the mutex itself, so it must be called after the append lock is
                // released, because Mutex is not reentrant.
                uploadStoredActivities()
            }
        }
    }

    internal suspend fun uploadStoredActivities() {
        cacheMutex.withLock {
            // Without a selected market nothing is sent, and records stay in storage until a later
            // check finds one selected.
            if (!marketState.isMarketSelected) return
            val activityCache = activitySharedStorageDataSource.getActivityCache()
            if (activityCache.isEmpty()) return
            // Activities without a merchant get the currently selected one
            val activities = activityCache.map { activity: PlexureActivityEntity ->
                activity.copy(merchantId = activity.merchantId ?: marketState.merchantId)
            }
            // A failed send is swallowed and the cache kept, so the same records are sent again on
            // the next triggering event.
            runCatching {
                activityNetworkDataSource.sendActivities(activities = activities)
            }.onSuccess {
                activitySharedStorageDataSource.clearActivityCache()
            }
        }
    }

    override fun setUserProperty(key: String, value: Any?) {
        // not implemented currently
    }

    /**
     * Map keys must be Strings or the cast throws ClassCastException, and any other value type
     * throws SerializationException.
     */
    fun Any?.toJsonElement(): JsonElement {
        return when (this) {
            is String -> JsonPrimitive(this)
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is Map<*, *> -> buildJsonObject {
                this@toJsonElement.forEach { entry: Map.Entry<*, *> ->
                    put(key = entry.key as String, element = entry.value.toJsonElement())
                }
            }

            is List<*> -> buildJsonArray {
                this@toJsonElement.forEach { add(it.toJsonElement()) }
            }
            null -> JsonNull
            else -> throw SerializationException("Unsupported type: ${this::class}")
        }
    }

    /**
     * Upload thresholds: 100 cached activities, or 30 minutes past the first cached activity's
     * creation date.
     */
    object Consts {
        const val MAX_ACTIVITIES_IN_CACHE = 100
        val MAX_ACTIVITY_CACHE_TIME: Duration = 30.toDuration(DurationUnit.MINUTES)
    }
}
