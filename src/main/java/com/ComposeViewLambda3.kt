/*
 * Captures the arguments of one of four composable calls (AndroidFragment, AndroidView, or either
 * Crossfade overload). When invoked with a Composer and an Int, it replays that call. The
 * constructor chosen fixes variant and puts each argument into a generic slot. invoke reads the
 * slots back by variant, casts them to their real types, and forwards them together with modifier,
 * flags and defaults. Because the slot layout differs per constructor, a constructor and its
 * invoke branch must always be changed together.
 */
package com

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragmentKt
import androidx.fragment.compose.FragmentState
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Generic casts in invoke are unchecked, so a wrong type argument inside a Function or Transition
 * is not caught at the cast, only later when the value is used.
 */
@Suppress("UNCHECKED_CAST")
class ComposeViewLambda3 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    // 0: AndroidFragment, 1: AndroidView, 2: Crossfade on a value, 3: Crossfade on a transition
    @JvmField
    val variant: Int

    /**
     * first holds, by variant: the fragment class, the transition, onReset, or the crossfade
     * target value.
     */
    @JvmField
    val first: Any?

    @JvmField
    val modifier: Modifier

    /**
     * second holds the FragmentState, onRelease, or the animation spec. third holds the arguments
     * Bundle, update, the label String, or the content lambda. function holds onUpdate, the view
     * factory, the content lambda, or contentKey.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val function: Function<*>?

    @JvmField
    val changed: Int

    /**
     * Passed unchanged as the last argument of every replayed call, while changed gets its low bit
     * set first.
     */
    @JvmField
    val defaults: Int

    /**
     * General form used for variants 0 and 2. It accepts any variant value, so the caller must
     * fill the slots in the layout that variant's branch expects.
     */
    constructor(changed: Int, defaults: Int, variant: Int, modifier: Modifier, first: Any?, second: Any?, third: Any?, function: Function<*>?) : super(2) {
        this.variant = variant
        this.first = first
        this.modifier = modifier
        this.second = second
        this.third = third
        this.function = function
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Fixes variant 3 and stores contentKey in function and content in third, the reverse of their
     * parameter order.
     */
    constructor(transition: Transition<*>, modifier: Modifier, animationSpec: FiniteAnimationSpec<*>, contentKey: Function1<*, *>, content: Function3<*, *, *, *>, changed: Int, defaults: Int) : super(2) {
        this.variant = 3
        this.first = transition
        this.modifier = modifier
        this.second = animationSpec
        this.function = contentKey
        this.third = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Fixes variant 1. The factory goes in function, while the three View callbacks fill first,
     * second and third in the order onReset, onRelease, update.
     */
    constructor(factory: Function1<*, *>, modifier: Modifier, onReset: Function1<*, *>, onRelease: Function1<*, *>, update: Function1<*, *>, changed: Int, defaults: Int) : super(2) {
        this.variant = 1
        this.function = factory
        this.modifier = modifier
        this.first = onReset
        this.second = onRelease
        this.third = update
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The Int argument is cast to Number, so a null or non-numeric o1 fails before any call is
     * made. Each branch returns Unit after the forwarded call.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val fragmentClass = first as Class<Fragment>
                val fragmentState = second as FragmentState
                val arguments = third as Bundle
                val onUpdate = function as Function1<Fragment, Unit>
                // ORing 1 sets the low bit before updateChangedFlags adjusts the flags; for
                // example, a stored changed of 6 goes in as 7.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                AndroidFragmentKt.AndroidFragment(fragmentClass, modifier, fragmentState, arguments, onUpdate, composer, updateChangedFlags, defaults)
                return Unit
            }
            1 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val factory = function as Function1<Context, View>
                val onReset = first as Function1<View, Unit>
                val onRelease = second as Function1<View, Unit>
                val update = third as Function1<View, Unit>
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                AndroidView_androidKt.AndroidView(factory, modifier, onReset, onRelease, update, composer, updateChangedFlags, defaults)
                return Unit
            }
            2 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val animationSpec = second as FiniteAnimationSpec<Float>
                val label = third as String
                val content = function as Function3<Any?, Composer, Int, Unit>
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                // first is passed uncast as the target state, so any value type can be crossfaded;
                // only the spec, label and content are cast.
                CrossfadeKt.Crossfade(first, modifier, animationSpec, label, content, composer, updateChangedFlags, defaults)
                return Unit
            }
            else -> {
                // Variant 3, and any other value besides 0, 1 or 2, lands here and expects the
                // slot layout of the transition constructor.
                val composer = o as Composer
                (o1 as Number).toInt()
                val transition = first as Transition<Any?>
                val animationSpec = second as FiniteAnimationSpec<Float>
                val contentKey = function as Function1<Any?, Any?>
                val content = third as Function3<Any?, Composer, Int, Unit>
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                CrossfadeKt.Crossfade(transition, modifier, animationSpec, contentKey, content, composer, updateChangedFlags, defaults)
                return Unit
            }
        }
    }
}
