package com.ralnotra.presentation.c3addbirthday

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3AddBirthdayState: TranslationComponent(), RevolverState {

    /**
     * Built once per state instance, so its text is resolved when each state is created.
     */
    val translations = Translations()

    /*
     * The state into which screen is by default.
     * */
    class Loading: C3AddBirthdayState()

    /*
     * The main state of the screen.
     * */
    data class C3AddBirthday(val dummyValue: String): C3AddBirthdayState()

    /*
     * The state shown when an error occurs.
     */
    data class GenericError(val errorState: CommonErrorState): C3AddBirthdayState()

    /**
     * This is an inner class so it can read remoteStringRepository from the TranslationComponent
     * base.
     */
    inner class Translations {
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}
