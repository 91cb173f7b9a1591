package com.ralnotra.gmal.design_assets

class Assets {
    /**
     * Each member pairs a drawable with a name that spells that drawable's resource entry exactly,
     * as in R.drawable.im_sq_s_tipping and "im_sq_s_tipping". When adding or renaming an entry,
     * keep both in step.
     */
    interface IlllusrationsSquareSmall : Asset {
        /**
         * As a data object, its toString() returns "ImSqSPlaceholder". That is the Kotlin object
         * name, not the name property "im_sq_s_placeholder".
         */
        data object ImSqSPlaceholder : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_placeholder
            override val name = "im_sq_s_placeholder"
        }
        /**
         * Only placeholder, QR code, staff and table service have an Inactive counterpart. Code
         * picking a variant by state cannot assume every entry has one.
         */
        data object ImSqSPlaceholderInactive : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_placeholder_inactive
            override val name = "im_sq_s_placeholder_inactive"
        }
        data object ImSqSQrCode : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_qr_code
            override val name = "im_sq_s_qr_code"
        }
        data object ImSqSQrCodeInactive : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_qr_code_inactive
            override val name = "im_sq_s_qr_code_inactive"
        }
        data object ImSqSRateBad : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_rate_bad
            override val name = "im_sq_s_rate_bad"
        }
        data object ImSqSRateGood : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_rate_good
            override val name = "im_sq_s_rate_good"
        }
        data object ImSqSRestaurant : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_restaurant
            override val name = "im_sq_s_restaurant"
        }
        data object ImSqSRoadsign : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_roadsign
            override val name = "im_sq_s_roadsign"
        }
        data object ImSqSSpeaker : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_speaker
            override val name = "im_sq_s_speaker"
        }
        data object ImSqSStaff : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_staff
            override val name = "im_sq_s_staff"
        }
        data object ImSqSStaffInactive : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_staff_inactive
            override val name = "im_sq_s_staff_inactive"
        }
        data object ImSqSTableService : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_table_service
            override val name = "im_sq_s_table_service"
        }
        data object ImSqSTableServiceInactive : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_table_service_inactive
            override val name = "im_sq_s_table_service_inactive"
        }
        /**
         * Entries are kept in alphabetical order of name.
         */
        data object ImSqSTipping : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_tipping
            override val name = "im_sq_s_tipping"
        }
    }
}
