/*
 * Abstract base type with no members, usable only through subclasses.
 */
package com;

public abstract class EmptyBase {}
