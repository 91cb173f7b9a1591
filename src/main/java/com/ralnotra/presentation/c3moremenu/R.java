package com.ralnotra.presentation.c3moremenu;

public final class R {
}
