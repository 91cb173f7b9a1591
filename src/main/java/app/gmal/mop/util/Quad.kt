package app.gmal.mop.util

/**
 * Four values handed around together (the order's channel, delivery option, store area and point
 * of distribution).
 */
data class Quad<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
