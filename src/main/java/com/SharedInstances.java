/*
 * Holds one SharedInstance created when this class is first initialised and shared by every
 * caller.
 */
package com;

public abstract class SharedInstances {
    public static final SharedInstance holder = new SharedInstance();
}
