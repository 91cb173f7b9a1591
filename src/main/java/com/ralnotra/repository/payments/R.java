package com.ralnotra.repository.payments;

public final class R
{
}
