/*
 * Tests component lists against an ordered chain of matcher and operator pairs, then counts,
 * checks or rewrites the runs that match. matchAt is the core: each operator in turn consumes
 * components from the current position, and any failure ends the chain. count and replace scan
 * left to right, resume just past each match, and step over zero-length matches one component at a
 * time.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component

class CustomizationPathSelector(private val matchers: List<Pair<CustomizationPathComponentMatcher, CustomizationPathSelectorOperator>>) {

    fun count(path: CustomizationPath): Int = count(path.components)
    fun matchEntire(path: CustomizationPath): Boolean = matchEntire(path.components)

    fun replace(input: CustomizationPath, transform: (List<Component>) -> List<Component>): CustomizationPath {
        return CustomizationPath(
            components = replace(input.components, transform)
        )
    }

    /**
     * Counts non-overlapping matches, and a match that consumes nothing is not counted. E.g. on
     * five components, a match at 0 consuming two adds 1 and the scan resumes at 2.
     */
    fun count(components: List<Component>): Int {
        var count = 0
        var i = 0
        while (i < components.size) {
            val match = matchAt(i, components)
            if (!match.matched || match.range.last == i) {
                i += 1
                continue
            } else {
                count += 1
                i = match.range.last
            }
        }

        return count
    }

    /**
     * True only when the chain matched at 0 and consumed every component.
     */
    fun matchEntire(components: List<Component>): Boolean {
        val match = matchAt(0, components)
        return match.matched
                && match.range.first == 0
                && match.range.last == components.size
    }

    /**
     * Each matched slice is swapped for transform's output, while unmatched components are copied
     * one by one.
     */
    fun replace(input: List<Component>, transform: (List<Component>) -> List<Component>): List<Component> {
        val out = mutableListOf<Component>()
        var i = 0
        while (i < input.size) {
            val match = matchAt(i, input)
            if (match.matched && match.range.last > i) {
                out.addAll(transform(input.subList(match.range.first, match.range.last)))
                i = match.range.last
                continue
            } else {
                out.add(input[i])
                i++
            }
        }

        return out
    }

    // The returned range ends just past the last consumed component.
    fun matchAt(i: Int, list: List<Component>): SelectorMatch {
        // The start must be a valid index, so an empty list throws here.
        require(list.lastIndex >= i)

        var pointer = i
        var matchers_index = 0

        while (matchers_index < matchers.size) {
            // Each operator sees only the rest of the list and reports whether it held and how
            // many components it took.
            val (executed, consumed) = matchers[matchers_index].second.exec(list.subList(pointer, list.size), matchers[matchers_index].first)

            if (!executed) {
                println("failed: at pos $pointer")
                return SelectorMatch(false, i..pointer)
            }
            pointer += consumed
            matchers_index++
        }

        return SelectorMatch(true, i..pointer)
    }
}

/**
 * Whether a selector matched at a position, and the components it consumed: [range] ends just
 * past the last one.
 */
data class SelectorMatch(val matched: Boolean, val range: IntRange)
