package com.ralnotra.repository.bag;

public final class R
{
}
