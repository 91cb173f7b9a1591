package com.ralnotra.presentation.dealsscan;

public final class R {
}
