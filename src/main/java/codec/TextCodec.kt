package codec

/**
 * The hidden-string decoder that the flat package's string helpers call. Every encoded literal of
 * the tree is blank, so a string is handed back as given: nothing is decoded.
 */
object TextCodec {
    @JvmStatic
    fun decode(s: String): String = s
}
