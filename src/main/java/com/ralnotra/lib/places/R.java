package com.ralnotra.lib.places;

public final class R {
}
