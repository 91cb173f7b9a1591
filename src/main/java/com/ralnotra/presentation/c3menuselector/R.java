package com.ralnotra.presentation.c3menuselector;

public final class R {
}
