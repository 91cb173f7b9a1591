/*
 * Implements MarkerInterface with no members, adding neither state nor behavior.
 */
package com;

public final class PlaceholderMarker implements MarkerInterface {
}
