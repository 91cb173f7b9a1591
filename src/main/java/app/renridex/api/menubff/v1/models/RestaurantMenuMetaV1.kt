/*
 * Defines the serializable body of a restaurant menu metadata response, along with sample
 * responses for it. A meta object holds an optional menu version, a language, a time zone and the
 * available languages. It also holds a list of channels, each with dayparts whose schedules map
 * weekdays to time ranges. The companion builds two success bodies that differ only in whether
 * menuVersion is set. It also builds two Gone error bodies that differ only in whether the third
 * C3ErrorDetails argument is null. examples() groups all four by HTTP status, each paired with the
 * reflected Kotlin type of its body.
 */
package app.renridex.api.menubff.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * language and timeZone have no defaults, so they must be supplied when constructing or decoding.
 * menuVersion falls back to null, and the two lists fall back to empty when absent.
 */
@Serializable
data class RestaurantMenuMetaV1(
    val menuVersion: Long? = null,
    val channels: List<Channel> = emptyList(),
    val language: String,
    val availableLanguages: List<String> = emptyList(),
    val timeZone: String,
) {
    /**
     * A channel is keyed by a free-form string id. A channel with no dayparts holds an empty list
     * rather than null.
     */
    @Serializable
    data class Channel(
        val id: String,
        val dayparts: List<Daypart> = emptyList(),
    )

    /**
     * schedule is keyed by kotlinx.datetime DayOfWeek, and a weekday missing from the map has no
     * time ranges at all. One weekday may hold several TimeRangeV1 entries. The sample builds
     * MONDAY with a single range made from LocalTime 10:30 and 14:00.
     */
    @Serializable
    data class Daypart(
        val id: Long,
        val localizedName: String,
        val schedule: Map<DayOfWeek, List<TimeRangeV1>> = emptyMap(),
    )

    /**
     * The sample payloads are private, so callers reach them only through examples(). They are
     * built once, when the companion is initialised.
     */
    companion object {
        /**
         * A complete success body with a set menuVersion and one GMAL_PICKUP channel. That channel
         * has a single Lunch daypart, scheduled only on Monday. The chosen language, en-KR, is
         * also one of the two availableLanguages.
         */
        private val OK_EXAMPLE =
            RestaurantMenuMetaV1(
                menuVersion = 1712345678000L,
                language = "en-KR",
                timeZone = "Asia/Seoul",
                channels =
                    listOf(
                        Channel(
                            id = "GMAL_PICKUP",
                            dayparts =
                                listOf(
                                    Daypart(
                                        id = 1,
                                        localizedName = "Lunch",
                                        schedule =
                                            mapOf(
                                                DayOfWeek.MONDAY to
                                                    listOf(
                                                        TimeRangeV1(
                                                            LocalTime(hour = 10, minute = 30),
                                                            LocalTime(hour = 14, minute = 0),
                                                        ),
                                                    ),
                                            ),
                                    ),
                                ),
                        ),
                    ),
                availableLanguages = listOf("en-KR", "ko-KR"),
            )

        /**
         * Identical to OK_EXAMPLE except that menuVersion is null. The matching description in
         * examples() ties this case to the cache being down or not implemented.
         */
        private val OK_EXAMPLE_CACHE_DOWN =
            RestaurantMenuMetaV1(
                menuVersion = null,
                language = "en-KR",
                timeZone = "Asia/Seoul",
                channels =
                    listOf(
                        Channel(
                            id = "GMAL_PICKUP",
                            dayparts =
                                listOf(
                                    Daypart(
                                        id = 1,
                                        localizedName = "Lunch",
                                        schedule =
                                            mapOf(
                                                DayOfWeek.MONDAY to
                                                    listOf(
                                                        TimeRangeV1(
                                                            LocalTime(hour = 10, minute = 30),
                                                            LocalTime(hour = 14, minute = 0),
                                                        ),
                                                    ),
                                            ),
                                    ),
                                ),
                        ),
                    ),
                availableLanguages = listOf("en-KR", "ko-KR"),
            )

        /**
         * Error body for a requested version that has expired. The third C3ErrorDetails argument
         * carries a value and the fourth names latestMenuVersion. The example text in examples()
         * says clients read the latest version ID from C3ErrorDetails.code.
         */
        private val GONE_EXAMPLE =
            C3ErrorResponse(
                "EXPIRED",
                "menubff",
                listOf(
                        C3ErrorDetails(
                            "MENU_EXPIRED",
                            "Requested menu version expired. Please obtain the latest meta via `/meta` using `latestMenuVersion`.",
                            "321123",
                            "latestMenuVersion",
                        ),
                    ),
            )

        /**
         * Mirrors GONE_EXAMPLE but passes null as the third argument. This covers the case where
         * no newer version can be reported, so the client retries without a menu version.
         */
        private val GONE_EXAMPLE_NO_MENUVERSIONS =
            C3ErrorResponse(
                "EXPIRED",
                "menubff",
                listOf(
                        C3ErrorDetails(
                            "MENU_EXPIRED",
                            "Requested menu version expired. No men version information can be found. Please retry and continue with no version.",
                            null,
                            "latestMenuVersion",
                        ),
                    ),
            )

        /**
         * Returns a 200 OK group holding both success bodies and a 410 Gone group holding both
         * error bodies. Each Example pairs a title, a description, a payload and the typeOf of
         * that payload, so the type argument must match the payload's class. The star projection
         * lets groups with different payload types share one list. A new list is built on each
         * call, but it reuses the same companion payload objects.
         */
        fun examples(): List<ResponseExample<*>> =
            listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                            Example(
                                "Restaurant menu meta",
                                "Successful response with channels, dayparts, and available languages",
                                OK_EXAMPLE,
                                typeOf<RestaurantMenuMetaV1>(),
                            ),
                            Example(
                                "Restaurant menu meta",
                                "Successful response with channels, dayparts, and available languages. " +
                                        "Note no `menuVersion`. This should only happen if the cache is down, or not implemented.",
                                OK_EXAMPLE_CACHE_DOWN,
                                typeOf<RestaurantMenuMetaV1>(),
                            ),
                        ),
                ),
                ResponseExample(
                    HttpStatusCode.Gone,
                    listOf(
                            Example(
                                "Requested menu version has expired, new version available.",
                                "The requested version is no longer cached and a new version is available. " +
                                        "We're using C3ErrorDetails inappropriately here. The `latestMenuVersion` ID can be found in `C3ErrorDetails.code`",
                                GONE_EXAMPLE,
                                typeOf<C3ErrorResponse>(),
                            ),
                            Example(
                                "Requested menu version Expired, No new version available..",
                                "The requested version is no longer cached and a new version is available, but we are unable to provide a `latestMenuVersion`. " +
                                        "This can happen if the cache is not working. Retry the request with no menu version.",
                                GONE_EXAMPLE_NO_MENUVERSIONS,
                                typeOf<C3ErrorResponse>(),
                            ),
                        ),
                ),
            )
    }
}
