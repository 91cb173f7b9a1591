package com.ralnotra.presentation.c3orderstatustracker;

public final class R {
}
