/*
 * Turns recipient, subject and body into a mailto: string, with Uri.Builder percent-encoding
 * subject and body into the query.
 */
package com.ralnotra.presentation.reportanissue.utils

import android.net.Uri

class MailtoTextBuilderImpl : MailtoTextBuilder {
   override fun getPlatformNewLineForEmail(): String {
         return "\n"
   }

   override fun buildString(
      recipient: String,
      subject: String,
      body: String,
   ): String {
      val builder =
         Uri.Builder()
            .appendQueryParameter("subject", subject)
            .appendQueryParameter("body", body)
            .build().toString()

      // The builder output begins with "?", e.g. mailto:a@b?subject=Hi&body=...
      return "mailto:$recipient$builder"
   }
}
