/*
 * Lazily computed member lookups for a Kotlin reflection class member scope, with the variant
 * choosing what invoke returns. Variant 0 gives the set of inner class names. Variant 1 gives a
 * map from name to field, holding only the fields that are enum entries. Any other value gives
 * function names combined with variable names. Each call builds a new collection from the scope.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

public final class ClassMemberLookup implements Function0 {
    public final int variant;
    public final LazyJavaClassMemberScope scope;

    public ClassMemberLookup(LazyJavaClassMemberScope lazyJavaClassMemberScope, int i) {
        this.variant = i;
        this.scope = lazyJavaClassMemberScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        final LazyJavaClassMemberScope lazyJavaClassMemberScope = this.scope;
        switch (i) {
            case 0:
                // toSet removes duplicate inner class names.
                return CollectionsKt___CollectionsKt.toSet((Iterable) lazyJavaClassMemberScope.n.getInnerClassNames());
            case 1:
                Iterable fields = (Iterable) lazyJavaClassMemberScope.n.getFields();
                ArrayList arrayList = new ArrayList();
                for (Object obj : fields) {
                    if (((JavaField) obj).isEnumEntry()) {
                        arrayList.add(obj);
                    }
                }
                // Whatever mapCapacity returns for the filtered count is raised to at least 16, so
                // a class with three enum entries still gets a 16-slot map.
                int mapCapacity = MapFactory.mapCapacity(CollectionSizeUtils.collectionSizeOrDefault(arrayList, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                // The LinkedHashMap keeps entries in the order the fields were read. If two fields
                // share a name, the later field replaces the earlier one.
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    linkedHashMap.put(((JavaField) next).getName(), next);
                }
                return linkedHashMap;
            default:
                int i2 = LazyJavaClassMemberScope.u;
                return CollectionPlus.plus(lazyJavaClassMemberScope.getFunctionNames(), (Iterable) lazyJavaClassMemberScope.getVariableNames());
        }
    }
}
