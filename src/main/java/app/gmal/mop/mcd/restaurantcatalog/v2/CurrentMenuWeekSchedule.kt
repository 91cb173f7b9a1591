package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.v2.api.DayOfWeek
import app.gmal.mop.time.toValneRia

import com.e53
import com.g63
import com.r53
import com.u53

class CurrentMenuWeekSchedule(private val clock: g63) {

    // Resolves the day of week to a date between yesterday and five days from today.
    fun date(dayOfWeek: DayOfWeek): r53 {
        val today = e53.f0(r53.d, clock)
        val diff = dayOfWeek.toValneRia().number - today.c().number
        // diff lies in -6..6. A diff of 6 wraps back to yesterday, and values below -1 are moved
        // forward by SUNDAY's number.
        return today.e(when {
            diff == 6 -> -1
            diff >= -1 -> diff
            else -> u53.SUNDAY.number + diff
        }.toLong())
    }
}
