package com.ralnotra.ordering.base

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class ToastManagerKtTest {
    @Test
    fun aLowercasePmEndTimeIsParsed() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            assertEquals(13, toLocalDateTime("01:30 pm").hour)
        } finally {
            Locale.setDefault(default)
        }
    }
}
