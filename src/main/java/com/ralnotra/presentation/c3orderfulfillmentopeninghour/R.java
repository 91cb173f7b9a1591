package com.ralnotra.presentation.c3orderfulfillmentopeninghour;

public final class R {
}
