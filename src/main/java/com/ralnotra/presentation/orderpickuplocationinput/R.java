package com.ralnotra.presentation.orderpickuplocationinput;

public final class R
{
}
