package com.ralnotra.provider;

public final class R
{
}
