/*
 * Abstract factory that turns a SubjectPublicKeyInfo into a Bouncy Castle AsymmetricKeyParameter;
 * implementations may throw IOException.
 */
package com;

import java.io.IOException;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class KeyParameterFactory {
    public abstract AsymmetricKeyParameter createKeyParameter(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException;
}
