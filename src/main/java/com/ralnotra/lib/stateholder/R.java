package com.ralnotra.lib.stateholder;

public final class R {
}
