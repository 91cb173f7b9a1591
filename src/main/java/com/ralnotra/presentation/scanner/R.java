package com.ralnotra.presentation.scanner;

public final class R
{
}
