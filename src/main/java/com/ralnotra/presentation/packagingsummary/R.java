package com.ralnotra.presentation.packagingsummary;

public final class R
{
}
