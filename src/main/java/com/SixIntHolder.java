/*
 * Mutable holder of six int fields with no behaviour; each field starts at zero.
 */
package com;

public final class SixIntHolder {
    public int firstValue;
    public int fifthValue;
    public int fourthValue;
    public int secondValue;
    public int sixthValue;
    public int thirdValue;
}
