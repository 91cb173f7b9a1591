package app.gmal.mop.javascript

class JavascriptObjectValuesBuilder {
    private val entries = ArrayList<Pair<JavascriptString, JavascriptValue>>()

    /**
     * Returns a copy, so later puts do not change an already built object.
     */
    fun build() = entries.toList()

    // Replaces the value of an existing key in place, otherwise appends it
    fun put(name: JavascriptString, value: JavascriptValue) {
        // Linear scan, so each put costs O(n) in the entries already added.
        val index = entries.indexOfFirst { it.first == name }
        if (index == -1) entries += name to value
        else entries[index] = name to value
    }
}
