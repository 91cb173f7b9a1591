package com.ralnotra.presentation.resetpassword;

public final class R
{
}
