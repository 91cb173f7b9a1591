package com.ralnotra.repository.account;

public final class R
{
}
