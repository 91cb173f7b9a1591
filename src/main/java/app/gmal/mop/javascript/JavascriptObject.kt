/*
 * Represents an immutable JavaScript object literal with JavascriptString keys, keeping the entry
 * order of the pair list it is built from. That list feeds both a Map used for lookups and the
 * ordered output of toJavascript, and duplicate keys are rejected at construction. The extension
 * put overloads and the builder-taking JavascriptObject function form a small DSL. Each block
 * fills a fresh JavascriptObjectValuesBuilder, and that builder's build() list becomes a new
 * object.
 */
package app.gmal.mop.javascript

class JavascriptObject(
    private val valuesList: List<Pair<JavascriptString, JavascriptValue>> = emptyList()
) : JavascriptValue(), Map<JavascriptString, JavascriptValue> {

    /**
     * Rejects duplicates up front so the map and the ordered list always agree, since toMap alone
     * would silently keep the last value. A repeated key makes require throw
     * IllegalArgumentException.
     */
    init {
        val seenKeys = HashSet<JavascriptString>()
        valuesList.forEach { (key, _) ->
            require(seenKeys.add(key)) { "Duplicate key $key" }
        }
    }

    private val map: Map<JavascriptString, JavascriptValue> = valuesList.toMap()

    override val size get() = map.size
    override val entries get() = map.entries
    override val keys get() = map.keys
    override val values get() = map.values

    override fun containsKey(key: JavascriptString) = map.containsKey(key)
    override fun containsValue(value: JavascriptValue) = map.containsValue(value)
    override operator fun get(key: JavascriptString) = map[key]
    override fun isEmpty() = map.isEmpty()

    /**
     * These conversions ignore the entries and return fixed values: false, 0.0 and 0.
     */
    override fun toBoolean() = false
    override fun toDouble() = 0.0
    /**
     * Writes entries in valuesList order, not map order, so pairs a→1 and b→"x" give
     * {'a':1,'b':'x'}. An empty object gives {}.
     */
    override fun toJavascript() = StringBuilder().apply {
        append("{")
        valuesList.forEachIndexed { index, (key, value) ->
            if (index > 0) append(",")
            append(key.toJavascript())
            append(":")
            append(value.toJavascript())
        }
        append("}")
    }.toString()

    override fun toLong() = 0L

    /**
     * Here toString gives JavaScript source, whereas JavascriptString.toString gives the raw text.
     */
    override fun toString() = toJavascript()
}

/**
 * These convenience overloads wrap a plain name and value in the matching Javascript types, then
 * delegate to the builder's put, so a repeated name replaces the earlier value.
 */
fun JavascriptObjectValuesBuilder.put(name: String, value: JavascriptValue) {
    put(JavascriptString(name), value)
}

fun JavascriptObjectValuesBuilder.put(name: String, value: Boolean) {
    put(JavascriptString(name), JavascriptBoolean(value))
}

fun JavascriptObjectValuesBuilder.put(name: String, value: Number) {
    put(JavascriptString(name), JavascriptNumber(value))
}

fun JavascriptObjectValuesBuilder.put(name: String, value: String) {
    put(JavascriptString(name), JavascriptString(value))
}

/**
 * Builds a nested object by running the block against its own builder and storing the result under
 * name. For example, put("a") { put("b", 1) } yields {'a':{'b':1}}.
 */
fun JavascriptObjectValuesBuilder.put(
    name: String,
    objectValuesBuilder: JavascriptObjectValuesBuilder.() -> Unit
) {
    val key = JavascriptString(name)
    val builder = JavascriptObjectValuesBuilder()
    builder.objectValuesBuilder()
    put(key, JavascriptObject(builder.build()))
}

/**
 * This factory is named like the class so callers can write JavascriptObject { put(...) }. The
 * builder never yields duplicate keys, so the constructor's check passes.
 */
fun JavascriptObject(valuesBuilder: JavascriptObjectValuesBuilder.() -> Unit): JavascriptObject {
    val builder = JavascriptObjectValuesBuilder()
    builder.valuesBuilder()
    return JavascriptObject(builder.build())
}
