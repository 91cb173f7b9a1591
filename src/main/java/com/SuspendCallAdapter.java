/*
 * Bridges a Retrofit service method written as a Kotlin suspend function. The call is wrapped by
 * the configured CallAdapter and then awaited on the caller's continuation, using awaitUnit when
 * isUnit is set.
 */
package com;

import kotlin.coroutines.Continuation;

import okhttp3.Call;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.KotlinExtensions;

public final class SuspendCallAdapter extends HttpMethodInvoker {
    public final CallAdapter callAdapter;
    public final boolean isUnit;

    public SuspendCallAdapter(RequestSpecFactory requestFactory, Call.Factory callFactory, Converter responseConverter, CallAdapter callAdapter, boolean isUnit) {
        super(requestFactory, callFactory, responseConverter);
        this.callAdapter = callAdapter;
        this.isUnit = isUnit;
    }

    @Override
    public final Object adapt(OkHttpServiceCall serviceCall, Object[] args) {
        retrofit2.Call call = (retrofit2.Call) callAdapter.adapt(serviceCall);
        // The continuation of a suspend function is always its last argument
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            if (this.isUnit) {
                return KotlinExtensions.awaitUnit(call, continuation);
            }
            return KotlinExtensions.await(call, continuation);
        } catch (VirtualMachineError | ThreadDeath | LinkageError fatal) {
            throw fatal;
        } catch (Throwable error) {
            return KotlinExtensions.suspendAndThrow(error, continuation);
        }
    }
}
