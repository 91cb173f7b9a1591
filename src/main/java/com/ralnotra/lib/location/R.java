package com.ralnotra.lib.location;

public final class R {
}
