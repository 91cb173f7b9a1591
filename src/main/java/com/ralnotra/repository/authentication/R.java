package com.ralnotra.repository.authentication;

public final class R
{
}
