/*
 * Abstract RootDirectory subclass that passes its root directory straight to the superclass.
 */
package com

import java.io.File

abstract class RootDirectoryStore(rootDir: File) : RootDirectory(rootDir)
