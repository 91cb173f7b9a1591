/*
 * Lists the inputs the partner information screen can send as a closed set of events; two carry a
 * string payload and two carry none.
 */
package com.ralnotra.presentation.partnerinformation

import com.telnevel.revolver.RevolverEvent

sealed class PartnerInformationEvent : RevolverEvent {
    
    data class ViewAppeared(val params: String) : PartnerInformationEvent()
    
    data class UrlLinkPressed(val url: String) : PartnerInformationEvent()
    
    object GotItPressed : PartnerInformationEvent() {
        
        override fun hashCode(): Int {
            return 378663533
        }
        
        /**
         * Every GotItPressed counts as equal to this one, matching the fixed hashCode so use in
         * sets or maps stays consistent.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other ->
                    {
                        true
                    }
                other !is GotItPressed ->
                    {
                        false
                    }
                else ->
                    {
                        true
                    }
            }
        
        override fun toString(): String {
            return "GotItPressed"
        }
    }
    
    object DismissPressed : PartnerInformationEvent() {
        
        override fun hashCode(): Int {
            return 979969754
        }
        
        /**
         * Same rule as GotItPressed: identity first, then a type check, so any DismissPressed is
         * equal.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other ->
                    {
                        true
                    }
                other !is DismissPressed ->
                    {
                        false
                    }
                else ->
                    {
                        true
                    }
            }
        
        /**
         * Gives the bare name for logs instead of the default class name and hash.
         */
        override fun toString(): String {
            return "DismissPressed"
        }
    }
}
