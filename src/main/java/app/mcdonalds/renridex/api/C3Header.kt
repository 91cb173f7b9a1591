package app.mcdonalds.renridex.api

/**
 * The request headers of the C3 API; id is the header name on the wire. An endpoint's header map
 * pairs each header with whether the endpoint requires it.
 */
enum class C3Header(val id: String) {
    ClientId("mcd-clientid"),
    CorrelationId("mcd-correlation-id"),
    SourceApp("mcd-sourceapp"),
    MarketId("mcd-marketid"),
    Uuid("mcd-uuid"),
    AcceptLanguage("Accept-Language"),
    Os("mcd-os"),
    OsVersion("mcd-osversion"),
    DeviceModel("mcd-devicemodel"),
    DeviceManufacturer("mcd-devicemanufacturer"),
    DeviceScreenResolution("mcd-devicescreenresolution"),
    MobileOperator("mcd-mobileoperator"),
    AppVersion("mcd-appversion"),
    NetworkType("mcd-networktype"),
    UtcOffset("mcd-utcoffset"),
    DeviceId("mcd-deviceid"),
    DeviceRawId("mcd-devicerawid"),
    TimezoneId("mcd-timezoneid"),
    LocationLatitude("mcd-location-latitude"),
    LocationLongitude("mcd-location-longitude"),
    LocationAccuracy("mcd-location-accuracy"),
    UserAgent("User-Agent"),
    Authorization("Authorization"),
    AccessToken("mcd-accesstoken"),
    ActivityToken("mcd-activitytoken"),
    MfaToken("mcd-mfatoken"),
    AppCheckToken("mcd-appchecktoken"),
    AppCheckLimitedUseToken("mcd-appchecklimitedusetoken"),
    CurrentMerchantId("mcd-currentmerchantid"),
    AkamaiSensorData("X-acf-sensor-data");

    companion object {
        /** The application and device headers every C3 request carries. */
        val baseHeaders: Map<C3Header, Boolean> = listOf(
            ClientId, CorrelationId, SourceApp, MarketId, Uuid, Os, OsVersion, DeviceModel,
            DeviceScreenResolution, MobileOperator, AppVersion, NetworkType, UtcOffset, DeviceId,
            DeviceRawId, TimezoneId, UserAgent,
        ).associateWith { true } + listOf(
            AcceptLanguage, LocationLatitude, LocationLongitude, LocationAccuracy, CurrentMerchantId,
            AkamaiSensorData,
        ).associateWith { false }
    }
}
