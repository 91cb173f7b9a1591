package com.ralnotra.isolate.liveactivity;

public final class R {
}
