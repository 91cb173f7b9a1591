/*
 * Sealed set of operators that test the head of a list of customization path components against a
 * matcher and report whether a selector step succeeds and how many components it consumes. Each
 * exec returns a Pair of success flag and consumed count; the single-step operators look at the
 * first component only, while the repeating ones count the leading run of matches. Shared result
 * pairs live in the companion object.
 */
package app.gmal.mop.mcd.restaurantcatalog

sealed class CustomizationPathSelectorOperator {

    abstract fun exec(
        components: List<CustomizationPath.Component>,
        matcher: CustomizationPathComponentMatcher
    ): Pair<Boolean, Int>

    object Equal : CustomizationPathSelectorOperator() {

        override fun exec(
            components: List<CustomizationPath.Component>,
            matcher: CustomizationPathComponentMatcher
        ): Pair<Boolean, Int> {
            // An empty component list fails without consuming anything.
            val component = components.firstOrNull() ?: return NO_MATCH

            return if (matcher.matches(component)) {
                MATCH
            } else {
                NO_MATCH
            }
        }
    }

    object Not : CustomizationPathSelectorOperator() {

        override fun exec(
            components: List<CustomizationPath.Component>,
            matcher: CustomizationPathComponentMatcher
        ): Pair<Boolean, Int> {
            val component = components.firstOrNull() ?: return NO_MATCH

            return if (!matcher.matches(component)) {
                MATCH
            } else {
                NO_MATCH
            }
        }
    }

    object Maybe : CustomizationPathSelectorOperator() {

        override fun exec(
            components: List<CustomizationPath.Component>,
            matcher: CustomizationPathComponentMatcher
        ): Pair<Boolean, Int> {
            // An empty list gives NO_MATCH here, not EMPTY_MATCH.
            val component = components.firstOrNull() ?: return NO_MATCH

            return if (matcher.matches(component)) {
                MATCH
            } else {
                // A mismatch still succeeds but consumes nothing, e.g. [x, y] with x not matching
                // gives (true, 0).
                EMPTY_MATCH
            }
        }
    }

    object MaybeMany : CustomizationPathSelectorOperator() {

        override fun exec(
            components: List<CustomizationPath.Component>,
            matcher: CustomizationPathComponentMatcher
        ): Pair<Boolean, Int> {
            // Counts leading matches and stops at the first mismatch, e.g. match, match, miss,
            // match gives 2; the index is unused.
            val prefixLengthComparator = components.asSequence().withIndex().takeWhile { (_, component) ->
                matcher.matches(component)
            }.count()

            // Succeeds even with zero matches, including on an empty list.
            return true to prefixLengthComparator
        }
    }

    object Many : CustomizationPathSelectorOperator() {

        override fun exec(
            components: List<CustomizationPath.Component>,
            matcher: CustomizationPathComponentMatcher
        ): Pair<Boolean, Int> {
            val prefixLengthComparator = components.asSequence().withIndex().takeWhile { (_, component) ->
                matcher.matches(component)
            }.count()

            // Fails when the first component does not match, e.g. [x, y] with x missing gives
            // (false, 0).
            return (prefixLengthComparator > 0) to prefixLengthComparator
        }
    }

    /**
     * NO_MATCH fails without consuming, EMPTY_MATCH succeeds without consuming, and MATCH succeeds
     * consuming one component.
     */
    companion object {

        private val NO_MATCH = false to 0

        private val EMPTY_MATCH = true to 0

        private val MATCH = true to 1
    }
}
