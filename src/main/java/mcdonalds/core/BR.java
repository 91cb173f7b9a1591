/*
 * Holds one binding identifier constant, _all, whose value is 0.
 */
package mcdonalds.core;

public class BR {
    public static final int _all = 0;
}
