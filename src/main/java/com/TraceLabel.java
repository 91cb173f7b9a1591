/*
 * Renders a trace entry as text. Kind 0 returns the payload's JSON string; any other kind formats
 * DebugTraceUtil.b of tracedValue with the time, in the form label@Nms.
 */
package com;

import androidx.media3.common.util.Util;
import androidx.media3.effect.DebugTraceUtil;

import org.json.JSONObject;

public final class TraceLabel
{
    public final int kind;
    public final long tracedValue;
    public final long timeMs;
    public final Object payload;

    public TraceLabel(final int kind, final long tracedValue, final long timeMs, final Object payload)
    {
        this.kind = kind;
        this.tracedValue = tracedValue;
        this.timeMs = timeMs;
        this.payload = payload;
    }

    @Override
    public final String toString()
    {
        switch (this.kind)
        {
            case 0:
                return ((JSONObject) this.payload).toString();
            default:
                final StringBuilder sb = new StringBuilder(Util.formatInvariant("%s@%dms", DebugTraceUtil.b(this.tracedValue), Long.valueOf(this.timeMs)));
                final String s = (String) this.payload;
                String s2;
                // The payload must be a non-null String here. An empty one adds nothing; otherwise
                // it is wrapped in parentheses, so time 12 and payload x end in @12ms(x).
                if (s.isEmpty())
                {
                    s2 = "";
                }
                else
                {
                    s2 = Util.formatInvariant("(%s)", s);
                }
                sb.append(s2);
                return sb.toString();
        }
    }
}
