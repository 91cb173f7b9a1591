package com.ralnotra.repository.initialization;

public final class R
{
}
