package com.ralnotra.gmal.design_assets

class Assets {
    /**
     * Each member is a singleton data object, so equality is identity, and toString gives the
     * object's own name (e.g. "ImSqMNoRewards"), not the name property.
     */
    interface IllustrationsSquareMedium : Asset {
        data object ImSqMNoRewards : IllustrationsSquareMedium {
            /**
             * The id is read once, when the object is first used, and the getter below only
             * returns it. Each entry points at its own drawable.
             */
            private val drawableResId = R.drawable.im_sq_m_no_rewards
            /**
             * This string always equals the drawable's resource entry name. When adding or
             * renaming an entry, keep the two in step so the name and the id refer to the same
             * image.
             */
            override val name: String
                get() = "im_sq_m_no_rewards"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMNotifications : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_notifications
            override val name: String
                get() = "im_sq_m_notifications"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPlaceholder : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_placeholder
            override val name: String
                get() = "im_sq_m_placeholder"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPodCurbside : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_curbside
            override val name: String
                get() = "im_sq_m_pod_curbside"
            override val resourceId: Int
                get() = drawableResId
        }

        /**
         * Several illustrations come in a plain and a "Current" form, each a separate object with
         * its own drawable. Pick the one that matches the state being shown.
         */
        data object ImSqMPodCurbsideCurrent : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_curbside_current
            override val name: String
                get() = "im_sq_m_pod_curbside_current"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPodCurbsideSe : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_curbside_se
            override val name: String
                get() = "im_sq_m_pod_curbside_se"
            override val resourceId: Int
                get() = drawableResId
        }

        /**
         * The disabled form is a separate drawable, not a tint or alpha applied to
         * ImSqMPodCurbsideSe.
         */
        data object ImSqMPodCurbsideSeDisabled : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_curbside_se_disabled
            override val name: String
                get() = "im_sq_m_pod_curbside_se_disabled"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPodDriveThruSpeaker : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_drive_thru_speaker
            override val name: String
                get() = "im_sq_m_pod_drive_thru_speaker"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPodDriveThruSpeakerCurrent : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_drive_thru_speaker_current
            override val name: String
                get() = "im_sq_m_pod_drive_thru_speaker_current"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPodFrontCounter : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_front_counter
            override val name: String
                get() = "im_sq_m_pod_front_counter"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPodFrontCounterCurrent : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_front_counter_current
            override val name: String
                get() = "im_sq_m_pod_front_counter_current"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPodTableService : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_table_service
            override val name: String
                get() = "im_sq_m_pod_table_service"
            override val resourceId: Int
                get() = drawableResId
        }

        data object ImSqMPodTableServiceCurrent : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_table_service_current
            override val name: String
                get() = "im_sq_m_pod_table_service_current"
            override val resourceId: Int
                get() = drawableResId
        }

    }

}
