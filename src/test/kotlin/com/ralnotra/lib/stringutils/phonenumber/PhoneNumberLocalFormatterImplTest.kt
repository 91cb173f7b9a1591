package com.ralnotra.lib.stringutils.phonenumber

import com.ralnotra.core.market.models.SelectedLanguage
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class PhoneNumberLocalFormatterImplTest {
    @Test
    fun countryIsNamedInTheSelectedLanguage() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale.ENGLISH)
        try {
            val name = PhoneNumberLocalFormatterImpl().getCountryNameFromCode("DE", SelectedLanguage("de", "DE"))
            assertEquals("Deutschland", name)
        } finally {
            Locale.setDefault(default)
        }
    }
}
