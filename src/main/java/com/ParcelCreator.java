/*
 * One Parcelable.Creator that serves many parcelable types. The kind passed to the constructor
 * picks the type for both createFromParcel and newArray, so the two switches must keep the same
 * kind-to-type mapping or instances and arrays would disagree. Most kinds call the type's Parcel
 * constructor; the observable wrappers read a single primitive value; a few types are built empty
 * and then filled in a fixed read order that must match how they were written.
 */
package com;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.ParcelableVolumeInfo;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.media3.common.DrmInitData;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.session.legacy.MediaDescriptionCompat;
import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.PlaybackStateCompat;
import androidx.versionedparcelable.ParcelImpl;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.IdvVerifyInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.MstPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentResultInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SheetControl;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Kinds 0 to 28 each select one type; any other value, including a negative one, selects the
     * support-library PlaybackStateCompat.
     */
    public final int kind;

    public ParcelCreator(final int n) {
        this.kind = n;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.kind) {
            case 0:
                // The nested parcelable is read with this class's class loader, so the wrapped
                // type must be loadable through it.
                return new ObservableParcelable(parcel.readParcelable(ParcelCreator.class.getClassLoader()));
            case 28:
                return new PlaybackStateCompat(parcel);
            case 27:
                return new PaymentResultInfo(parcel);
            case 26:
                return new com.samsung.android.sdk.samsungpay.payment.PaymentInfo(parcel);
            case 25:
                return new PaymentInfo(parcel);
            case 24:
                // Built empty and then filled by readFromParcel, unlike the types that read from a
                // Parcel constructor.
                final PartnerInfo partnerInfo = new PartnerInfo();
                partnerInfo.readFromParcel(parcel);
                return partnerInfo;
            case 23:
                return new ParcelableVolumeInfo(parcel);
            case 22:
                return new ParcelImpl(parcel);
            case 21:
                // Short and char travel as whole ints and are narrowed here, so a stored 70000
                // reads back as the short 4464.
                return new ObservableShort((short)parcel.readInt());
            case 20:
                return new ObservableLong(parcel.readLong());
            case 19:
                return new ObservableInt(parcel.readInt());
            case 18:
                return new ObservableFloat(parcel.readFloat());
            case 17:
                return new ObservableDouble(parcel.readDouble());
            case 16:
                return new ObservableChar((char)parcel.readInt());
            case 15:
                return new ObservableByte(parcel.readByte());
            case 14:
                // Booleans travel as an int, and only exactly 1 reads as true; 0, 2 or -1 all read
                // as false.
                return new ObservableBoolean(parcel.readInt() == 1);
            case 13:
                return new MstPaymentInfo(parcel);
            case 12:
                return new android.support.v4.media.MediaMetadataCompat(parcel);
            case 11:
                return new MediaMetadataCompat(parcel);
            case 10:
                // The framework MediaDescription is read first and then converted to the support
                // compat type; kind 9 does the same for the media3 legacy type.
                return android.support.v4.media.MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 9:
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 8:
                // Like PartnerInfo, built empty with argument 0 and then filled by readFromParcel.
                final IdvVerifyInfo idvVerifyInfo = new IdvVerifyInfo(0);
                idvVerifyInfo.readFromParcel(parcel);
                return idvVerifyInfo;
            case 7:
                return new DrmInitData(parcel);
            case 6:
                return new DownloadRequest(parcel);
            case 5:
                return new CustomSheetPaymentInfo(parcel);
            case 4:
                final CustomSheet customSheet = new CustomSheet(0);
                customSheet.a = new ArrayList<>();
                // The field ends up holding the list of SheetControl entries read with
                // SheetControl.CREATOR.
                customSheet.a = parcel.createTypedArrayList(SheetControl.CREATOR);
                return customSheet;
            case 3:
                return new com.samsung.android.sdk.samsungpay.payment.CardInfo(parcel);
            case 2:
                return new CardInfo(parcel);
            case 1:
                final AddCardInfo addCardInfo = new AddCardInfo();
                // Reads two strings and then a bundle, in that order, which must match the order
                // they were written in.
                addCardInfo.a = parcel.readString();
                addCardInfo.b = parcel.readString();
                addCardInfo.c = parcel.readBundle();
                return addCardInfo;
            // Any kind outside 0 to 28 lands here.
            default:
                return new android.support.v4.media.session.PlaybackStateCompat(parcel);
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.kind) {
            case 0:
                return new ObservableParcelable[n];
            case 28:
                return new PlaybackStateCompat[n];
            case 27:
                return new PaymentResultInfo[n];
            case 26:
                return new com.samsung.android.sdk.samsungpay.payment.PaymentInfo[n];
            case 25:
                return new PaymentInfo[n];
            case 24:
                return new PartnerInfo[n];
            case 23:
                return new ParcelableVolumeInfo[n];
            case 22:
                return new ParcelImpl[n];
            case 21:
                return new ObservableShort[n];
            case 20:
                return new ObservableLong[n];
            case 19:
                return new ObservableInt[n];
            case 18:
                return new ObservableFloat[n];
            case 17:
                return new ObservableDouble[n];
            case 16:
                return new ObservableChar[n];
            case 15:
                return new ObservableByte[n];
            case 14:
                return new ObservableBoolean[n];
            case 13:
                return new MstPaymentInfo[n];
            case 12:
                return new android.support.v4.media.MediaMetadataCompat[n];
            case 11:
                return new MediaMetadataCompat[n];
            case 10:
                return new android.support.v4.media.MediaDescriptionCompat[n];
            case 9:
                return new MediaDescriptionCompat[n];
            case 8:
                return new IdvVerifyInfo[n];
            case 7:
                return new DrmInitData[n];
            case 6:
                return new DownloadRequest[n];
            case 5:
                return new CustomSheetPaymentInfo[n];
            case 4:
                return new CustomSheet[n];
            case 3:
                return new com.samsung.android.sdk.samsungpay.payment.CardInfo[n];
            case 2:
                return new CardInfo[n];
            case 1:
                return new AddCardInfo[n];
            // The same fallback type that createFromParcel uses for kinds outside 0 to 28.
            default:
                return new android.support.v4.media.session.PlaybackStateCompat[n];
        }
    }
}
