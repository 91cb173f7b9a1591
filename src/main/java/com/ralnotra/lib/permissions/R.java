package com.ralnotra.lib.permissions;

public final class R {
}
