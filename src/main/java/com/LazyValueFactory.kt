/*
 * Supplies a value picked by caseIndex each time invoke runs. The companion holds one ready
 * instance per index from 0 to 10. Nothing is cached, so every call builds or loads its value
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.autofillHighlightColor
import java.util.ServiceLoader
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.MetadataExtensions
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

/**
 * Produces one of several fixed values, chosen by [caseIndex].
 */
class LazyValueFactory(val caseIndex: Int) : () -> Any? {
    /**
     * Indexes 3 and 10, and any value outside 0..9, all yield Void.TYPE. Index 6 yields null.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> autofillHighlightColor()
        // Takes the first BuiltInsLoader that ServiceLoader finds through that class's own class
        // loader. It throws IllegalStateException when none is registered.
        1 -> ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader).firstOrNull() ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        // Returns a new DefaultBuiltIns on every call, unlike index 5, which returns the shared
        // Instance.
        2 -> DefaultBuiltIns()
        3 -> Void.TYPE
        4 -> emptyList<Any>()
        5 -> DefaultBuiltIns.Instance
        6 -> null
        7 -> mapOf(JavaAnnotationMapper.DEPRECATED_ANNOTATION_MESSAGE to StringValue("Deprecated in Java"))
        // Collects every registered MetadataExtensions into a list. If the list is empty, this
        // throws IllegalStateException instead of returning it.
        8 -> ServiceLoader.load(MetadataExtensions::class.java, MetadataExtensions::class.java.classLoader).toList().ifEmpty { throw IllegalStateException("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager") }
        9 -> "Tipping: Failed to evaluate tipping availability"
        else -> Void.TYPE
    }

    companion object {
        val autofillColor = LazyValueFactory(0)
        val builtInsLoader = LazyValueFactory(1)
        val defaultBuiltIns = LazyValueFactory(2)
        val voidClass = LazyValueFactory(3)
        val emptyCollection = LazyValueFactory(4)
        val builtInsInstance = LazyValueFactory(5)
        val nullValue = LazyValueFactory(6)
        val deprecatedAnnotation = LazyValueFactory(7)
        val metadataExtensions = LazyValueFactory(8)
        val tippingMessage = LazyValueFactory(9)
        /**
         * Index 10 has no case of its own, so it reaches the else branch.
         */
        val standardVoidClass = LazyValueFactory(10)
    }
}
