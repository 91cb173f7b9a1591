package com.ralnotra.lib.gmalmopcore;

public final class R {
}
