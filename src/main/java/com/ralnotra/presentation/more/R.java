package com.ralnotra.presentation.more;

public final class R
{
}
