/*
 * Stand-in for the consent-management SDK's start parameters (the SDK is not served here): called members only.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    public final String ucPurposeFlow;
    public final String countryCode;
    public final String regionCode;
    public final String createProfile;
    public final OTProfileSyncParams profileSyncParams;

    private OTSdkParams(SdkParamsBuilder b) {
        ucPurposeFlow = b.ucPurposeFlow;
        countryCode = b.countryCode;
        regionCode = b.regionCode;
        createProfile = b.createProfile;
        profileSyncParams = b.profileSyncParams;
    }

    public static class SdkParamsBuilder {
        private String ucPurposeFlow;
        private String countryCode;
        private String regionCode;
        private String createProfile;
        private OTProfileSyncParams profileSyncParams;

        public static SdkParamsBuilder newInstance() { return new SdkParamsBuilder(); }

        public SdkParamsBuilder setUCPurposeFlow(String value) { ucPurposeFlow = value; return this; }

        public SdkParamsBuilder setOTCountryCode(String value) { countryCode = value; return this; }

        public SdkParamsBuilder setOTRegionCode(String value) { regionCode = value; return this; }

        public SdkParamsBuilder shouldCreateProfile(String value) { createProfile = value; return this; }

        public SdkParamsBuilder setProfileSyncParams(OTProfileSyncParams value) { profileSyncParams = value; return this; }

        public OTSdkParams build() { return new OTSdkParams(this); }
    }
}
