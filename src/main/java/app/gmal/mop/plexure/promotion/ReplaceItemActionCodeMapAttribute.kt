/*
 * Parses attribute text made of pipe-separated key:value pairs into a map, so "a:1|b:2" gives
 * {a=1, b=2}.
 */
package app.gmal.mop.plexure.promotion

class ReplaceItemActionCodeMapAttribute(override val name: String) : XmlAttribute<Map<String, String>>() {
    override fun valueOf(text: String): Map<String, String> {
        return text.split("|").associate { pair ->
            val split = pair.split(":")
            // A pair with no colon throws IndexOutOfBoundsException, anything after a second colon
            // is dropped, and a repeated key keeps its last value.
            split[0] to split[1]
        }
    }
}
