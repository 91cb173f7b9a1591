package com.ralnotra.presentation.dealsredemption;

public final class R {
}
