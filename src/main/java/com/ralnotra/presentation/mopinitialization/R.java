package com.ralnotra.presentation.mopinitialization;

public final class R
{
}
