/*
 * Stand-in for the consent-management SDK's profile sync parameters (the SDK is not served here): called members only.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTProfileSyncParams {
    public final String syncProfile;
    public final String syncProfileAuth;
    public final String identifier;
    public final String identifierType;

    private OTProfileSyncParams(OTProfileSyncParamsBuilder b) {
        syncProfile = b.syncProfile;
        syncProfileAuth = b.syncProfileAuth;
        identifier = b.identifier;
        identifierType = b.identifierType;
    }

    public static class OTProfileSyncParamsBuilder {
        private String syncProfile;
        private String syncProfileAuth;
        private String identifier;
        private String identifierType;

        public static OTProfileSyncParamsBuilder newInstance() { return new OTProfileSyncParamsBuilder(); }

        public OTProfileSyncParamsBuilder setSyncProfile(String value) { syncProfile = value; return this; }

        public OTProfileSyncParamsBuilder setSyncProfileAuth(String value) { syncProfileAuth = value; return this; }

        public OTProfileSyncParamsBuilder setIdentifier(String value) { identifier = value; return this; }

        public OTProfileSyncParamsBuilder setIdentifierType(String value) { identifierType = value; return this; }

        public OTProfileSyncParams build() { return new OTProfileSyncParams(this); }
    }
}
