package com.ralnotra.presentation.dealsmypointsglossary;

public final class R {
}
