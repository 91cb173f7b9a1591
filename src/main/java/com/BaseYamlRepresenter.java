/*
 * Shared state for a SnakeYAML representer: a map from class to tag, a time zone, a style for
 * non-printable text, and a pattern matching newline, next-line, line-separator and
 * paragraph-separator characters.
 */
package com;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.BaseRepresenter;

public abstract class BaseYamlRepresenter extends BaseRepresenter {
    public static final Pattern lineBreakPattern = Pattern.compile("\n|\u0085|\u2028|\u2029");
    public HashMap classTags;
    public TimeZone timeZone;
    public DumperOptions.NonPrintableStyle nonPrintableStyle;

    /**
     * Returns the tag stored for the class when the class is a key in the map, otherwise the given
     * default.
     */
    public final Tag getTagForClass(Class clazz, Tag tag) {
        HashMap hashMap = this.classTags;
        if (hashMap.containsKey(clazz)) {
            return (Tag) hashMap.get(clazz);
        }
        return tag;
    }
}
