package app.gmal.mop.plexure.promotion

/**
 * Pairs an attribute name with a parser that turns its raw text into T.
 */
sealed class XmlAttribute<T> {

    abstract val name: String

    abstract fun valueOf(text: String): T
}

// Upper-cases the first character if it is lower case.
private fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
