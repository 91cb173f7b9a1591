package com.ralnotra.presentation.dealsstackedlist;

public final class R {
}
