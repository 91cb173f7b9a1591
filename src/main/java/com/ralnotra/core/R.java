package com.ralnotra.core;

public final class R {}
