package com.ralnotra.presentation.c3deleteaccount;

public final class R {
}
