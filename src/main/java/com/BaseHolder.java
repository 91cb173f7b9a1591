/*
 * An abstract BaseFragment subtype that declares no members of its own.
 */
package com;

public abstract class BaseHolder extends BaseFragment {
}
