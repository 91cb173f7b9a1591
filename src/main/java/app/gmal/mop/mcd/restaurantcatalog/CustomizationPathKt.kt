package app.gmal.mop.mcd.restaurantcatalog

val emptyCustomizationPath = CustomizationPath(emptyList())

/**
 * Create a path Component.Type.Item with given product code
 */
fun itemComp(id: Long, index: Int = 0) = CustomizationPath.Component(
    type = CustomizationPath.Component.Type.Item,
    index = index,
    productCode = id,
)

/**
 * Create a path Component.Type.Ingredient with given product code
 */
fun ingredientComp(id: Long, index: Int = 0) = CustomizationPath.Component(
    type = CustomizationPath.Component.Type.Ingredient,
    index = index,
    productCode = id,
)

/**
 * Create a path Component.Type.Extra with given product code
 */
fun extraComp(id: Long, index: Int = 0) = CustomizationPath.Component(
    type = CustomizationPath.Component.Type.Extra,
    index = index,
    productCode = id,
)

/**
 * Create a path Component.Type.Choice with given product code
 */
fun choiceComp(id: Long, index: Int = 0) = CustomizationPath.Component(
    type = CustomizationPath.Component.Type.Choice,
    index = index,
    productCode = id,
)

/**
 * Create a path Component.Type.Comment with given product code
 */
fun commentComp(id: Long, index: Int = 0) = CustomizationPath.Component(
    type = CustomizationPath.Component.Type.Comment,
    index = index,
    productCode = id,
)

/**
 * Allow chaining path
 */
operator fun CustomizationPath.plus(comp: CustomizationPath.Component) = CustomizationPath(components + comp)

/**
 * Allow concatenating path
 */
operator fun CustomizationPath.plus(path: CustomizationPath) = CustomizationPath(components = this.components + path.components)

/**
 * Allow chaining components into a path
 */
operator fun CustomizationPath.Component.plus(other: CustomizationPath.Component) = CustomizationPath(
    components = listOf(this, other),
)

/**
 * Gets parent of the provided path or null if
 * there is no parent
 */
fun CustomizationPath.parent(): CustomizationPath? = when {
    // An empty or one-element path has no parent. Item(0:1) / Choice(0:2) gives Item(0:1).
    this.components.size > 1 -> CustomizationPath(components = this.components.subList(0, this.components.size - 1))
    else -> null
}

/**
 * Takes components from `from` position by position, which in effect copies their indexes.
 * Positions past the end of `from` keep their own component. A type or product code mismatch at a
 * shared position throws IllegalArgumentException.
 */
fun CustomizationPath.withIndexesFrom(from: CustomizationPath) = CustomizationPath(
    components = components
        .mapIndexed { index, component ->
            val otherComp = from.components.getOrNull(index) ?: return@mapIndexed component
            require(component.type == otherComp.type)
            require(component.productCode == otherComp.productCode)
            otherComp
        },
)

/**
 * Converts this component to a path single entry
 */
fun CustomizationPath.Component.toPath() = CustomizationPath(listOf(this))

/**
 * Indicates whether this path refers to a choice option
 */
val CustomizationPath.Component.Type?.isItem get() = this == CustomizationPath.Component.Type.Item

/**
 * Indicates whether this path refers to a choice
 */
val CustomizationPath.Component.Type?.isChoice get() = this == CustomizationPath.Component.Type.Choice

/**
 * Indicates whether this path refers to an ingredient
 */
val CustomizationPath.Component.Type?.isIngredient get() = this == CustomizationPath.Component.Type.Ingredient

/**
 * Indicates whether this path refers to an extra
 */
val CustomizationPath.Component.Type?.isExtra get() = this == CustomizationPath.Component.Type.Extra

/**
 * Indicates whether this path refers to a comment
 */
val CustomizationPath.Component.Type?.isComment get() = this == CustomizationPath.Component.Type.Comment

/***
 * Compute a string representation of this [CustomizationPath]
 */
fun CustomizationPath.debugDescription(): String = buildString {
    // Produces text such as [Item(0:1) / Choice(0:2)], with an empty path giving [].
    append('[')
    components
        .forEachIndexed { index, component ->
            if (index != 0) append(" / ")
            append(component.type.name)
            append('(')
            append(component.index)
            append(':')
            append(component.productCode)
            append(')')
        }
    append(']')
}

/**
 * Check if this choice path is deeply equals to the other choice path, ignoring component indexes.
 */
fun CustomizationPath.equalsSkipIndex(choice: CustomizationPath): Boolean {
    val thisComponents = components.toMutableList()
    // Paths of different length are never equal. Indexes are never compared, only type and product
    // code.
    if (thisComponents.size != choice.components.size) return false
    thisComponents.forEachIndexed { index, component ->
        val actualComp = choice.components[index]
        if (actualComp.productCode != component.productCode || actualComp.type != component.type) return false
    }
    return true
}

/**
 * Indicates whether this path refers to an option of the given choice
 */
fun CustomizationPath.isOptionOf(choice: CustomizationPath): Boolean {
    // Both checks throw IllegalArgumentException with the offending path in the message.
    require(this.type.isItem) {
        "Expected path to be choice option path: $this"
    }
    require(choice.type.isChoice) {
        "Expected path to be choice path: $choice"
    }
    val thisComponents = this.components.toMutableList()
        // Remove its own type
        .apply { removeAt(lastIndex) }
    // Choice components may sit between the option and the choice. Any other kind there means this
    // is not an option. Item 1 / Choice 2 / Choice 3 / Item 4 is an option of Item 1 / Choice 2.
    while (thisComponents.size > choice.components.size) {
        // It maybe ends with some choice components
        val extra = thisComponents.removeAt(thisComponents.lastIndex)
        if (!extra.type.isChoice) return false
    }
    // This compares with ==, so component indexes matter here, unlike in equalsSkipIndex.
    return thisComponents == choice.components
}
