/*
 * Exposes JobSupport.onAwaitInternalProcessResFunc as a shared three-argument function reference:
 * invoke casts the first argument to JobSupport, forwards the other two, and returns the result
 * unchanged.
 */
package com

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.JobSupport

class JobSupportAwaitRef(arity: Int, owner: Class<*>, name: String, signature: String?, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(job: Any?, param: Any?, result: Any?): Any? {
        return (job as JobSupport).onAwaitInternalProcessResFunc(param, result)
    }

    companion object {
        @JvmField
        val awaitProcessResRef: JobSupportAwaitRef = JobSupportAwaitRef(3, JobSupport::class.java, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0)
    }
}
