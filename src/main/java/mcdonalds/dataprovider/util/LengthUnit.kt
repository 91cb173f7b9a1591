/*
 * Lists length units by their size in millimeters, the shared base for conversion.
 */
package mcdonalds.dataprovider.util

enum class LengthUnit(val millimeters: Double, val abbreviation: String) {
    MILLIMETER(1.0, "mm"),
    CENTIMETER(10.0, "cm"),
    METER(1000.0, "m"),
    KILOMETER(1000000.0, "km"),
    INCH(25.4, "in"),
    FOOT(304.8, "ft"),
    YARD(914.4, "yd"),
    MILE(1609344.0, "mi");

    /**
     * Converts into this unit: METER.from(2.0, KILOMETER) = 2000.
     */
    fun from(value: Double, unit: LengthUnit): Double {
        return value * unit.millimeters / this.millimeters
    }
}
