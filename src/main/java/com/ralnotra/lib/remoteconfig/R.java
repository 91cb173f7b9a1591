package com.ralnotra.lib.remoteconfig;

public final class R {
}
