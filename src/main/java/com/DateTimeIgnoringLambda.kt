package com

import java.time.LocalDateTime

// Lambda that ignores LocalDateTime and returns Unit
class DateTimeIgnoringLambda : Function1<LocalDateTime, Unit> {
    override fun invoke(dateTime: LocalDateTime) {
        // Completely ignore dateTime and return Unit immediately
    }
    
    /**
     * Stateless, so one shared instance serves every caller.
     */
    companion object {
        // Shared single instance
        val instance: Function1<LocalDateTime, Unit> = DateTimeIgnoringLambda()
    }
}
