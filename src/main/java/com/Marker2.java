/*
 * Declares an empty marker interface with no members to implement.
 */
package com;

public interface Marker2 {
}
