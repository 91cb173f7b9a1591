package com.ralnotra.repository.smartwebview;

public final class R
{
}
