package com.ralnotra.presentation.c3personalinformation;

public final class R {
}
