package com

import org.junit.Assert.assertEquals
import org.junit.Test

class StringPairScoreTest {
    @Test
    fun sortedSetFindsAnEqualItemAndOrdersByName() {
        fun item(name: String) = StringPairScore().apply { this.name = name; tag = "t" }
        val set = sortedSetOf(item("b"), item("a"))
        assertEquals(listOf("a", "b"), set.map { it.name })
        assertEquals(true, set.contains(item("a")))
    }
}
