package com.ralnotra.lib.localnotifications;

public final class R {
}
