package mcdonalds.dataprovider.tuple

/** Six values handed on together, read by position or destructured. */
data class Sextuple<out A, out B, out C, out D, out E, out F>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F
)
