/*
 * Accessibility roles; HEADING is applied to toolbar title views.
 */
package mcdonalds.core.extension

enum class Role {
    HEADING,
    BUTTON
}
