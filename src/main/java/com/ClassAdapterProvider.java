/*
 * Declares a ClassAdapter lookup by Class key and a matching registration check.
 */
package com;

public interface ClassAdapterProvider {

    ClassAdapter findAdapter(Class key);

    boolean isRegistered(Class key);
}
