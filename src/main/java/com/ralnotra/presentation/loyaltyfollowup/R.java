package com.ralnotra.presentation.loyaltyfollowup;

public final class R {
}
