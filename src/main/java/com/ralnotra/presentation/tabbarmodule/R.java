package com.ralnotra.presentation.tabbarmodule;

public final class R
{
}
