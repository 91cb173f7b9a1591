package com.ralnotra.presentation.c3dealspointshistory;

public final class R {
}
