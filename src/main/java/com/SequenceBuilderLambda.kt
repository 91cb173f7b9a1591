/*
 * Runs as a restricted suspend body inside a sequence builder and resumes each time the consumer
 * asks for a value past the last one yielded. The constructor used fixes variant. create builds a
 * new instance of the same variant with the given SequenceScope stored in scope. invoke always
 * goes through create, so each start gets its own instance and source iterator. Loop position
 * survives suspension in index, iterator and accumulator, and label tells invokeSuspend where to
 * re-enter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import kotlin.collections.throwIndexOverflow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.coroutines.jvm.internal.boxInt
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

/**
 * Sequence builder body. Variant 0 yields all items of the iterator made from each indexed element;
 * variant 1 yields the initial value followed by each running indexed accumulation.
 */
class SequenceBuilderLambda : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Running accumulation saved before each yield in variant 1 and restored when resuming with
     * label 2.
     */
    var accumulator: Any? = null
    var iterator: Iterator<*>? = null
    var spilledElement: Any? = null
    /**
     * Position of the next source element, counted from 0 and saved already advanced before each
     * suspension.
     */
    var index: Int = 0
    /**
     * Label 0 is a fresh start. Variant 0 uses 1 after yieldAll. Variant 1 uses 1 after yielding
     * the initial value and 2 after yielding an accumulation.
     */
    var label: Int = 0
    var scope: Any? = null
    val variant: Int
    /**
     * Holds the initial value in variant 1 and the (index, element) transform in variant 0.
     */
    val initialOrTransform: Any?
    val sequence: Sequence<*>
    /**
     * Holds the (index, accumulator, element) operation in variant 1, or the function turning a
     * transformed value into an iterator in variant 0.
     */
    val operation: Function<*>

    constructor(
        initial: Any?,
        sequence: Sequence<*>,
        operation: Function3<*, *, *, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        initialOrTransform = initial
        this.sequence = sequence
        this.operation = operation
    }

    constructor(
        sequence: Sequence<*>,
        transform: Function2<*, *, *>,
        iteratorOf: Function1<*, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        this.sequence = sequence
        initialOrTransform = transform
        operation = iteratorOf
    }

    /**
     * value is the SequenceScope. The new instance starts with label 0 and no saved iterator, so
     * it runs from the beginning.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val transform = initialOrTransform as Function2<*, *, *>
                val iteratorOf = operation as Function1<*, *>
                val lambda = SequenceBuilderLambda(sequence, transform, iteratorOf, completion as Continuation<Any?>)
                lambda.scope = value
                return lambda as Continuation<Unit>
            }
            else -> {
                val operation = this.operation as Function3<*, *, *, *>
                val lambda =
                    SequenceBuilderLambda(initialOrTransform, sequence, operation, completion as Continuation<Any?>)
                lambda.scope = value
                return lambda as Continuation<Unit>
            }
        }
    }

    /**
     * Both branches build an instance bound to the scope and run it from its start with a
     * successful Unit result.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val variant = this.variant
        val scope = p0 as SequenceScope<*>
        val continuation = p1 as Continuation<*>
        when (variant) {
            0 -> return (create(scope, continuation) as SequenceBuilderLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as SequenceBuilderLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val scope = this.scope as SequenceScope<Any?>
                var suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
                val label = this.label
                var index: Int
                val iterator: Iterator<*>
                // A resume with label 1 reloads the index and iterator saved before yieldAll. A
                // first run opens a new iterator over sequence at index 0.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    index = this.index
                    iterator = this.iterator as Iterator<*>
                    // Rethrows when the coroutine was resumed with a failure
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    iterator = sequence.iterator()
                    index = 0
                }
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    val transform = initialOrTransform as Function2<Any?, Any?, Any?>
                    val next = index + 1
                    // Once index has wrapped to a negative value, this throws instead of passing
                    // it on. The element after the one with index Int.MAX_VALUE would get
                    // Int.MIN_VALUE and triggers the throw.
                    if (index < 0) {
                        throwIndexOverflow()
                    }
                    // Example: for elements a and b, transform receives (0, a) and then (1, b).
                    // Each result becomes an iterator whose items are all yielded before the next
                    // element is read.
                    val transformed = transform.invoke(boxInt(index), element)
                    val items = (operation as Function1<Any?, Any?>).invoke(transformed) as Iterator<Any?>
                    // State is written before yieldAll, with index stored as next, so a resume
                    // continues at the following element.
                    this.scope = scope
                    this.iterator = iterator
                    accumulator = nullOutSpilledVariable(element)
                    spilledElement = nullOutSpilledVariable(transformed)
                    this.index = next
                    this.label = 1
                    if (scope.yieldAll(items, this) === suspended) {
                        return suspended
                    }
                    // Reached when yieldAll returns without suspending, as it does for an iterator
                    // with no items.
                    index = next
                }
                // Returning Unit ends the sequence once the source is exhausted, so an empty
                // source yields nothing in this variant.
                suspended = Unit
                return suspended
            }
            else -> {
                val scope = this.scope as SequenceScope<Any?>
                var suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
                val label = this.label
                // The accumulator starts from the initial value and is replaced by the saved field
                // only when resuming with label 2.
                var accumulator = initialOrTransform
                var index: Int
                val iterator: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        index = this.index
                        iterator = this.iterator as Iterator<*>
                        accumulator = this.accumulator
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        // Label 1 means the initial value has been consumed, so the walk over the
                        // source begins here at index 0.
                        Result<Any?>(result).throwOnFailure()
                        iterator = sequence.iterator()
                        index = 0
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    this.scope = scope
                    this.label = 1
                    // The initial value is yielded first even for an empty source, so this variant
                    // always produces at least one element.
                    if (scope.yield(accumulator, this) === suspended) {
                        return suspended
                    }
                    iterator = sequence.iterator()
                    index = 0
                }
                while (true) {
                    if (!iterator.hasNext()) {
                        suspended = Unit
                        break
                    }
                    val element = iterator.next()
                    val operation = this.operation as Function3<Any?, Any?, Any?, Any?>
                    val next = index + 1
                    if (index < 0) {
                        throwIndexOverflow()
                    }
                    // Example with initial 0 and operation (i, acc, e) -> acc + e over the source
                    // 3, 4: it yields 0, then 3 at index 0, then 7 at index 1.
                    accumulator = operation.invoke(boxInt(index), accumulator, element)
                    this.scope = scope
                    this.accumulator = accumulator
                    this.iterator = iterator
                    spilledElement = nullOutSpilledVariable(element)
                    this.index = next
                    this.label = 2
                    // A suspended yield leaves suspended as COROUTINE_SUSPENDED, so the break
                    // returns it. Exhausting the source sets suspended to Unit first, which ends
                    // the sequence.
                    if (scope.yield(accumulator, this) === suspended) {
                        break
                    }
                    index = next
                }
                return suspended
            }
        }
    }
}
