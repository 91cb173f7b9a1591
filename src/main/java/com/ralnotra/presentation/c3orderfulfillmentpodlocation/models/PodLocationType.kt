/*
 * Lists the four kinds of pod location: curbside and three table service variants.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation.models

enum class PodLocationType { Curbside, TableService, TableServiceFamily, TableServiceSingle }
