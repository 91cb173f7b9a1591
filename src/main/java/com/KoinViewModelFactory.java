/*
 * Deferred lookup that resolves a view model through Koin each time it is invoked. It builds
 * creation extras from an optional bundle supplier and falls back to empty extras. It then takes
 * the Koin scope from the activity and hands the class, store, key, qualifier, extras, scope and
 * parameter supplier to resolveViewModel. All inputs are captured at construction, and each invoke
 * recomputes the extras and scope.
 */
package com;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.BundleExtKt;
import org.koin.viewmodel.GetViewModelKt;

public final class KoinViewModelFactory implements Function0 {
    /**
     * Optional supplier of an arguments Bundle; may be null.
     */
    public final Function0 argumentsProvider;
    public final ViewModelStoreOwner viewModelStoreOwner;
    public final ComponentActivity componentActivity;
    public final KClass viewModelClass;
    public final ViewModelStore viewModelStore;
    public final String key;
    public final Qualifier qualifier;
    public final Function0 parameter;

    public KoinViewModelFactory(Function0 argumentsProvider, ViewModelStoreOwner viewModelStoreOwner, ComponentActivity componentActivity, KClass viewModelClass, ViewModelStore viewModelStore, String key, Qualifier qualifier, Function0 parameter) {
        this.argumentsProvider = argumentsProvider;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.componentActivity = componentActivity;
        this.viewModelClass = viewModelClass;
        this.viewModelStore = viewModelStore;
        this.key = key;
        this.qualifier = qualifier;
        this.parameter = parameter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle bundle;
        CreationExtras creationExtras;
        Function0 function0 = this.argumentsProvider;
        // Empty extras are used when there is no supplier, when the supplier returns null, or when
        // converting the bundle with the store owner gives null.
        if (function0 == null || (bundle = (Bundle) function0.invoke()) == null || (creationExtras = BundleExtKt.toExtras(bundle, this.viewModelStoreOwner)) == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        // The scope is read on every call, not at construction.
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this.componentActivity);
        return GetViewModelKt.resolveViewModel(this.viewModelClass, this.viewModelStore, this.key, creationExtras, this.qualifier, koinScope, this.parameter);
    }
}
