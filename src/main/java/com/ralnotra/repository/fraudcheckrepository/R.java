package com.ralnotra.repository.fraudcheckrepository;

public final class R
{
}
