/*
 * Adds an abstract layer over BaseHolder without declaring any members of its own.
 */
package com;

public abstract class AbstractBaseHolder extends BaseHolder {
}
