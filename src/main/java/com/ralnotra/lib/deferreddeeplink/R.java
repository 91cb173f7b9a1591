package com.ralnotra.lib.deferreddeeplink;

public final class R {
}
