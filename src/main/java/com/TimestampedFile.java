package com;

import java.io.File;

public final class TimestampedFile extends File {
    public long lastModifiedTime;

    public TimestampedFile(File file, String str) {
        super(file, str);
        this.lastModifiedTime = -1L;
    }
}
