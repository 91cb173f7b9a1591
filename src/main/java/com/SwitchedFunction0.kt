/*
 * Packs a receiver, an argument and a kind code into a no-argument function, so a call can be set
 * up now and run later. invoke switches on kind and casts both stored values to the types that
 * branch's static call needs. It returns whatever that call returns. Nothing is checked at
 * construction, so a kind paired with mismatched values fails only when invoke runs.
 */
package com

// Runs one of several deferred calls; kind picks which one.
class SwitchedFunction0 : () -> Any?   {
    /**
     * Stored untyped. Most branches cast it, but kinds 19 and 24 pass it on without a cast.
     */
    val receiver : Any?
    val argument : Any?
    val kind : Int
    constructor(
        receiver : Any?,
        argument : Any?,
        kind : Int,
    ) {
        this.receiver = receiver
        this.argument = argument
        this.kind = kind
    }
    override fun invoke(): Any? {
        when (kind) {
            // Ten kinds (0, 4, 6, 8, 11, 12, 17, 20, 23, 26) pair a Context with an instance of
            // the same class whose static a they call.
            0 -> return com.braze.storage.d.a(receiver as android.content.Context, argument as com.braze.storage.d)
            1 -> return bo.app.d0.a(receiver as bo.app.d0, argument as List<*>)
            2 -> return bo.app.e2.a(receiver as bo.app.e2, argument as bo.app.y8)
            3 -> return bo.app.f4.a(receiver as bo.app.l4, argument as bo.app.id)
            4 -> return com.braze.storage.g.a(receiver as android.content.Context, argument as com.braze.storage.g)
            // argument must be a non-null Int. A null fails here, as it does in every branch whose
            // cast target is non-nullable.
            5 -> return bo.app.g6.a(receiver as bo.app.g6, argument as Int)
            6 -> return com.braze.storage.h.a(receiver as android.content.Context, argument as com.braze.storage.h)
            7 -> return bo.app.h0.a(receiver as bo.app.h0, argument as bo.app.t9)
            8 -> return com.braze.storage.j.a(receiver as android.content.Context, argument as com.braze.storage.j)
            // Kinds 9 and 10 reach two overloads of j1.b that differ only in the argument's type.
            // Kinds 13 and 14 do the same for l2.a, and 27 and 28 for t7.a.
            9 -> return bo.app.j1.b(receiver as String, argument as Array<String>)
            10 -> return bo.app.j1.b(receiver as String, argument as bo.app.mf)
            11 -> return com.braze.storage.k.a(receiver as android.content.Context, argument as com.braze.storage.k)
            12 -> return com.braze.storage.l.a(receiver as android.content.Context, argument as com.braze.storage.l)
            13 -> return bo.app.l2.a(receiver as bo.app.l2, argument as org.json.JSONArray)
            14 -> return bo.app.l2.a(receiver as bo.app.l2, argument as bo.app.re)
            15 -> return bo.app.ld.a(receiver as String, argument as Set<*>)
            16 -> return bo.app.mg.a(receiver as bo.app.v9, argument as kotlin.jvm.internal.Ref.ObjectRef<*>)
            17 -> return com.braze.storage.n.a(receiver as android.content.Context, argument as com.braze.storage.n)
            18 -> return bo.app.n.a(receiver as Set<*>, argument as List<*>)
            19 -> return bo.app.n3.a(receiver, argument as org.json.JSONArray)
            20 -> return com.braze.storage.o.a(receiver as android.content.Context, argument as com.braze.storage.o)
            21 -> return bo.app.o6.a(receiver as kotlin.jvm.internal.Ref.ObjectRef<*>, argument as kotlin.jvm.internal.Ref.ObjectRef<*>)
            22 -> return bo.app.p7.a(receiver as Class<*>, argument as Set<*>)
            23 -> return com.braze.storage.q.a(receiver as android.content.Context, argument as com.braze.storage.q)
            24 -> return bo.app.ra.a(receiver, argument as kotlin.reflect.KProperty<*>)
            25 -> return bo.app.rg.a(receiver as bo.app.rg, argument as bo.app.v9)
            26 -> return com.braze.storage.t.a(receiver as android.content.Context, argument as com.braze.storage.t)
            27 -> return bo.app.t7.a(receiver as bo.app.t7, argument as bo.app.y8)
            28 -> return bo.app.t7.a(receiver as bo.app.t7, argument as Set<*>)
            else -> return bo.app.x3.a(receiver as Set<*>, argument as Set<*>)
        }
    }
}
