/*
 * Flattens raw address elements into normalized fields. The formatter keys' values are joined into
 * "streetname", and each element is renamed through addressFieldMapping.
 */
package app.gmal.mop.mcd.delivery.utils

class AddressElementsMapper(val addressElements: Map<String, String>, private val formatter: List<String>) {

    fun format(): Map<String, String> {
        val formatted = mutableMapOf<String, String>()

        formatter.joinToString(" ") { addressElements[it] ?: "" }.trim().also {
            if (it.isNotEmpty()) {
                formatted["streetname"] = it
            }
        }

        // Unmapped keys are dropped. A raw "streetname" element is written after the joined value
        // and overwrites it.
        addressElements.forEach { (hgAddressKey, value) ->
            val key = addressFieldMapping[hgAddressKey] ?: return@forEach
            formatted[key] = value
        }

        return formatted
    }
}
