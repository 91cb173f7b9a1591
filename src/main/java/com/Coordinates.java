/*
 * Plain mutable holder of three double coordinates and an int index, with no behaviour.
 */
package com;

public final class Coordinates {
    public double latitude;
    public double longitude;
    public double altitude;
    public int index;
}
