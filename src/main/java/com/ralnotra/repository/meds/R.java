package com.ralnotra.repository.meds;

public final class R
{
}
