/*
 * A sortable rank that pairs a certificate check result with an order number and a candidate;
 * lower ranks sort first.
 */
package com;

public final class ProtocolRank implements Comparable
{
    public static final CertificateCheckResult sniMismatch;
    public static final ProtocolRank lowest;
    public final Candidate info;
    public final CertificateCheckResult level;
    public final int order;
    
    static {
        sniMismatch = CertificateCheckResult.MISMATCH_SNI;
        // Sentinel with order Integer.MAX_VALUE and no candidate. compareRank compares orders
        // directly rather than subtracting them, so that maximum cannot overflow.
        lowest = new ProtocolRank(CertificateCheckResult.NONE, Integer.MAX_VALUE, null);
    }
    
    public ProtocolRank(final CertificateCheckResult level, final int order, final Candidate info) {
        this.level = level;
        this.order = order;
        this.info = info;
    }
    
    /**
     * Ranks first on whether level sorts before sniMismatch, then on the smaller order, then on
     * level itself. Example: two levels on the same side with orders 3 and 7 give -1, and equal
     * orders defer to level.compareTo.
     */
    public final int compareRank(final ProtocolRank protocolRank) {
        final boolean b = this.level.compareTo(ProtocolRank.sniMismatch) < 0;
        final boolean b2 = protocolRank.level.compareTo(ProtocolRank.sniMismatch) < 0;
        int n = -1;
        if (b != b2) {
            if (b) {
                return n;
            }
        }
        else {
            final int order = protocolRank.order;
            final int order2 = this.order;
            if (order2 != order) {
                if (order2 < order) {
                    return n;
                }
            }
            else {
                return this.level.compareTo(protocolRank.level);
            }
        }
        n = 1;
        return n;
    }

    @Override
    public final int compareTo(final Object o) {
        return compareRank((ProtocolRank) o);
    }
}
