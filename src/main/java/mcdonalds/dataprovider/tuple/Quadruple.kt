package mcdonalds.dataprovider.tuple

/** Four values handed on together, read by position or destructured. */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
