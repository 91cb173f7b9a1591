/*
 * Beacon that records its creation time, captured once by the no-argument constructor.
 */
package com.elderex.ubeacon;

import java.util.Date;

import org.altbeacon.beacon.Beacon;

public class BufferedBeacon extends Beacon
{
    public Date timestamp;

    public BufferedBeacon()
    {
        timestamp = new Date();
    }

    public final Date getTimestamp()
    {
        return timestamp;
    }
}
