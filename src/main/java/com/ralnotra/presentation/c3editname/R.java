package com.ralnotra.presentation.c3editname;

public final class R {
}
