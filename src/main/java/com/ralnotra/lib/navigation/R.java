package com.ralnotra.lib.navigation;

public final class R {
}
