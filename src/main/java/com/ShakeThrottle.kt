package com

/**
 * Debounce state of the shake listener: the elapsed-realtime millis of the last shake that fired.
 */
class ShakeThrottle {
    var lastTriggerTime: Long = 0L
}
