/*
 * Defers one call taking a long, chosen by kind, until invoke. target supplies the receiver or
 * function, and arg supplies the long. Kinds 1, 3, 5 and 6 and the default hand both to a static
 * helper of the target's type and return its result.
 */
package com;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import com.braze.Braze;
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class LazyAction implements Function0 {
    public final int kind;
    public final long arg;
    public final Object target;

    /**
     * Fixes kind 4, which builds a skip message from arg and this group's id.
     */
    public LazyAction(long l, C3RestaurantMenu.Group group) {
        this.kind = 4;
        this.arg = l;
        this.target = group;
    }

    /**
     * Note the order: target, long, then kind.
     */
    public LazyAction(Object object, long l, int n) {
        this.kind = n;
        this.target = object;
        this.arg = l;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        long l = this.arg;
        Object object = this.target;
        switch (n) {
            // Any kind outside 0 to 6 needs a Map.Entry target; otherwise the cast throws.
            default: {
                return bo.app.mc.a((Map.Entry)object, l);
            }
            case 6: {
                return bo.app.g8.a((bo.app.g8)object, l);
            }
            case 5: {
                return RealWebSocket.d((RealWebSocket)object, l);
            }
            case 4: {
                C3RestaurantMenu.Group group = (C3RestaurantMenu.Group)object;
                long id = group.getId();
                return StringBuilderHelper.surround(l, "select_item skipped: productId ", " not in category ").append(id).toString();
            }
            case 3: {
                return Http2Connection.f((Http2Connection)object, l);
            }
            case 2: {
                Function1 function1 = (Function1)object;
                float f = DatePickerKt.a;
                // The function receives arg boxed as a Long, and invoke then returns Unit.
                function1.invoke(l);
                return Unit.INSTANCE;
            }
            case 1: {
                return Braze.E2((Braze)object, l);
            }
            case 0: 
        }
        // Only kind 0 reaches here. It builds a shader from the ShaderBrush for arg.
        ShaderBrush shaderBrush = (ShaderBrush)object;
        n = AndroidTextPaint.$stable;
        return shaderBrush.createShader_uvyYCjk(l);
    }
}
