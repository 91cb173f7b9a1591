/*
 * Holds one candidate result of a column match (its position, score and matched items) and is
 * comparable so that lower scores come first.
 */
package com

public class ColumnMatchSolution(public val position: Int, public val score: Int, public val matches: List<*>) : Comparable<ColumnMatchSolution> {

    // Orders by score first, then by position.
    public override fun compareTo(other: ColumnMatchSolution): Int {
        val compare = score.compareTo(other.score);
        if (compare != 0) {
            return compare;
        }
        return position.compareTo(other.position);
    }

    public companion object {
        /**
         * Uses Int.MAX_VALUE for both fields, so no solution can sort after it.
         */
        @JvmField
        public val NoSolution: ColumnMatchSolution = ColumnMatchSolution(Int.MAX_VALUE, Int.MAX_VALUE, emptyList<Any>());
    }
}
