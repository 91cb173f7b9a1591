package com.ralnotra.lib.analytics;

public final class R {
}
