/*
 * Builds the recursive signedData element on first request and returns that same Element
 * afterwards.
 */
package com;

import org.bouncycastle.oer.Element;
import org.bouncycastle.oer.ElementSupplier;
import org.bouncycastle.oer.its.template.ieee1609dot2.IEEE1609dot2;

public final class SignedDataElementSupplier implements ElementSupplier {
    public Element signedDataElement;

    @Override
    public final Element build() {
        Element element;
        // Locking on this makes concurrent first calls build the element only once.
        synchronized (this) {
            if (this.signedDataElement == null) {
                this.signedDataElement = IEEE1609dot2.SignedData.label("signedData").mayRecurse(true).build();
            }
            element = this.signedDataElement;
        }
        return element;
    }
}
