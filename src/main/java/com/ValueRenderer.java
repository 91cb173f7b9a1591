/*
 * Renderer whose output depends on mode. Mode 0 uses String.valueOf, which renders null as "null";
 * any other mode uses UtilsKt.description.
 */
package com;

import dev.mokkery.internal.render.Renderer;
import dev.mokkery.internal.utils.UtilsKt;

public final class ValueRenderer implements Renderer {

    public final int mode;

    public ValueRenderer(int mode) {
        this.mode = mode;
    }

    @Override
    public String render(Object value) {
        switch (this.mode) {
            case 0: return String.valueOf(value);
            default: return UtilsKt.description(value);
        }
    }
}
