/*
 * Supplies a new JvmBuiltIns.Settings built from the stored ModuleDescriptor and boolean on every
 * invoke. Both inputs are fixed at construction, and nothing is cached, so two calls return
 * distinct objects.
 */
package com;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public final class BuiltInsSettingsProvider implements Function0 {
    public final ModuleDescriptor moduleDescriptor;
    public final boolean support;

    public BuiltInsSettingsProvider(ModuleDescriptor moduleDescriptor, boolean support) {
        this.moduleDescriptor = moduleDescriptor;
        this.support = support;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty[] properties = JvmBuiltIns.h;
        return new JvmBuiltIns.Settings(this.moduleDescriptor, this.support);
    }
}
