package com.ralnotra.presentation.orderwall;

public final class R
{
}
