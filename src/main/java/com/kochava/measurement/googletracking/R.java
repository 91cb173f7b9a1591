package com.kochava.measurement.googletracking;

/**
 * Empty resource class; this module declares no resources of its own.
 */
public final class R
{
}
