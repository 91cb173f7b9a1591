/*
 * Resolves a dotted key such as "a.b.c" by walking nested maps, one segment per level.
 */
package mcdonalds.dataprovider.configurationmanager

internal object DottedKeyMapper {
    fun <T> getValueForDottedKey(dottedKey: String, map: Map<String, Any>): T? {
        return getValueForDottedKey(dottedKey.split("."), map)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getValueForDottedKey(keyList: List<String>, map: Map<String, Any>?): T? {
        if (keyList.isEmpty()) return null
        var mapInternal: Map<String, Any>? = map
        var i = 0
        val lastIndex = keyList.lastIndex
        // Every segment except the last must name a nested map; for {a:{b:{c:1}}}, "a.b.c" gives
        // 1, while "a.x.c" or a non-map at "a" returns null.
        while (i < lastIndex) {
            mapInternal = mapInternal?.get(keyList[i]) as? Map<String, Any>
            if (mapInternal == null) return null
            i++
        }
        return mapInternal?.get(keyList[i]) as? T
    }
}
