/*
 * Declares a single yes-or-no test over a pair of array lists.
 */
package com;

import java.util.ArrayList;

public interface ListMatcher {
   boolean matchLists(ArrayList first, ArrayList second);
}
