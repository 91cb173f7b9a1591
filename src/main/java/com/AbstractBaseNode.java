/*
 * Abstract type that adds no members of its own to TranslationOffset.
 */
package com;

public abstract class AbstractBaseNode extends TranslationOffset {}
