/*
 * Declares an abstract base type with no members.
 */
package com;

public abstract class EmptyBase3 {
}
