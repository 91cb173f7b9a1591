package com.ralnotra.presentation.changepassword;

public final class R {
}
