package com.ralnotra.lib.mustache;

public final class R {
}
