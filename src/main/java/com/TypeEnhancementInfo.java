/*
 * Holds a Kotlin type marker, the Java type qualifiers found for it, and a type parameter marker.
 * All three are set once in the constructor and exposed as final fields; the class has no logic of
 * its own.
 */
package com;

import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

public final class TypeEnhancementInfo {

    public final KotlinTypeMarker type;

    public final JavaTypeQualifiersByElementType qualifiers;

    public final TypeParameterMarker typeParameter;

    public TypeEnhancementInfo(KotlinTypeMarker kotlinTypeMarker, JavaTypeQualifiersByElementType javaTypeQualifiers, TypeParameterMarker typeParameterMarker) {
        this.type = kotlinTypeMarker;
        this.qualifiers = javaTypeQualifiers;
        this.typeParameter = typeParameterMarker;
    }
}
