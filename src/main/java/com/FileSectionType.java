/*
 * Maps five section kinds to the fixed long codes 0 to 4 and back. fromValue scans the constants
 * in declaration order and throws IllegalArgumentException for any code without a match, such as 5
 * or -1.
 */
package com;

public enum FileSectionType {
    DEX_FILES(0L),
    EXTRA_DESCRIPTORS(1L),
    CLASSES(2L),
    METHODS(3L),
    AGGREGATION_COUNT(4L);

    public static FileSectionType fromValue(long j) {
        for (FileSectionType fileSectionType : values()) {
            if (fileSectionType.getValue() == j) {
                return fileSectionType;
            }
        }
        throw new IllegalArgumentException(StringUtils.appendLong(j, "Unsupported FileSection Type "));
    }

    public long getValue() {
        return this.mValue;
    }

    private final long mValue;

    FileSectionType(long mValue) {
        this.mValue = mValue;
    }


}
