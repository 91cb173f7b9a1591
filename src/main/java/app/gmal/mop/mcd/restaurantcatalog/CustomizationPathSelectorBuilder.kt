/*
 * Collects matcher and operator pairs, in call order, into the chain a CustomizationPathSelector
 * runs; the order matters because matchAt applies them in sequence. MatcherBuilder holds three
 * predicates on a component's type, index and product code.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component

class CustomizationPathSelectorBuilder {
    private val entries = mutableListOf<Pair<CustomizationPathComponentMatcher, CustomizationPathSelectorOperator>>()

    class MatcherBuilder {
        // Each check accepts everything until it is set, and setting it again replaces it.
        private var typeCheck: (Component.Type) -> Boolean = { _ -> true }
        private var indexCheck: (Int) -> Boolean = { _ -> true }
        private var productCodeCheck: (Long) -> Boolean = { _ -> true }

        internal fun build() = CustomizationPathComponentMatcher(
            type = typeCheck,
            index = indexCheck,
            productCode = productCodeCheck
        )

        fun type(block: (type: Component.Type) -> Boolean) { typeCheck = block }
        fun index(block: (index: Int) -> Boolean) { indexCheck = block }
        fun productCode(block: (productCode: Long) -> Boolean) { productCodeCheck = block }
    }

    internal fun build(): CustomizationPathSelector {
        // An empty chain is rejected with IllegalStateException.
        check(entries.isNotEmpty())
        return CustomizationPathSelector(entries)
    }

    fun addMatcher(
        block: MatcherBuilder.() -> Unit,
        operator: CustomizationPathSelectorOperator
    ) {
        // The block runs on a fresh builder, so any check it leaves unset accepts anything.
        val matcher = MatcherBuilder().apply(block).build()
        entries.add(matcher to operator)
    }

    /**
     * Adds one Equal entry per path component, by default requiring the same product code, index
     * and type, so the selector matches that exact path.
     */
    fun add(
        path: CustomizationPath,
        matchBuilder: MatcherBuilder.(path: Component) -> Unit = matcherBuilderWithComponentIdentity
    ) {
        path.components.forEach {
            val matcher = MatcherBuilder().apply { matchBuilder(it) }.build()
            entries.add(matcher to CustomizationPathSelectorOperator.Equal)
        }
    }

    /**
     * Shorthands that each add one matcher with the named operator.
     */
    fun equal(block: MatcherBuilder.() -> Unit) = addMatcher(block, CustomizationPathSelectorOperator.Equal)
    fun many(block: MatcherBuilder.() -> Unit) = addMatcher(block, CustomizationPathSelectorOperator.Many)
    fun maybe(block: MatcherBuilder.() -> Unit) = addMatcher(block, CustomizationPathSelectorOperator.Maybe)
    fun maybeMany(block: MatcherBuilder.() -> Unit) = addMatcher(block, CustomizationPathSelectorOperator.MaybeMany)
    fun not(block: MatcherBuilder.() -> Unit) = addMatcher(block, CustomizationPathSelectorOperator.Not)
}
