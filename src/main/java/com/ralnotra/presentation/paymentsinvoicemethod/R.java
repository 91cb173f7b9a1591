package com.ralnotra.presentation.paymentsinvoicemethod;

public final class R
{
}
