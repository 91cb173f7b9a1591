package com.aldabex.mobile.fortersdk.services

import android.speech.tts.SynthesisCallback
import android.speech.tts.SynthesisRequest
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeechService
import android.speech.tts.Voice
import com.ChallengeSetFactory
import com.aldabex.mobile.fortersdk.J5
import java.util.Locale
import java.util.UUID

class CaptchaTextToSpeechService : TextToSpeechService() {
    override fun onIsLanguageAvailable(lang: String?, country: String?, variant: String?): Int {
        return TextToSpeech.LANG_NOT_SUPPORTED
    }

    override fun onLoadLanguage(lang: String?, country: String?, variant: String?): Int {
        return TextToSpeech.LANG_NOT_SUPPORTED
    }

    override fun onGetLanguage(): Array<String> {
        return arrayOf("eng", "usa", "")
    }

    override fun onSynthesizeText(request: SynthesisRequest?, callback: SynthesisCallback?) {
        callback?.done()
    }

    override fun onStop() {

    }

    override fun onGetVoices(): MutableList<Voice> {
        // The stored challenge id, created once if missing, is exposed as the voice's feature set
        val challengeId = J5.b ?: J5.a(this).getValue("challenge") ?: UUID.randomUUID().toString().also {
            J5.a(this).setValue("challenge",it)
        }
        J5.b = challengeId
        return mutableListOf(Voice("Yoriichi", Locale.ROOT, Voice.QUALITY_VERY_HIGH, Voice.LATENCY_VERY_LOW, false, ChallengeSetFactory.setOf(challengeId)))
    }
}
