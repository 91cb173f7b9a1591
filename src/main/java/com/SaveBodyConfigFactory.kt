/*
 * Function reference to SaveBodyPluginConfig's no-argument constructor: each invoke returns a new
 * config, and INSTANCE records arity 0, the owner class and the <init> signature.
 */
package com

import io.ktor.client.plugins.SaveBodyPluginConfig

import kotlin.jvm.internal.FunctionReferenceImpl

class SaveBodyConfigFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): SaveBodyPluginConfig {
        return SaveBodyPluginConfig()
    }

    companion object {
        @JvmField
        val INSTANCE = SaveBodyConfigFactory(0, SaveBodyPluginConfig::class.java, "<init>", "<init>()V", 0)
    }
}
