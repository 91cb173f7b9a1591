package com.ralnotra.presentation.mop;

public final class R
{
}
