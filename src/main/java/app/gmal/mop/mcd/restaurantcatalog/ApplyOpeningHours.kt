/*
 * Merges an override pair of z53 values into an original pair, each read as first and second
 * endpoints, and reports whether the original changed. invoke returns early for identical pairs;
 * otherwise applyOpeningHours picks a branch using the Rule predicates in the companion. That
 * branch builds a result pair from later starts and earlier or later ends, then wraps it as
 * Applied or UnApplied. Subclasses supply defaultOnMismatch, which decides the outcome when the
 * override only reaches past the original.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.time.getEarliest
import app.gmal.mop.time.getLatest
import app.gmal.mop.time.isAfter
import app.gmal.mop.time.isBefore
import app.gmal.mop.time.isWithin
import com.z53

abstract class ApplyOpeningHours : Apply<Pair<z53, z53>, Pair<z53, z53>> {
    /**
     * The branches are tried top to bottom. The overlap test is reached only when the crossing
     * branch does not match, and the extend test only when no endpoint of either pair lies within
     * the other.
     */
    private fun applyOpeningHours(override: Pair<z53, z53>, original: Pair<z53, z53>): OverrideAppliance<Pair<z53, z53>> {
        val finalResult = when {
            // A midnight-to-midnight original takes the override unchanged.
            areBothMidnight(original) -> override
            // Matches an original whose first value is after its second, with at least one
            // override endpoint inside the original.
            isTraversingToNextDayAndOverridesAreWithin(original, override) -> {
                when {
                    // When the override also has its first value after its second, the later of
                    // the two starts and the earlier of the two ends are kept.
                    isTraversingToNextDay(override) -> {
                        // getLatest and getEarliest may return null, and the original's endpoint
                        // is then used instead.
                        val onlyLeft = z53.getLatest(override.first, original.first) ?: original.first
                        val onlyRight = z53.getEarliest(override.second, original.second) ?: original.second
                        Pair(onlyLeft, onlyRight)
                    }

                    else -> {
                        // An override that does not cross keeps the later start and also the later
                        // of the two ends.
                        val onlyLeft = z53.getLatest(override.first, original.first) ?: original.first
                        val onlyRight = z53.getLatest(override.second, original.second) ?: original.second
                        Pair(onlyLeft, onlyRight)
                    }
                }
            }

            // handleExtending moves only the override endpoints that fall inside the original.
            areOverlapping(original, override) -> handleExtending(override, original)
            // Reached when the override starts earlier or ends later than the original. This
            // returns straight out of the method and skips the equality check below, so the
            // defaultOnMismatch result is final.
            isExtendingEither(original, override) -> return defaultOnMismatch(original)
            else -> original
        }
        // A branch that ends with the original's own endpoints reports UnApplied rather than
        // Applied; this includes the null fallbacks and the else branch.
        return if (areBothEqual(original, finalResult)) {
            OverrideAppliance.UnApplied(original)
        } else {
            OverrideAppliance.Applied(finalResult)
        }
    }

    /**
     * A start inside the original becomes the later of the two starts, and an end inside becomes
     * the earlier of the two ends. An endpoint outside keeps the original's value, so the start
     * never moves before the original's and the end never after it.
     */
    private fun handleExtending(
        override: Pair<z53, z53>,
        original: Pair<z53, z53>
    ) = Pair(
        if (override.first.isWithin(original)) {
            z53.getLatest(override.first, original.first) ?: original.first
        } else {
            original.first
        },
        if (override.second.isWithin(original)) {
            z53.getEarliest(override.second, original.second) ?: original.second
        } else {
            original.second
        }
    )

    /**
     * Called only from the extending branch of applyOpeningHours, and its result is returned
     * unchanged.
     */
    abstract val defaultOnMismatch: (Pair<z53, z53>) -> OverrideAppliance<Pair<z53, z53>>

    /**
     * Takes its arguments as original then override, the reverse of the order applyOpeningHours
     * uses.
     */
    override operator fun invoke(
        original: Pair<z53, z53>,
        override: Pair<z53, z53>
    ): OverrideAppliance<Pair<z53, z53>> {
        return when {
            // Equal pairs are UnApplied without evaluating any Rule predicate.
            override == original -> OverrideAppliance.UnApplied(original)
            else -> applyOpeningHours(override, original)
        }
    }

    /**
     * Predicates are stored as lambdas and called like functions by applyOpeningHours. Each
     * two-pair lambda takes the original first, except isStartOrEndWithin, which takes the pair
     * being tested first.
     */
    companion object Rule {
        @Deprecated("Only used in companion object.")
        private val zeroHoursMinutesSeconds = z53(0, 0, 0)

        @Deprecated("Only used in companion object.")
        private val areBothMidnight = { original: Pair<z53, z53> ->
            original.first == zeroHoursMinutesSeconds
                    && original.second == zeroHoursMinutesSeconds
        }

        /**
         * True when the first value is after the second; it is applied to both the original and
         * the override.
         */
        @Deprecated("Only used in companion object.")
        private val isTraversingToNextDay = { override: Pair<z53, z53> ->
            override.first.isAfter(override.second)
        }

        /**
         * Tests only the first pair's endpoints against the second pair, so areOverlapping calls
         * it both ways round.
         */
        @Deprecated("Only used in companion object.")
        private val isStartOrEndWithin = { timesToCheck: Pair<z53, z53>,
                                           timesToCheckInto: Pair<z53, z53> ->
            timesToCheck.first.isWithin(timesToCheckInto)
                    || timesToCheck.second.isWithin(timesToCheckInto)
        }

        @Deprecated("Only used in companion object.")
        private val isTraversingToNextDayAndOverridesAreWithin = { original: Pair<z53, z53>,
                                                                   override: Pair<z53, z53> ->
            isTraversingToNextDay(original) && isStartOrEndWithin(override, original)
        }

        /**
         * True when the override starts earlier than the original or ends later than it.
         */
        @Deprecated("Only used in companion object.")
        private val isExtendingEither = { original: Pair<z53, z53>,
                                          override: Pair<z53, z53> ->
            original.first.isAfter(override.first) || original.second.isBefore(override.second)
        }

        @Deprecated("Only used in companion object.")
        private val areOverlapping = { original: Pair<z53, z53>,
                                       override: Pair<z53, z53> ->
            isStartOrEndWithin(override, original) || isStartOrEndWithin(original, override)
        }

        /**
         * Called on the computed result, not the raw override; it compares the pairs element by
         * element with equals.
         */
        @Deprecated("Only used in companion object.")
        private val areBothEqual = { original: Pair<z53, z53>,
                                     override: Pair<z53, z53> ->
            original.first == override.first
                    && original.second == override.second
        }

        /**
         * Unpacks the pair into the two-argument isWithin from app.gmal.mop.time, passing first
         * and then second.
         */
        private fun z53.isWithin(period: Pair<z53, z53>): Boolean {
            return isWithin(period.first, period.second)
        }
    }
}
