/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com;

public final class Placeholder3
{
}
