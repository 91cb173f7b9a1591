package com.ralnotra.presentation.update;

public final class R
{
}
