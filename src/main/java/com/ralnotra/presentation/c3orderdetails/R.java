package com.ralnotra.presentation.c3orderdetails;

public final class R {
}
