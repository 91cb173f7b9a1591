/*
 * Maps repository tutorial slides into presentation slides, translating each title, text and link
 * text through the RemoteStringRepository while passing the image and URL through unchanged. Every
 * slide gets the same image description phrase.
 */
@file:JvmName("RegistrationTutorialSlideKt")

package com.ralnotra.presentation.registrationtutorial.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.UrlLink
import com.ralnotra.repository.account.models.AccountRegistrationTutorialSlide

/**
 * Returns a new list of the same size and order as the input, so an empty list gives an empty
 * list.
 */
fun List<AccountRegistrationTutorialSlide>.toRegistrationTutorial(remoteStringRepository: RemoteStringRepository) =
  map {
    RegistrationTutorialSlide(
      image = it.image,
      title = remoteStringRepository.translateDynamicKeys(it.title),
      text = remoteStringRepository.translateDynamicKeys(it.text),
      imageAccessibilityString = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_TUTORIAL_MY_M_IMAGE_DESCRIPTION),
      links = it.links.map { link ->
        // Links with blank text get no accessibility label
        UrlLink(remoteStringRepository.translateDynamicKeys(link.text),
          if (link.text.isBlank()) null else remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL),
          link.url)
      }
    )
  }
