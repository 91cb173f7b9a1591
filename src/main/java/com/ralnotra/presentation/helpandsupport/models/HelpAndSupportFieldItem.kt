/*
 * Converts help-and-support entries from the service repository into presentation items. Both from
 * overloads take a source model and run its title through translateDynamicKeys. They copy image
 * unchanged and carry url over as link. A field item and a report config therefore end up in the
 * same shape.
 */
package com.ralnotra.presentation.helpandsupport.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.service.models.HelpAndSupportReportConfig

data class HelpAndSupportFieldItem(
    val title: String,
    val image: String?,
    val link: String
) {
    companion object  {
        /**
         * The parameter type is fully qualified because the repository model has the same simple
         * name as this class.
         */
        fun from(
            item: com.ralnotra.repository.service.models.HelpAndSupportFieldItem,
            remoteStringRepository: RemoteStringRepository
        ) : HelpAndSupportFieldItem {
            return HelpAndSupportFieldItem(
                title = remoteStringRepository.translateDynamicKeys(item.title),
                image = item.image,
                link = item.url
            )
        }

        fun from(
            item: HelpAndSupportReportConfig,
            remoteStringRepository: RemoteStringRepository
        ) : HelpAndSupportFieldItem {
            return HelpAndSupportFieldItem(
                title = remoteStringRepository.translateDynamicKeys(item.title),
                image = item.image,
                link = item.url
            )
        }
    }
}
