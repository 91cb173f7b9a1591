package com.ralnotra.repository.dif;

public final class R
{
}
