package com.ralnotra.lib.validation;

public final class R {
}
