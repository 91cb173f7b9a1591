package com.ralnotra.repository.c3account;

public final class R
{
}
