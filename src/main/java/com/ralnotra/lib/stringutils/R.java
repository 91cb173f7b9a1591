package com.ralnotra.lib.stringutils;

public final class R {
}
