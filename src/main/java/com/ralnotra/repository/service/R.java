package com.ralnotra.repository.service;

public final class R
{
}
