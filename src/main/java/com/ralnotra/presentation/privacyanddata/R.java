package com.ralnotra.presentation.privacyanddata;

public final class R
{
}
