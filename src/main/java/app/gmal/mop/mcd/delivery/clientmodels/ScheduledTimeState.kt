package app.gmal.mop.mcd.delivery.clientmodels

/**
 * Outcome of checking a scheduled time. The hierarchy is sealed, so a `when` over these four
 * states needs no else branch.
 */
sealed class ScheduledTimeState {

    /**
     * Valid schedule time
     */
    object Valid : ScheduledTimeState()

    /**
     * Invalid schedule time
     * The [minTimeInMinutes] is the minimum time in minutes needed for a valid state
     */
    data class Invalid(val minTimeInMinutes: Int) : ScheduledTimeState()

    /**
     * Informs when a change of validity is near
     * The [intervalTimeInMin] is the interval time in minutes
     */
    data class TransitionWarning(val intervalTimeInMin: Int) : ScheduledTimeState()

    /**
     * "No schedule time" reference,
     * there is no schedule time to verify
     * */
    object NotApplicable : ScheduledTimeState()
}
