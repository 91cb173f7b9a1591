package app.gmal.mop.util

/**
 * Four values handed around together (the order's channel, delivery option, store area and point
 * of distribution).
 */
data class Quad<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

/**
 * Five values handed around together (the results a catalog fetch waits for).
 */
data class Penta<out A, out B, out C, out D, out E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)
