package com.ralnotra.repository.market;

public final class R
{
}
