package com.ralnotra.repository.c3consent;

public final class R
{
}
