package com.ralnotra.presentation.c3registration;

public final class R {
}
