package com.ralnotra.repository.c3deals;

public final class R
{
}
