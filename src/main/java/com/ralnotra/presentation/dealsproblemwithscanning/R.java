package com.ralnotra.presentation.dealsproblemwithscanning;

public final class R {
}
