package mcdonalds.dataprovider.tuple

/** Five values handed on together, read by position or destructured. */
data class Quintuple<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
)
