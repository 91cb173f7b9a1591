/*
 * Stands for having no associated functions: no spied function, reported as null, and one shared
 * empty map of supers.
 */
package dev.mokkery.internal.context;

import com.MapUtils;

import java.util.Map;

import kotlin.Function;

public final class NoAssociatedFunctions implements AssociatedFunctions {

    public static final NoAssociatedFunctions INSTANCE = new NoAssociatedFunctions();
    /**
     * Created once at class load and returned by every getSupers call.
     */
    public static final Map<Function<?>, Function<?>> emptySupers = MapUtils.emptyMap();

    @Override
    public final Function getSpiedFunction() {
        return null;
    }

    @Override
    public final Map<Function<?>, Function<?>> getSupers() {
        return emptySupers;
    }

    @Override
    public final String toString() {
        return "AssociatedFunctions()";
    }
}
