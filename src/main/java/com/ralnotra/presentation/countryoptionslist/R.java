package com.ralnotra.presentation.countryoptionslist;

public final class R {
}
