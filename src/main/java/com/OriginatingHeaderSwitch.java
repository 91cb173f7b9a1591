/*
 * Resolves an open-type slot in the Bouncy Castle IEEE 1609.2 OER templates. keys lists the
 * accepted type ids, and result reads the id at index 0 of the indexer and returns the element
 * definition for it. Only one id is accepted, and it maps to a sequence of ETSI
 * originating-header-info extensions.
 */
package com;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.oer.Element;
import org.bouncycastle.oer.OERDefinition;
import org.bouncycastle.oer.Switch;
import org.bouncycastle.oer.SwitchIndexer;
import org.bouncycastle.oer.its.template.etsi103097.extension.EtsiTs103097ExtensionModule;
import org.bouncycastle.oer.its.template.ieee1609dot2.IEEE1609dot2;

public final class OriginatingHeaderSwitch implements Switch {
    @Override // org.bouncycastle.oer.Switch
    public final ASN1Encodable[] keys() {
        return IEEE1609dot2.b;
    }

    @Override // org.bouncycastle.oer.Switch
    public final Element result(SwitchIndexer switchIndexer) {
        ASN1Encodable encodable = switchIndexer.get(0);
        // getInstance normalises the primitive to an ASN1Integer, so the equals check compares
        // integer values.
        ASN1Integer instance = ASN1Integer.getInstance(encodable.toASN1Primitive());
        if (instance.equals(IEEE1609dot2.a)) {
            // Builds a SEQUENCE OF with at least one entry and no upper bound, labelled extns.
            return OERDefinition.seqof(EtsiTs103097ExtensionModule.EtsiOriginatingHeaderInfoExtension).rangeToMAXFrom(1L).label("extns").build();
        }
        // Any other id is rejected with an exception that includes its value, instead of returning
        // null.
        throw new IllegalArgumentException("No forward definition for type id " + instance);
    }
}
