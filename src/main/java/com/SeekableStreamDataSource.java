/*
 * Adapts a SeekableInputStream to MediaDataSource, tracking the last read position so that
 * sequential reads skip seeking. The size is reported as unknown, and close leaves the stream
 * open.
 */
package com;

import android.media.MediaDataSource;

import java.io.IOException;

public final class SeekableStreamDataSource extends MediaDataSource {
	public long position;
	public final SeekableInputStream inputStream;

	public SeekableStreamDataSource(SeekableInputStream inputStream) {
		this.inputStream = inputStream;
	}

	@Override
	public final void close() {
	}

	@Override
	public final long getSize() {
		return -1;
	}

	@Override
	public final int readAt(long position, byte[] buffer, int offset, int size) {
		try {
			if (size == 0) return 0;
			if (position < 0) return -1;
			if (this.position != position) {
				// A forward jump to or past the bytes still available is treated as end of data;
				// for example, at position 100 with 50 bytes available, a read at 150 returns -1.
				if (this.position >= 0 && position >= this.position + inputStream.stream.available()) {
					return -1;
				}
				inputStream.seek(position);
				this.position = position;
			}
			if (size > inputStream.stream.available()) {
				size = inputStream.stream.available();
			}
			int bytesRead = inputStream.read(buffer, offset, size);
			if (bytesRead >= 0) {
				this.position += bytesRead;
				return bytesRead;
			}
		} catch (IOException ignored) {
		}
		// On a failed read or an IOException the position becomes -1, which forces a seek on the
		// next read.
		this.position = -1;
		return -1;
	}
}
