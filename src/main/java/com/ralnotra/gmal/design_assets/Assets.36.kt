package com.ralnotra.gmal.design_assets

// Holds the Rewards, SocialMediaPack and Status asset groups, each an interface with
// singleton objects that expose a drawable resource and its name.
public class Assets {
    /**
     * Not sealed, so a when over Rewards needs an else branch; the same holds for SocialMediaPack
     * and Status.
     */
    public interface Rewards : Asset {
        /**
         * As a data object, toString() returns "IcRewardDefault16", not name, so read name when
         * the resource name is wanted.
         */
        public data object IcRewardDefault16 : Rewards {
            /**
             * R.drawable values are generated at build time and can differ between builds, so
             * name, a fixed literal, is the value to store or compare across runs.
             */
            override val resourceId: Int = R.drawable.ic_reward_default_16

            /**
             * Each name equals its drawable file name: renaming the drawable breaks the resourceId
             * line at compile time, but this string must be changed by hand.
             */
            override val name: String = "ic_reward_default_16"
        }

        public data object IcRewardLocked16 : Rewards {
            override val resourceId: Int = R.drawable.ic_reward_locked_16

            override val name: String = "ic_reward_locked_16"
        }

        public data object IcRewardReturnedUnburned16 : Rewards {
            override val resourceId: Int = R.drawable.ic_reward_returned_unburned_16

            override val name: String = "ic_reward_returned_unburned_16"
        }

        public data object IcRewardUnavailable16Unavailable : Rewards {
            override val resourceId: Int = R.drawable.ic_reward_unavailable_16_unavailable

            override val name: String = "ic_reward_unavailable_16_unavailable"
        }
    }

    public interface SocialMediaPack : Asset {
        public data object IcSocialMediaFacebook32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_facebook_32

            override val name: String = "ic_social_media_facebook_32"
        }

        public data object IcSocialMediaInstagram32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_instagram_32

            override val name: String = "ic_social_media_instagram_32"
        }

        public data object IcSocialMediaLinkedin32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_linkedin_32

            override val name: String = "ic_social_media_linkedin_32"
        }

        public data object IcSocialMediaSnapchat32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_snapchat_32

            override val name: String = "ic_social_media_snapchat_32"
        }

        public data object IcSocialMediaTiktok32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_tiktok_32

            override val name: String = "ic_social_media_tiktok_32"
        }

        public data object IcSocialMediaWhatsapp32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_whatsapp_32

            override val name: String = "ic_social_media_whatsapp_32"
        }

        public data object IcSocialMediaX32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_x_32

            override val name: String = "ic_social_media_x_32"
        }

        public data object IcSocialMediaYoutube32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_youtube_32

            override val name: String = "ic_social_media_youtube_32"
        }
    }

    public interface Status : Asset {
        public data object IcChevronRight : Status {
            override val resourceId: Int = R.drawable.ic_chevron_right

            override val name: String = "ic_chevron_right"
        }

        public data object IcStatusAlert12 : Status {
            override val resourceId: Int = R.drawable.ic_status_alert_12

            override val name: String = "ic_status_alert_12"
        }
    }
}
