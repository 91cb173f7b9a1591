package com.ralnotra.lib.fraudcheck;

public final class R {
}
