/*
 * Stand-in for the consent-management SDK's rename parameters (the SDK is not served here): called members only.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTRenameProfileParams {
    public final String oldProfileId;
    public final String newProfileId;

    private OTRenameProfileParams(OTRenameProfileParamsBuilder b) {
        oldProfileId = b.oldProfileId;
        newProfileId = b.newProfileId;
    }

    public static class OTRenameProfileParamsBuilder {
        private String oldProfileId;
        private String newProfileId;

        public static OTRenameProfileParamsBuilder newInstance() { return new OTRenameProfileParamsBuilder(); }

        public OTRenameProfileParamsBuilder setOldProfileID(String value) { oldProfileId = value; return this; }

        public OTRenameProfileParamsBuilder setNewProfileID(String value) { newProfileId = value; return this; }

        public OTRenameProfileParams build() { return new OTRenameProfileParams(this); }
    }
}
