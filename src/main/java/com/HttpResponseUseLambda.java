/*
 * Suspend lambda that takes a coroutine scope and runs a caller-supplied block on an HTTP
 * response, in one of two variants. Variant 0 runs the block once and returns its success or
 * failure boxed as a Result instead of throwing. Variant 1 runs the block, then drains what
 * remains of the response's raw content with discard, swallowing failures of both steps and
 * returning Unit. label records the suspension point: 0 at start, 1 after the block, 2 after
 * discard. create copies block, response and variant into a fresh instance that holds the scope.
 */
package com;

import io.ktor.client.statement.HttpResponse;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteReadChannelOperationsKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SpillingKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HttpResponseUseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object spilledScope;
    public int label;
    /**
     * Receives the scope argument in create, and is cleared before the lambda suspends on its last
     * step.
     */
    public Object scope;
    public final int variant;
    public final Function2 block;
    public final HttpResponse response;

    public HttpResponseUseLambda(Function2 function2, HttpResponse httpResponse, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.block = function2;
        this.response = httpResponse;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Function2 function2 = this.block;
        HttpResponse httpResponse = this.response;
        switch (i) {
            case 0: {
                // Runs the block and returns its outcome as a boxed Result
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                int i2 = this.label;
                // Only labels 0 and 1 are valid for this variant; any other means the object was
                // resumed without being started through invoke.
                if (i2 != 0 && i2 != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                if (i2 == 0) {
                    // This check sits outside the try, so a failure passed in at start is thrown
                    // rather than captured in the Result.
                    ResultKt.throwOnFailure(obj);
                }
                Object result;
                try {
                    if (i2 == 0) {
                        this.scope = SpillingKt.nullOutSpilledVariable(coroutineScope);
                        this.spilledScope = SpillingKt.nullOutSpilledVariable(coroutineScope);
                        this.label = 1;
                        // If the block suspends, this method is resumed later with label 1 and the
                        // block's outcome in obj.
                        if (function2.invoke(httpResponse, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        // A failed block surfaces here on resumption and is caught below, becoming
                        // a failure Result.
                        ResultKt.throwOnFailure(obj);
                    }
                    result = Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    result = Result.constructor_impl(ResultKt.createFailure(e));
                }
                return Result.box_impl(result);
            }
            default: {
                // Runs the block, then discards the rest of the body; failures of either step are ignored
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                int i3 = this.label;
                // Label 2 means discard suspended. Its byte count or failure is wrapped, dropped,
                // and the lambda ends.
                if (i3 == 2) {
                    try {
                        ResultKt.throwOnFailure(obj);
                        Result.constructor_impl(Boxing.boxLong(((Number) obj).longValue()));
                    } catch (Throwable e) {
                        Result.constructor_impl(ResultKt.createFailure(e));
                    }
                    return Unit.INSTANCE;
                }
                if (i3 != 0 && i3 != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                if (i3 == 0) {
                    ResultKt.throwOnFailure(obj);
                }
                try {
                    if (i3 == 0) {
                        // Unlike variant 0, the scope stays stored across the block's suspension
                        // and is cleared only before discard.
                        this.scope = coroutineScope;
                        this.spilledScope = SpillingKt.nullOutSpilledVariable(coroutineScope);
                        this.label = 1;
                        if (function2.invoke(httpResponse, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        ResultKt.throwOnFailure(obj);
                    }
                    // The block's outcome is built and dropped, so a failing block does not stop
                    // the discard step.
                    Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    Result.constructor_impl(ResultKt.createFailure(e));
                }
                try {
                    ByteReadChannel rawContent = httpResponse.getRawContent();
                    this.scope = SpillingKt.nullOutSpilledVariable(coroutineScope);
                    this.spilledScope = SpillingKt.nullOutSpilledVariable(coroutineScope);
                    this.label = 2;
                    // When it completes without suspending, discard returns the number of bytes it
                    // drained.
                    Object discarded = ByteReadChannelOperationsKt.discard$default(rawContent, 0L, this, 1, null);
                    if (discarded == suspended) {
                        return suspended;
                    }
                    Result.constructor_impl(Boxing.boxLong(((Number) discarded).longValue()));
                } catch (Throwable e) {
                    Result.constructor_impl(ResultKt.createFailure(e));
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // Each call builds a new instance, so a started lambda's label and spilled state
                // are never shared with another run.
                HttpResponseUseLambda lambda = new HttpResponseUseLambda(this.block, this.response, continuation, 0);
                lambda.scope = obj;
                return lambda;
            }
            default: {
                HttpResponseUseLambda lambda = new HttpResponseUseLambda(this.block, this.response, continuation, 1);
                lambda.scope = obj;
                return lambda;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both variants start the same way: create a fresh copy bound to the scope, then run it
        // from label 0 with Unit as the first input.
        switch (this.variant) {
            case 0:
                return ((HttpResponseUseLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HttpResponseUseLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
