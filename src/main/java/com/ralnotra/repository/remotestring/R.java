package com.ralnotra.repository.remotestring;

public final class R
{
}
