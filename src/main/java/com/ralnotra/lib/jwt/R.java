package com.ralnotra.lib.jwt;

public final class R {
}
