/*
 * Function reference to the no-argument constructor of Ktor's HttpPlainTextConfig. Each invoke
 * returns a new config, and INSTANCE is the shared reference object, described by arity 0 and the
 * constructor's name and signature.
 */
package com

import io.ktor.client.plugins.HttpPlainTextConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class HttpPlainTextConfigFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        return HttpPlainTextConfig()
    }

    companion object {
        @JvmField
        val INSTANCE: HttpPlainTextConfigFactory = HttpPlainTextConfigFactory(0, HttpPlainTextConfig::class.java, "<init>", "<init>()V", 0)
    }
}
