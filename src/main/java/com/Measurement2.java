/*
 * Mutable holder for a sample count and its minimum, maximum and average.
 */
package com;

public final class Measurement2 {

    public int count;
    public double minimum;
    public double maximum;
    public double average;

    public Measurement2() {

    }
}
