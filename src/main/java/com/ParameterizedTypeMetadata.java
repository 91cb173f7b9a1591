/*
 * Adapts a ParameterizedType to Mockito's GenericMetadataSupport in one of two ways. The
 * one-argument constructor hands the type to d. The other copies field a from an existing support
 * object, then passes the type variables to e and the type to f, in that order. rawType casts the
 * raw type to Class on both switch paths, so variant never changes its result.
 */
package com;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;

import org.mockito.internal.util.reflection.GenericMetadataSupport;

public final class ParameterizedTypeMetadata extends GenericMetadataSupport {
    public final int variant;
    public final ParameterizedType parameterizedType;

    public ParameterizedTypeMetadata(ParameterizedType parameterizedType) {
        super();
        this.variant = 0;
        this.parameterizedType = parameterizedType;
        this.d(parameterizedType);
    }

    public ParameterizedTypeMetadata(GenericMetadataSupport genericMetadataSupport, TypeVariable[] typeVariableArray, ParameterizedType parameterizedType) {
        super();
        this.variant = 1;
        this.parameterizedType = parameterizedType;
        this.a = genericMetadataSupport.a;
        this.e(typeVariableArray);
        this.f(parameterizedType);
    }

    @Override
    public final Class rawType() {
        switch (this.variant) {
            default: {
                return (Class)this.parameterizedType.getRawType();
            }
            case 0: 
        }
        return (Class)this.parameterizedType.getRawType();
    }
}
