/*
 * An empty class declaring no properties, functions or behavior.
 */
package com.ralnotra.compose.feature.restaurant

class RestaurantFinderScreenIdPath
