/*
 * Lets one class stand for many bound one-argument function references. The superclass stores the
 * receiver, owner, name, signature and flags, and caseIndex alone decides which call invoke makes.
 * Each case casts the stored receiver and the argument to the types its call needs, so a
 * mismatched receiver or argument makes invoke throw ClassCastException. Several indices make the
 * same call, so two references can differ only by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.graph.GraphLoop
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.room.InvalidationTracker
import com.ralnotra.core.PhraseKey
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.mds.deliverysettings.DeliverySettingsFragment
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlinx.coroutines.JobNode
import kotlinx.datetime.internal.DecimalFraction
import kotlinx.datetime.internal.format.Accessor
import kotlinx.datetime.internal.format.NamedEnumIntFieldFormatDirective

// Bound function references, selected by case index.
class FunctionRefDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * An index of 29 or more, or a negative one, reaches the else branch, which calls
     * getStringValue on a NamedEnumIntFieldFormatDirective receiver.
     */
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> (receiver as AbstractAnnotationTypeQualifierResolver<Any>).extractMutability(p0 as Any)
        1 -> (receiver as AbstractClickableNode).onFocusChange(p0 as Boolean)
        2 -> (receiver as BuiltInsResourceLoader).loadResource(p0 as String)
        // Indices 3 through 6 all make the same translate call on a RemoteStringRepository and
        // differ only by index.
        3 -> (receiver as RemoteStringRepository).translate(p0 as PhraseKey)
        4 -> (receiver as RemoteStringRepository).translate(p0 as PhraseKey)
        5 -> (receiver as RemoteStringRepository).translate(p0 as PhraseKey)
        6 -> (receiver as RemoteStringRepository).translate(p0 as PhraseKey)
        // The getter result is cast to DecimalFraction, so a value of another type throws here
        // even though the receiver's type arguments go unchecked.
        7 -> (receiver as Accessor<Any?, *>).getterNotNull(p0) as DecimalFraction
        8 -> (receiver as DeliverySettingsFragment).navigateToDeliveryHelp(p0 as String)
        9 -> (receiver as DeliveryTrackingFragment).navigateToDeliveryHelp(p0 as String)
        10 -> (receiver as DescriptorRendererImpl).a(p0 as String)
        11 -> (receiver as DeserializedClassDescriptor).c(p0 as Name)
        12 -> (receiver as CacheDrawScopeDragShadowCallback).cachePicture(p0 as CacheDrawScope)
        13 -> {
            // The bound receiver is only checked, not used.
            receiver as SemanticsInvalidator
            // The argument must be a FocusTargetNode. Semantics are invalidated only when its node
            // is a SemanticsModifierNode; otherwise nothing happens, and the case returns Unit
            // either way.
            val node = (p0 as FocusTargetNode).node
            if (node is SemanticsModifierNode) node.invalidateSemantics()
            Unit
        }
        14 -> (receiver as GraphLoop).finalizeUnprocessedCommands(p0 as List<Nothing>)
        // Cases 15 to 22 repeat one pattern twice: get and getAll on a HeadersBuilder, then get
        // and getAll on Headers.
        15 -> (receiver as HeadersBuilder).get(p0 as String)
        16 -> (receiver as HeadersBuilder).getAll(p0 as String)
        17 -> (receiver as Headers).get(p0 as String)
        18 -> (receiver as Headers).getAll(p0 as String)
        19 -> (receiver as HeadersBuilder).get(p0 as String)
        20 -> (receiver as HeadersBuilder).getAll(p0 as String)
        21 -> (receiver as Headers).get(p0 as String)
        22 -> (receiver as Headers).getAll(p0 as String)
        // The Set<Nothing> cast here, like the List<Nothing> cast in case 14, checks only the
        // collection type and not its elements.
        23 -> (receiver as InvalidationTracker).notifyInvalidatedObservers(p0 as Set<Nothing>)
        // p0 may be null, since the cast is to a nullable Throwable.
        24 -> (receiver as JobNode).invoke(p0 as Throwable?)
        25 -> (receiver as KotlinTypePreparator).prepareType(p0 as KotlinTypeMarker)
        26 -> (receiver as LazyJavaClassMemberScope).searchMethodsByNameWithoutBuiltinMagic(p0 as Name)
        27 -> (receiver as LazyJavaClassMemberScope).searchMethodsInSupertypesWithoutBuiltinMagic(p0 as Name)
        // Makes the same call as index 12.
        28 -> (receiver as CacheDrawScopeDragShadowCallback).cachePicture(p0 as CacheDrawScope)
        else -> (receiver as NamedEnumIntFieldFormatDirective<Any?>).getStringValue(p0)
    }
}
