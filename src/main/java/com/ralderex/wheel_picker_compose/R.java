package com.ralderex.wheel_picker_compose;

public final class R {
}
