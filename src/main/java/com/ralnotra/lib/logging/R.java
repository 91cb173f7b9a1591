package com.ralnotra.lib.logging;

public final class R {
}
