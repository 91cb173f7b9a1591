/*
 * Immutable holder of three values with value equality: equals compares the components pairwise
 * with null-safe checks, and hashCode XORs their hashes, counting null as 0.
 */
package app.logging;

import java.util.Objects;

/**
 * 三元组
 */
public final class Triple2<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple2(A a, B b, C c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Triple2)) {
            return false;
        }
        Triple2 triple2 = (Triple2) obj;
        return Objects.equals(triple2.first, this.first)
                && Objects.equals(triple2.second, this.second)
                && Objects.equals(triple2.third, this.third);
    }

    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = (this.first == null ? 0 : this.first.hashCode());
        if (this.second == null) {
            hashCode ^= 0;
        } else {
            hashCode ^= this.second.hashCode();
        }
        if (this.third != null) {
            i = this.third.hashCode();
        }
        // Because XOR ignores order, swapping first and second keeps the hash, and (x, x, null)
        // hashes to 0.
        return hashCode ^ i;
    }
}
