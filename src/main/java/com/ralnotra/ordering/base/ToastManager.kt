/*
 * Shows timed banner alerts when a menu, restaurant or delivery period is about to end or has
 * ended, and when a chosen order time is invalid or near a transition. scheduleToasts stores the
 * order time and picks which Events groups to handle. scheduleEventToasts compares the current
 * time with each group's end and ends-soon moments, then either shows alerts at once or arms
 * RxJava timers for later ones. Each alert is guarded by a boolean in shared preferences, keyed by
 * event kind and date. That flag is read before scheduling and again before showing. The clear
 * methods delete those keys so the alerts can appear again.
 */
package com.ralnotra.ordering.base

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tapadoo.alerter.Alerter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.ConfigurationManager

class ToastManager(
    val context: Context,
    val config: ConfigurationManager
){

    companion object {
        private const val PREFERENCE_KEY_SCHEDULED_TIME_INVALID =
            "PREFERENCE_KEY_SCHEDULED_TIME_INVALID"
        private const val PREFERENCE_KEY_SCHEDULED_TIME_TRANSITION_WARNING =
            "PREFERENCE_KEY_SCHEDULED_TIME_TRANSITION_WARNING"
        private const val PREFERENCE_KEY_MENU_ENDS_SOON_TOASTED = "PREFERENCE_KEY_MENU_ENDS_SOON_TOASTED"
        private const val PREFERENCE_KEY_MENU_ENDS_TOASTED = "PREFERENCE_KEY_MENU_ENDS_TOASTED"
        private const val PREFERENCE_KEY_RESTAURANT_CLOSES_SOON_TOASTED =
            "PREFERENCE_KEY_RESTAURANT_CLOSES_SOON_TOASTED"
        private const val PREFERENCE_KEY_RESTAURANT_CLOSES_TOASTED =
            "PREFERENCE_KEY_RESTAURANT_CLOSES_TOASTED"
        private const val PREFERENCE_KEY_DELIVERY_CLOSES_SOON_TOASTED =
            "PREFERENCE_KEY_DELIVERY_CLOSES_SOON_TOASTED"
        private const val PREFERENCE_KEY_DELIVERY_CLOSES_TOASTED =
            "PREFERENCE_KEY_DELIVERY_CLOSES_TOASTED"
    }

    /**
     * SCHEDULED_TIME_VALID has no preference prefix and produces empty alert text.
     */
    enum class EventType {
        MENU_ENDS, MENU_ENDS_SOON, RESTAURANT_CLOSES, RESTAURANT_CLOSES_SOON,
        DELIVERY_CLOSES_SOON, DELIVERY_CLOSES, SCHEDULED_TIME_INVALID,
        SCHEDULED_TIME_TRANSITION_WARNING, SCHEDULED_TIME_VALID
    }

    /**
     * A null dateTime stops timing for its group. displayTime fills {time}, and for the two
     * scheduled-time types it must also parse as an Int, because it selects the plural form.
     */
    data class Event(
        val dateTime: LocalDateTime?,
        val eventType: EventType,
        val displayTime: String,
        val displayName: String? = null
    )

    /**
     * endEvent marks the moment something has ended and endsSoonEvent the earlier warning. Timers
     * are set only when both dateTimes are non-null.
     */
    data class Events(
        val is24HourOpen: Boolean,
        val endEvent: Event,
        val endsSoonEvent: Event
    )

    /**
     * Looked up on each access. The file name matches the one Android's default shared preferences
     * use, so the flags live in the app's default store.
     */
    private val preferences
        get() = context.getSharedPreferences("${context.packageName}_preferences",
            Context.MODE_PRIVATE)

    /**
     * Set by scheduleToasts. Key building and the first two clear methods read it, so they act on
     * the order time from the last scheduleToasts call.
     */
    var scheduledTime: String? = null

    fun scheduleToasts(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        restaurantEvents: Events,
        menuEvents: Events?,
        scheduledTime: String? = null,
        scheduledTimeEvents: Events?) {
        // Stored before anything else, because every key built below includes it.
        this.scheduledTime = scheduledTime
        // Order-time alerts are handled first, regardless of opening hours.
        scheduledTimeEvents?.let { scheduleEventToasts(activity, lifecycleOwner, it) }

        // A 24-hour restaurant never closes, so only menu changes are announced.
        if(restaurantEvents.is24HourOpen) {
            menuEvents?.let {
                scheduleEventToasts(activity, lifecycleOwner, it)
            }
        } else if(menuEvents?.endEvent?.dateTime != null
            && restaurantEvents.endEvent.dateTime?.isEqual(menuEvents.endEvent.dateTime) != true) {
            // Reached when the menu ends at a different moment from closing, so each gets its own
            // alerts. A null restaurant end also lands here, because isEqual then yields null
            // rather than true.
            scheduleEventToasts(activity, lifecycleOwner, menuEvents)
            scheduleEventToasts(activity, lifecycleOwner, restaurantEvents)
        } else {
            // The menu end is missing or equals closing time, so one restaurant alert covers both
            // and avoids two banners at once.
            scheduleEventToasts(activity, lifecycleOwner, restaurantEvents)
        }
    }

    private fun scheduleEventToasts(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        events: Events) {
        // With an order time, an invalid or transition-warning event is shown immediately.
        var now = scheduledTime?.let { scheduledTime ->
            if (events.endEvent.eventType == EventType.SCHEDULED_TIME_INVALID) {
                showEventAlert(activity, events.endEvent)
            } else if (events.endsSoonEvent.eventType == EventType.SCHEDULED_TIME_TRANSITION_WARNING) {
                showEventAlert(activity, events.endsSoonEvent)
            }

            // Shift the scheduled time onto today's day of year, keeping its time of day
            val from = LocalDateTime.ofInstant(
                Instant.parse(scheduledTime),
                ZoneId.systemDefault())
            // Example: the order time falls on day 45 and today is day 43, so daysDiff is 2 and
            // two days are subtracted, keeping only the time of day. Instant.parse needs an
            // ISO-8601 UTC instant, otherwise it throws DateTimeParseException.
            val daysDiff = from.dayOfYear - LocalDateTime.now().dayOfYear
            val roundedFrom = from.minusDays(daysDiff.toLong())

            roundedFrom ?: LocalDateTime.now()
        } ?: LocalDateTime.now()

        // Timers run only when there is no order time, so with one only the immediate alerts above
        // apply. Both dateTimes must exist, because ChronoUnit.between cannot take null.
        if(events.endEvent.dateTime != null
            && events.endsSoonEvent.dateTime != null
            && scheduledTime == null) {

            // Example: ends-soon at 21:30, end at 22:00, now 21:45. The first test fails and the
            // second passes, so the warning shows now and a 900-second timer is set for the end.
            if(now.isAfter(events.endEvent.dateTime)) {
                showEventAlert(activity, events.endEvent)
            } else if(now.isAfter(events.endsSoonEvent.dateTime)) {
                showEventAlert(activity, events.endsSoonEvent)
                scheduleToast(activity, lifecycleOwner, events.endEvent, now)
            } else {
                scheduleToast(activity, lifecycleOwner, events.endEvent, now)
                scheduleToast(activity, lifecycleOwner, events.endsSoonEvent, now)
            }
        }
    }

    /**
     * Arms a one-shot timer that fires at event.dateTime, measured from `from` in whole seconds
     * with any fraction dropped. It waits on the computation scheduler and delivers on the main
     * thread, where Alerter touches views. AutoDispose ends it at ON_PAUSE, so a timer still
     * pending when the screen pauses never fires, and scheduleToasts must run again after resume.
     */
    private fun scheduleToast(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        event: Event,
        from: LocalDateTime) {
        val preferencesKey = buildPreferenceKey(event)
        val toasted = preferences.getBoolean(preferencesKey, false)

        // The flag is checked here and again in showEventAlert, so an alert shown by another path
        // before the timer fires is not repeated.
        if(!toasted) {
            Completable.timer(
                ChronoUnit.SECONDS.between(from, event.dateTime), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<Any>(
                    AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)))
                .subscribe { showEventAlert(activity, event) }
        }
    }

    private fun buildPreferenceKey(event: Event): String {
        // Maps each event type to its flag prefix. SCHEDULED_TIME_VALID falls to the empty prefix.
        val prefix = when(event.eventType) {
            EventType.MENU_ENDS -> PREFERENCE_KEY_MENU_ENDS_TOASTED
            EventType.MENU_ENDS_SOON -> PREFERENCE_KEY_MENU_ENDS_SOON_TOASTED
            EventType.RESTAURANT_CLOSES -> PREFERENCE_KEY_RESTAURANT_CLOSES_TOASTED
            EventType.RESTAURANT_CLOSES_SOON -> PREFERENCE_KEY_RESTAURANT_CLOSES_SOON_TOASTED
            EventType.DELIVERY_CLOSES_SOON -> PREFERENCE_KEY_DELIVERY_CLOSES_SOON_TOASTED
            EventType.DELIVERY_CLOSES -> PREFERENCE_KEY_DELIVERY_CLOSES_TOASTED
            EventType.SCHEDULED_TIME_INVALID -> PREFERENCE_KEY_SCHEDULED_TIME_INVALID
            EventType.SCHEDULED_TIME_TRANSITION_WARNING -> PREFERENCE_KEY_SCHEDULED_TIME_TRANSITION_WARNING
            else -> ""
        }
        // The suffix is the part of the order-time string before the first T, or else today's ISO
        // local date, so flags start fresh each new day. Example: MENU_ENDS with no order time
        // gives PREFERENCE_KEY_MENU_ENDS_TOASTED, an underscore, then today's yyyy-MM-dd.
        val suffix = scheduledTime?.split("T")?.get(0)
            ?: LocalDateTime.now().toLocalDate().toString()

        return "${prefix}_${suffix}"
    }

    /**
     * Builds the text for the event type, fills its placeholders and shows it as an Alerter
     * banner. It does nothing if the flag is already set.
     */
    private fun showEventAlert(activity: Activity, event: Event) {
        val preferencesKey = buildPreferenceKey(event)
        val toasted = preferences.getBoolean(preferencesKey, false)

        if(!toasted) {
            var toastText = ""
            when(event.eventType) {
                EventType.MENU_ENDS -> {
                    toastText = activity.getString(R.string.order_toast_menu_has_ended)
                }
                EventType.MENU_ENDS_SOON -> {
                    toastText = activity.getString(R.string.order_toast_menu_ending_soon)
                }
                EventType.RESTAURANT_CLOSES -> {
                    toastText = activity.getString(R.string.order_toast_restaurant_closed)
                }
                EventType.RESTAURANT_CLOSES_SOON -> {
                    toastText = activity.getString(R.string.order_toast_restaurant_closing_soon)
                }
                EventType.DELIVERY_CLOSES_SOON -> {
                    toastText = activity.getString(R.string.order_toast_delivery_closing_soon)
                }
                EventType.DELIVERY_CLOSES -> {
                    toastText = activity.getString(R.string.order_toast_delivery_restaurant_closed)
                }
                EventType.SCHEDULED_TIME_INVALID -> {
                    // displayTime.toInt() picks the plural form, so a non-numeric displayTime
                    // throws NumberFormatException.
                    toastText = activity.resources.getQuantityString(
                        R.plurals.order_delivery_error_change_time,
                        event.displayTime.toInt()
                    )
                        .replace("{time}", event.displayTime, false)
                }
                EventType.SCHEDULED_TIME_TRANSITION_WARNING -> {
                    toastText = activity.resources.getQuantityString(
                        R.plurals.order_delivery_error_min_time_close,
                        event.displayTime.toInt()
                    )
                        .replace("{time}", event.displayTime, false)
                }
                EventType.SCHEDULED_TIME_VALID -> {
                    //Do Nothing
                }
            }

            // This second pass ignores case, catching {time} placeholders from the other branches
            // and ones written in a different case.
            toastText = toastText
                .replace("{time}", event.displayTime, true)

            // Without a displayName, any {menuType} placeholder stays in the text literally.
            event.displayName?.let {
                toastText = toastText.replace("{menuType}", it, true)
            }

            toastText = toastText.trim()
            // The root of layout_alerter must be a TextView, otherwise the cast below throws
            // ClassCastException.
            Alerter.create(activity, R.layout.layout_alerter)
                .apply {
                    layoutContainer
                        .let { it as TextView }
                        .text = toastText
                }
                .setDuration(toastText.toDurationInMilliseconds())
                .setOnShowListener {
                    // The key is rebuilt at show time. If scheduledTime or the date changed after
                    // scheduling, a different key is passed than the one checked above.
                    BaseAlerter.setAlertShown(buildPreferenceKey(event), preferences)
                }
                .setOnHideListener { BaseAlerter.setAlertDismissed(activity) }
                .setBackgroundColorRes(android.R.color.transparent)
                .enableClickAnimation(false)
                .enableVibration(false)
                .setEnterAnimation(R.anim.alerter_enter)
                .setExitAnimation(R.anim.alerter_exit)
                .show()
        }
    }

    /**
     * Removes the menu flags so menu alerts can show again: only the stored order time's date when
     * one is set, otherwise every date.
     */
    fun clearToastedMenuEvents() {
        val editor = preferences.edit()
        scheduledTime?.let { scheduledTime ->
            val suffix = scheduledTime.split("T")[0]
            val menuEndsKey = "${PREFERENCE_KEY_MENU_ENDS_TOASTED}_$suffix"
            val menuEndsSoonKey = "${PREFERENCE_KEY_MENU_ENDS_SOON_TOASTED}_$suffix"

            editor.remove(menuEndsKey)
            editor.remove(menuEndsSoonKey)
        } ?: run {
            // The prefixes do not overlap: PREFERENCE_KEY_MENU_ENDS_TOASTED is not a prefix of
            // PREFERENCE_KEY_MENU_ENDS_SOON_TOASTED, so each filter matches only its own keys.
            preferences.all.keys
                .filter { key ->
                    key.startsWith(PREFERENCE_KEY_MENU_ENDS_TOASTED)
                            || key.startsWith(PREFERENCE_KEY_MENU_ENDS_SOON_TOASTED)
                }
                .forEach { editor.remove(it) }
        }
        // apply writes to disk in the background, but the in-memory values change at once, so the
        // next getBoolean returns false.
        editor.apply()
    }

    /**
     * Same pattern as clearToastedMenuEvents, covering the four restaurant and delivery flags
     * together.
     */
    fun clearToastedRestaurantEvents() {
        val editor = preferences.edit()
        scheduledTime?.let { scheduledTime ->
            val suffix = scheduledTime.split("T")[0]
            val restaurantClosesKey = "${PREFERENCE_KEY_RESTAURANT_CLOSES_TOASTED}_$suffix"
            val restaurantClosesSoonKey = "${PREFERENCE_KEY_RESTAURANT_CLOSES_SOON_TOASTED}_$suffix"
            val deliveryClosesKey = "${PREFERENCE_KEY_DELIVERY_CLOSES_TOASTED}_$suffix"
            val deliveryClosesSoonKey = "${PREFERENCE_KEY_DELIVERY_CLOSES_SOON_TOASTED}_$suffix"

            editor.remove(restaurantClosesKey)
            editor.remove(restaurantClosesSoonKey)
            editor.remove(deliveryClosesKey)
            editor.remove(deliveryClosesSoonKey)
        } ?: run {
            preferences.all.keys
                .filter { key ->
                    key.startsWith(PREFERENCE_KEY_RESTAURANT_CLOSES_TOASTED)
                            || key.startsWith(PREFERENCE_KEY_RESTAURANT_CLOSES_SOON_TOASTED)
                            || key.startsWith(PREFERENCE_KEY_DELIVERY_CLOSES_TOASTED)
                            || key.startsWith(PREFERENCE_KEY_DELIVERY_CLOSES_SOON_TOASTED)
                }
                .forEach { editor.remove(it) }
        }
        editor.apply()
    }

    /**
     * Uses its parameter, which shadows the stored property. The default null clears these flags
     * for every date.
     */
    fun clearToastedScheduledTimeEvents(scheduledTime: String? = null) {
        val editor = preferences.edit()
        scheduledTime?.let { scheduledTime ->
            val suffix = scheduledTime.split("T")[0]
            val scheduledTimeInvalidKey = "${PREFERENCE_KEY_SCHEDULED_TIME_INVALID}_$suffix"
            val scheduledTimeTransitionWarningKey = "${PREFERENCE_KEY_SCHEDULED_TIME_TRANSITION_WARNING}_$suffix"

            editor.remove(scheduledTimeInvalidKey)
            editor.remove(scheduledTimeTransitionWarningKey)
        } ?: run {
            preferences.all.keys
                .filter { key ->
                    key.startsWith(PREFERENCE_KEY_SCHEDULED_TIME_INVALID)
                            || key.startsWith(PREFERENCE_KEY_SCHEDULED_TIME_TRANSITION_WARNING)
                }
                .forEach { editor.remove(it) }
        }
        editor.apply()
    }
}
