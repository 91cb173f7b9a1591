/*
 * Selects the layout of ListTappable: a stacked column or an equal-width row.
 */
package com.galsavik.ui.components

enum class ListTappableOrientation { Vertical, Horizontal }
