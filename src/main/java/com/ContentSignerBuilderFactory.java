/*
 * Builds Bouncy Castle content signers and digest calculator providers bound to a JCA provider,
 * given either by name or as a Provider instance. kind chooses the branch and provider is cast to
 * match it, so the two must agree when the object is constructed.
 */
package com;

import java.io.Serializable;
import java.security.PrivateKey;
import java.security.Provider;

import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

public final class ContentSignerBuilderFactory extends ContentSignerFactory {
    // 0: provider is a provider name, otherwise a Provider instance.
    public final int kind;
    public final Serializable provider;

    public ContentSignerBuilderFactory(Serializable provider, int kind) {
        super(1);
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final DigestCalculatorProvider createDigestCalculatorProvider() {
        try {
            switch (this.kind) {
                case 0:
                    // build() can throw the checked OperatorCreationException, which this method
                    // does not declare; the catch rethrows it unchanged through sneakyThrow.
                    return new JcaDigestCalculatorProviderBuilder().setProvider((String) this.provider).build();
                default:
                    return new JcaDigestCalculatorProviderBuilder().setProvider((Provider) this.provider).build();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final ContentSigner buildContentSigner(String str, PrivateKey privateKey) throws OperatorCreationException {
        switch (this.kind) {
            case 0: {
                // Both branches pass the key through AlgorithmSets.adaptKey first, so the signer
                // gets the adapted key rather than the one passed in.
                PrivateKey signingKey = AlgorithmSets.adaptKey(privateKey);
                return new JcaContentSignerBuilder(str).setProvider((String) this.provider).build(signingKey);
            }
            default: {
                PrivateKey signingKey = AlgorithmSets.adaptKey(privateKey);
                return new JcaContentSignerBuilder(str).setProvider((Provider) this.provider).build(signingKey);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable leaves as is; the RuntimeException return
        // type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
