/*
 * Fetches deep links from a MEDS base URL by long link or short code.
 */
package com.ralnotra.repository.meds.datasources

interface MEDSDataSource {

    suspend fun getQuavaZaLinkFromLongCode(baseUrl: String, longLink: String): String?
    suspend fun getQuavazaLinkFromShortCode(baseUrl: String, shortLinkWithQueryParams: String): String?
}
