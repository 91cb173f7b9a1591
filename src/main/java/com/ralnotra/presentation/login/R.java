package com.ralnotra.presentation.login;

public final class R {
}
