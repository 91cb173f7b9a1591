package com.ralnotra.presentation.packagingselection;

public final class R
{
}
