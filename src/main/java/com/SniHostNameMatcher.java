/*
 * SNI matcher that accepts a host-name server name when a case-insensitive regex fully matches its
 * ASCII form or, failing that, its differing Unicode form. Names of any other type, and names
 * whose conversion throws a RuntimeException, are rejected with false instead of an exception.
 */
package com;

import java.util.regex.Pattern;

import org.bouncycastle.jsse.BCSNIHostName;
import org.bouncycastle.jsse.BCSNIMatcher;
import org.bouncycastle.jsse.BCSNIServerName;
import org.bouncycastle.jsse.provider.IDNUtil;
import org.bouncycastle.util.Strings;

public final class SniHostNameMatcher
extends BCSNIMatcher {
    public final Pattern pattern;

    public SniHostNameMatcher(String regex) {
        // Type 0 is the SNI host_name type.
        super(0);
        // Flag 2 is Pattern.CASE_INSENSITIVE, and matches() requires the whole name to match.
        this.pattern = Pattern.compile(regex, 2);
    }

    @Override
    public final boolean matches(BCSNIServerName serverName) {
        if (serverName == null) {
            throw new NullPointerException("'serverName' cannot be null");
        }
        // Only host-name entries are considered.
        if (serverName.getType() != 0) {
            return false;
        }
        String asciiName;
        try {
            if (serverName instanceof BCSNIHostName) {
                asciiName = ((BCSNIHostName) serverName).getAsciiName();
            } else {
                // Other type-0 objects are decoded from their encoded bytes as UTF-8 and passed
                // through BCSNIHostName.a.
                asciiName = BCSNIHostName.a(Strings.fromUTF8ByteArray(serverName.getEncoded()));
            }
        }
        catch (RuntimeException runtimeException) {
            // A conversion failure means no match rather than an error.
            return false;
        }
        if (this.pattern.matcher(asciiName).matches()) {
            return true;
        }
        // Also try the Unicode form of an internationalized host name
        String unicodeName = IDNUtil.toUnicode(asciiName, 0);
        // The Unicode form is tried only when it differs, so a plain ASCII name that converts to
        // itself gets a single regex check.
        return !asciiName.equals(unicodeName) && this.pattern.matcher(unicodeName).matches();
    }
}
