/*
 * Enum naming five lookup fields, each paired with a fixed integer index and the property name
 * string it maps to. The indices run 0 to 4 in declaration order. The property name need not match
 * the constant: SizeCodeSymbol maps to sizeSymbol.
 */
package com;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LookupItemField {
    GenericName(0, "genericName"),
    SizeName(1, "sizeName"),
    Name(2, "name"),
    ImageName(3, "imageName"),
    SizeCodeSymbol(4, "sizeSymbol");

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;
    @NotNull
    private final String propertyName;

    @NotNull
    public static EnumEntries<LookupItemField> getEntries() {
        return $ENTRIES;
    }

    LookupItemField(int index, @NotNull String propertyName) {
        this.index = index;
        this.propertyName = propertyName;
    }

    public final int getIndex() {
        return this.index;
    }

    @NotNull
    public final String getPropertyName() {
        return this.propertyName;
    }
}
