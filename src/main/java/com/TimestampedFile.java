/*
 * File that also carries a last-modified time, set to -1 until assigned.
 */
package com;

import java.io.File;

public final class TimestampedFile extends File {
    public long lastModifiedTime;

    public TimestampedFile(File parent, String child) {
        super(parent, child);
        this.lastModifiedTime = -1L;
    }
}
