/*
 * Defers one static call on a stored JSONObject until invoke runs, and returns that call's result
 * unchanged. The key given at construction picks which Braze or bo.app helper receives the JSON.
 * Keys 0 through 23 each map to a distinct method, and every other key falls to xg.a with a fixed
 * label. Nothing is computed at construction, and each invoke makes the call again.
 */
package com;

import com.braze.Braze;
import com.braze.enums.CardKey;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonDispatchFunction implements Function0
{
    public final JSONObject json;
    public final int selectedKey;

    public JsonDispatchFunction(final JSONObject json, int selectedKey)
    {
        this.selectedKey = selectedKey;
        this.json = json;
    }


    @Override
    public Object invoke()
    {
        // The key is final, so a given instance routes to the same helper on every call. Several
        // keys share one class and differ only by method; for example, keys 20 to 23 go to x3.b,
        // c, d and e.
        switch(this.selectedKey)
        {
        case(0): {
                return Braze.i3(this.json);
        }
        case(1):{
            return CardKey.Companion.a(this.json);
        }
        case (2):
        {
            return com.braze.support.c.b(this.json);
        }
        case (3):
        {
            return com.braze.support.e.b(this.json);
        }
        case (4):
        {
            return com.braze.support.f.b(this.json);
        }
        case (5):
        {
            return com.braze.support.f.a(this.json);
        }
        case (6):
        {
            return com.braze.support.i.a(this.json);
        }
        case (7):
        {
            return com.braze.support.i.b(this.json);
        }
        case (8):
        {
            return com.braze.support.i.c(this.json);
        }
        case (9):
        {
            return bo.app.i9.b(this.json);
        }
        case (10):
        {
            return bo.app.l.b(this.json);
        }
        case (11):
        {
            return bo.app.nb.a(this.json);
        }
        case (12):
        {
            return bo.app.nb.b(this.json);
        }
        case (13):
        {
            return bo.app.o6.a(this.json);
        }
        case (14):
        {
            return bo.app.oa.a(this.json);
        }
        case (15):
        {
            return bo.app.og.a(this.json);
        }
        case (16):
        {
            return bo.app.og.b(this.json);
        }
        case (17):
        {
            return bo.app.re.k(this.json);
        }
        case (18):
        {
            return bo.app.sd.a(this.json);
        }
        case (19):
        {
            return bo.app.sf.a(this.json);
        }
        case (20):
        {
            return bo.app.x3.b(this.json);
        }
        case (21):
        {
            return bo.app.x3.c(this.json);
        }
        case (22):
        {
            return bo.app.x3.d(this.json);
        }
        case (23):
        {
            return bo.app.x3.e(this.json);
        }

        default:
        {
            // Unmatched keys, negatives included, land here, and the string goes in as the first
            // argument ahead of the JSON.
            return bo.app.xg.a("ab_install_attribution", this.json);
        }
        }
    }
}
