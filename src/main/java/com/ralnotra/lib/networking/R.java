package com.ralnotra.lib.networking;

public final class R {
}
