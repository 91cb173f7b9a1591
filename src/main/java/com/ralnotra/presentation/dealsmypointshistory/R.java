package com.ralnotra.presentation.dealsmypointshistory;

public final class R {
}
