package com.ralnotra.presentation.c3productlistpage;

public final class R {
}
