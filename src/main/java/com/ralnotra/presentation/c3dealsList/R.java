package com.ralnotra.presentation.c3dealsList;

public final class R {
}
