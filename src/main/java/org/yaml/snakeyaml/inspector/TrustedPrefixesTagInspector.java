package org.yaml.snakeyaml.inspector;

import java.util.List;

import org.yaml.snakeyaml.nodes.Tag;

/**
 * Allows a global tag if its class name starts with one of the trusted prefixes.
 *
 */
public final class TrustedPrefixesTagInspector implements TagInspector {
    public final List<String> prefixes;

    public TrustedPrefixesTagInspector(List<String> prefixes) {
        this.prefixes = prefixes;
    }

    @Override
    public boolean isGlobalTagAllowed(Tag tag) {
        for (String prefix : prefixes) {
            if (tag.getClassName().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
