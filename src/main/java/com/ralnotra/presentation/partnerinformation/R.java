package com.ralnotra.presentation.partnerinformation;

public final class R
{
}
