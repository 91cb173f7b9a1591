package com.ralnotra.presentation.c3orderfulfillmentsearch;

public final class R {
}
