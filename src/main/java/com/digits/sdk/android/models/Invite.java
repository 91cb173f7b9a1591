/*
 * Parcelable invite model read by Gson, holding an inviter id, a phone number and a pending or
 * converted status. As a PostProcessor, process makes the phone start with a plus sign. Equality
 * and hashing cover all three fields, and the parcel format writes and reads them in the same
 * order.
 */
package com.digits.sdk.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.InviteCreator;
import com.Strings;
import com.digits.sdk.android.internal.PostProcessingTypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public class Invite implements Parcelable, PostProcessingTypeAdapterFactory.PostProcessor {
    /**
     * Gson maps the JSON strings Pending and Converted to these constants.
     */
    public static enum Status { @SerializedName("Pending") PENDING, @SerializedName("Converted") CONVERTED };

    public static final Parcelable.Creator<Invite> CREATOR = new InviteCreator();

    @SerializedName("inviter_id")
    public final Long inviterId;

    @SerializedName("invite_phone")
    public String phone;

    @SerializedName("invite_status")
    public final Status status;

    public Invite(Long inviterId, String phone, Status status) {
        this.inviterId = inviterId;
        this.phone = phone;
        this.status = status;
    }

    @Override
    public void process() {
        // phone must be non-null here or startsWith throws NullPointerException; for example, 123
        // becomes +123, while +123 stays unchanged.
        if(!phone.startsWith("+")) {
            phone = Strings.newBuilder("+").append(phone).toString();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same class, so a subclass instance is never equal to an Invite.
        if (o == null || Invite.class != o.getClass()) {
            return false;
        }

        final Invite invite = (Invite) o;
        if (inviterId != null ? !inviterId.equals(invite.inviterId) : invite.inviterId != null) {
            return false;
        }

        if (phone != null ? !phone.equals(invite.phone) : invite.phone != null) {
            return false;
        }
        return status == invite.status;
    }

    @Override
    public int hashCode() {
        int result = inviterId != null ? inviterId.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.inviterId);
        dest.writeString(this.phone);
        // Status is stored as its ordinal, or -1 for null, so reordering the enum constants
        // changes how existing parcels read back.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    }

    /**
     * Fields are read in the order writeToParcel wrote them; changing one order without the other
     * corrupts the values.
     */
    public Invite(Parcel in) {
        this.inviterId = (Long) in.readValue(Long.class.getClassLoader());
        this.phone = in.readString();
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
    }
}
