/*
 * Result key under which the menu selector passes its chosen daypart name back through navigation.
 */
package com.ralnotra.presentation.c3menuselector

const val MENU_SELECTOR_KEY = "menu_selector_list_id"
