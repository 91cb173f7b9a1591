package com.ralnotra.presentation.reportanissue;

public final class R
{
}
