package com

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

/**
 * Returns the standard package prefix that [fqName] starts with, or an empty string.
 */
class PackagePrefixSupplier(val fqName: String, val caseId: Int) : () -> String {

    override fun invoke(): String {
        return when (caseId) {
            0 -> {
                // The trailing dot stops a longer segment, such as "kotlin.collectionsX", from
                // matching.
                val prefix = StandardNames.COLLECTIONS_PACKAGE_FQ_NAME.asString() + "."
                if (fqName.startsWith(prefix)) prefix else ""
            }
            else -> {
                // Any caseId other than 0 checks the built-ins package.
                val prefix = StandardNames.BUILT_INS_PACKAGE_FQ_NAME.asString() + "."
                if (fqName.startsWith(prefix)) prefix else ""
            }
        }
    }
}
