/*
 * Checks whether a BouncyCastle basic OCSP response still covers a given certificate at a given
 * date. It also exposes a synchronized WeakHashMap whose entries can be dropped once their keys
 * are no longer strongly referenced elsewhere.
 */
package com;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ocsp.BasicOCSPResponse;
import org.bouncycastle.asn1.ocsp.CertID;
import org.bouncycastle.asn1.ocsp.ResponseData;
import org.bouncycastle.asn1.ocsp.SingleResponse;

public abstract class OcspResponseChecker {
    public static final Map responseCache = Collections.synchronizedMap(new WeakHashMap());

    // True when the response holds an entry for the certificate whose next update is not before the given date
    public static boolean isCertificateStatusValid(BasicOCSPResponse basicOCSPResponse, Date date, CertID certID) {
        ASN1Sequence responses = ResponseData.getInstance(basicOCSPResponse.getTbsResponseData()).getResponses();
        // Scans the single responses in order and decides on the first one whose CertID equals the
        // given one; any later duplicates are never examined.
        for (int i = 0; i != responses.size(); i++) {
            SingleResponse singleResponse = SingleResponse.getInstance(responses.getObjectAt(i));
            if (certID.equals(singleResponse.getCertID())) {
                ASN1GeneralizedTime nextUpdate = singleResponse.getNextUpdate();
                // A missing next-update time counts as no expiry, so the entry is accepted.
                if (nextUpdate != null) {
                    try {
                        // after is strict, so a date equal to the next update is still accepted;
                        // for example, nextUpdate 10:00 with date 10:00 returns true.
                        if (date.after(nextUpdate.getDate())) {
                            return false;
                        }
                    } catch (ParseException e) {
                        // An unreadable next-update time is treated the same as an expired one.
                        return false;
                    }
                }
                return true;
            }
        }
        // No matching entry, including an empty response list, yields false.
        return false;
    }
}
