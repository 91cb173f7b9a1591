package app.gmal.mop.mcd.wallet

import app.gmal.mop.DeviceInfo

/**
 * Builds the request from a storable method. card and klarna are each sent only when set on the
 * source, otherwise null. Device fields come from deviceInfo, not from the method.
 */
fun StorablePaymentMethod.toAddPaymentMethodRequest(deviceInfo: DeviceInfo) =
    AddPaymentMethodRequest(
        card = card?.let {
            // Some fields are renamed here: encryptedCardNumber becomes encryptedNumber and
            // encryptedSecurityCode becomes encryptedCvv.
            AddPaymentMethodRequest.StorableCard(
                holderName = it.holderName,
                encryptedNumber = it.encryptedCardNumber,
                encryptedExpiryMonth = it.encryptedExpiryMonth,
                encryptedExpiryYear = it.encryptedExpiryYear,
                encryptedCvv = it.encryptedSecurityCode
            )
        },
        klarna = klarna?.let {
            // Shopper name and billing address are copied only when present; otherwise they are
            // sent as null.
            AddPaymentMethodRequest.StorableKlarna(
                userEmail = it.userEmail,
                shopperName = it.shopperName?.let { shopperName ->
                    AddPaymentMethodRequest.StorableKlarna.ShopperName(
                        firstName = shopperName.firstName,
                        lastName = shopperName.lastName
                    )
                },
                billingAddress = it.billingAddress?.let { billingAddress ->
                    AddPaymentMethodRequest.StorableKlarna.BillingAddress(
                        city = billingAddress.city,
                        country = billingAddress.country,
                        houseNumberOrName = billingAddress.houseNumberOrName,
                        postalCode = billingAddress.postalCode,
                        street = billingAddress.street
                    )
                },
                dateOfBirth = it.dateOfBirth,
                phoneNumber = it.phoneNumber
            )
        },
        returnUrl = returnUrl,
        nickname = nickName,
        zipCode = zipCode,
        device = AddPaymentMethodRequest.ClientInfo(
            device = AddPaymentMethodRequest.ClientInfo.Device(
                deviceType = deviceInfo.os,
                deviceOsVersion = deviceInfo.osVersion,
                deviceId = deviceInfo.uniqueId
            )
        )
    )
