/*
 * Contract for moving a file from a source path to a target path, failing with IOException.
 */
package com;

import java.io.IOException;

import kotlinx.io.files.Path;

public interface FileMover {
    void move(Path source, Path target) throws IOException;
}
