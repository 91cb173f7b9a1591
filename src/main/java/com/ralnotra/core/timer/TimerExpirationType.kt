/*
 * Three timer stages, declared in the order Active, AboutToTimeOut, TimedOut.
 */
package com.ralnotra.core.timer

enum class TimerExpirationType {
    Active,
    AboutToTimeOut,
    TimedOut
}
