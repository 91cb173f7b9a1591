/*
 * Computes a value on demand from a captured KotlinBuiltIns instance, choosing the computation by
 * an integer kind set at construction. Kind 0 returns the package views of four standard built-in
 * packages; every other kind builds lookup tables between each primitive type and its array type.
 * Nothing is cached here, so each invoke call does the work again from the same builtIns
 * reference.
 */
package com;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class BuiltInsLazyInit implements Function0 {
    public final int kind;
    public final KotlinBuiltIns builtIns;

    public BuiltInsLazyInit(KotlinBuiltIns kotlinBuiltIns, int i) {
        this.kind = i;
        this.builtIns = kotlinBuiltIns;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        KotlinBuiltIns kotlinBuiltIns = this.builtIns;
        // Only 0 is tested; any other kind value, including negative ones, falls through to the
        // primitive mapping branch.
        switch (i) {
            case 0:
                // Order is fixed: built-ins, collections, ranges, then annotation package, each
                // fetched from the same built-ins module.
                return Arrays.asList(new PackageViewDescriptor[]{kotlinBuiltIns.getBuiltInsModule().getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME), kotlinBuiltIns.getBuiltInsModule().getPackage(StandardNames.COLLECTIONS_PACKAGE_FQ_NAME), kotlinBuiltIns.getBuiltInsModule().getPackage(StandardNames.RANGES_PACKAGE_FQ_NAME), kotlinBuiltIns.getBuiltInsModule().getPackage(StandardNames.ANNOTATION_PACKAGE_FQ_NAME)});
            default:
                // Three tables are filled in one pass: primitive enum to array type, element type
                // to array type, and the reverse, array type to element type.
                EnumMap map = new EnumMap(PrimitiveType.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                for (PrimitiveType primitiveType : PrimitiveType.values()) {
                    String typeName = primitiveType.getTypeName().asString();
                    Name moduleName = KotlinBuiltIns.BUILTINS_MODULE_NAME;
                    SimpleType defaultType = kotlinBuiltIns.e(typeName).getDefaultType();
                    String arrayTypeName = primitiveType.getArrayTypeName().asString();
                    SimpleType defaultType2 = kotlinBuiltIns.e(arrayTypeName).getDefaultType();
                    map.put(primitiveType, defaultType2);
                    hashMap.put(defaultType, defaultType2);
                    hashMap2.put(defaultType2, defaultType);
                }
                return new PrimitiveTypeMappings(map, hashMap, hashMap2);
        }
    }
}
