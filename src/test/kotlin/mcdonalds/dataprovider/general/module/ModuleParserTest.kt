package mcdonalds.dataprovider.general.module

import android.content.res.XmlResourceParser
import java.lang.reflect.Proxy
import java.util.Hashtable
import org.junit.Assert.assertTrue
import org.junit.Test

/** A module entry whose class cannot be instantiated is skipped; the modules table keeps loading. */
class ModuleParserTest {

    @Test
    fun aModuleThatCannotBeInstantiatedIsLeftOut() {
        val attributes = mapOf("name" to "deals", "module" to "mcdonalds.deals.MissingModule")
        val entry = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, method, args ->
            if (method.name == "getAttributeValue") attributes[args[1]] else null
        } as XmlResourceParser
        val modules = Hashtable<String, Module>()

        ModuleParser::class.java.getDeclaredMethod("readModule", XmlResourceParser::class.java, Map::class.java)
            .apply { isAccessible = true }
            .invoke(ModuleParser(null), entry, modules)

        assertTrue(modules.isEmpty())
    }
}
