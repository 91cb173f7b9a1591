package mcdonalds.fake.config

/*
 *  Takes a flat key like path.to.value and returns the value  { path: { to: { value: value } } }
 */
object DottedKeyMapper {

    inline fun <reified T> getValueForDottedKey(dottedKey: String, map: Map<String, Any>): T? {
        val keys = dottedKey.split(".")
        keys.last().apply {
            var currentMap: Map<String, Any>? = map
            // For "a.b.c", walks "a" then "b" as nested maps, then reads "c" from the last one.
            keys.subList(0, keys.lastIndex).forEachIndexed { _, s ->
                currentMap = currentMap?.get(s) as? Map<String, Any>
                // A missing segment or a non-map value ends the walk with null.
                if (currentMap == null) return null
            }

            return  currentMap?.get(this) as? T
        }
    }
}
