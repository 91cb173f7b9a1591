package com;

import dev.mokkery.internal.render.Renderer;
import dev.mokkery.internal.utils.UtilsKt;

public final class ValueRenderer implements Renderer {

    public final int mode;

    public ValueRenderer(int mode) {
        this.mode = mode;
    }

    @Override
    public String render(Object obj) {
        switch (this.mode) {
            case 0: return String.valueOf(obj);
            default: return UtilsKt.description(obj);
        }
    }
}
