/*
 * Gson type token that captures List<RCOfferFilter>, so deserialization keeps the element type.
 */
package mcdonalds.dataprovider.section.deal

import com.google.gson.reflect.TypeToken

class SlideConfigsTypeToken : TypeToken<List<RCOfferFilter>>()
