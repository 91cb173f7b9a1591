package com.ralnotra.lib.c3consent;

public final class R {
}
