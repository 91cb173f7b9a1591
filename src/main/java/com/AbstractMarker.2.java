package com;

/**
 * Empty abstract base with no members; it declares nothing for subclasses.
 */
public abstract class AbstractMarker {}
