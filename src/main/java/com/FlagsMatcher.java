/*
 * Checks up to four comparisons against a packed flags word, each comparison in its own 3-bit
 * group.
 */
package com;

public final class FlagsMatcher {
    public int current;
    public int extent;
    public int flags;
    public int maxValue;
    public int minValue;

    /**
     * Each group marks accepted outcomes as 1 for greater, 2 for equal and 4 for less. Bits 0–2
     * test current against minValue, bits 4–6 test current against maxValue, bits 8–10 test extent
     * against minValue, and bits 12–14 test extent against maxValue. A group of zeros is skipped,
     * so flags 0 always matches. With flags 3, current 5 and minValue 5, the outcome 2 meets mask
     * 3 and the result is true.
     */
    public final boolean matchesFlags() {
        if ((this.flags & 7) != 0) {
            int i = this.current;
            if (((i > this.minValue ? 1 : i == this.minValue ? 2 : 4) & this.flags) == 0) {
                return false;
            }
        }
        if ((this.flags & 112) != 0) {
            int i2 = this.current;
            if (((i2 > this.maxValue ? 1 : i2 == this.maxValue ? 2 : 4) << 4 & this.flags) == 0) {
                return false;
            }
        }
        if ((this.flags & 1792) != 0) {
            int i3 = this.extent;
            if (((i3 > this.minValue ? 1 : i3 == this.minValue ? 2 : 4) << 8 & this.flags) == 0) {
                return false;
            }
        }
        if ((this.flags & 28672) == 0) {
            return true;
        }
        int i4 = this.extent;
        return ((i4 > this.maxValue ? 1 : i4 == this.maxValue ? 2 : 4) << 12 & this.flags) != 0;
    }
}
