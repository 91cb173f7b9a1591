/*
 * Computes, on each call, one of three values for a lazy package view, chosen by the kind fixed at
 * construction. Kind 0 gives the package fragments that the module's fragment provider holds for
 * the view's FqName. Kind 1 gives whether that provider is empty for the name. Any other kind
 * gives a chained member scope over those fragments plus subpackages. Module and FqName are read
 * from the view on every call, and the lambda keeps no result of its own.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SubpackagesScope;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class PackageViewLambda implements Function0 {
    /**
     * Selects the value: 0 gives the fragments, 1 gives the emptiness Boolean, and every other
     * number gives the member scope.
     */
    public final int kind;
    public final LazyPackageViewDescriptorImpl view;

    public PackageViewLambda(LazyPackageViewDescriptorImpl lazyPackageViewDescriptorImpl, int kind) {
        this.kind = kind;
        this.view = lazyPackageViewDescriptorImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        LazyPackageViewDescriptorImpl lazyPackageViewDescriptorImpl = this.view;
        switch (kind) {
            case 0:
                KProperty[] delegatedProperties = LazyPackageViewDescriptorImpl.h;
                PackageFragmentProvider packageFragmentProvider = lazyPackageViewDescriptorImpl.getModule().getPackageFragmentProvider();
                FqName fqName = lazyPackageViewDescriptorImpl.getFqName();
                return PackageFragmentProviderKt.packageFragments(packageFragmentProvider, fqName);
            case 1:
                KProperty[] delegatedProperties2 = LazyPackageViewDescriptorImpl.h;
                PackageFragmentProvider packageFragmentProvider2 = lazyPackageViewDescriptorImpl.getModule().getPackageFragmentProvider();
                FqName fqName2 = lazyPackageViewDescriptorImpl.getFqName();
                return Boolean.valueOf(PackageFragmentProviderKt.isEmpty(packageFragmentProvider2, fqName2));
            default:
                KProperty[] delegatedProperties3 = LazyPackageViewDescriptorImpl.h;
                // An empty view returns MemberScope.Empty right away, without reading fragments or
                // building a SubpackagesScope. This test uses the view's own isEmpty rather than
                // calling the provider directly as kind 1 does.
                if (lazyPackageViewDescriptorImpl.isEmpty()) {
                    return MemberScope.Empty.INSTANCE;
                }
                Iterable<PackageFragmentDescriptor> fragments = (Iterable) lazyPackageViewDescriptorImpl.getFragments();
                // Collects one member scope per fragment, in the order the fragments iterate. The
                // capacity argument only affects allocation, not the contents.
                ArrayList memberScopes = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(fragments, 10));
                for (PackageFragmentDescriptor descriptor : fragments) {
                    memberScopes.add(descriptor.getMemberScope());
                }
                // plus returns a new list with the SubpackagesScope appended after every fragment
                // scope. With two fragments the list holds three scopes, and the subpackage scope
                // is last.
                List listPlus = CollectionsKt___CollectionsKt.plus(memberScopes, new SubpackagesScope(lazyPackageViewDescriptorImpl.getModule(), lazyPackageViewDescriptorImpl.getFqName()));
                ChainedMemberScope.Companion companion = ChainedMemberScope.Companion;
                // The name only labels the chained scope, for example "package view scope for a.b
                // in " followed by the module's name.
                StringBuilder sb2 = new StringBuilder();
                sb2.append("package view scope for ");
                sb2.append(lazyPackageViewDescriptorImpl.getFqName());
                sb2.append(" in ");
                sb2.append(lazyPackageViewDescriptorImpl.getModule().getName());
                return companion.create(sb2.toString(), (Iterable) listPlus);
        }
    }
}
