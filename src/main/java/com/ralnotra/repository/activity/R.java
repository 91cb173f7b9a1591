package com.ralnotra.repository.activity;

public final class R
{
}
