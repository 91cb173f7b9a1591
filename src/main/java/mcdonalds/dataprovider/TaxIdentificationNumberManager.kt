/*
 * Declares the contract for storing, selecting, deleting and validating tax identification
 * numbers, along with per-field flags for hiding form fields; @Keep stops code shrinking from
 * removing the interface.
 */
package mcdonalds.dataprovider

import androidx.annotation.Keep
import java.util.UUID

@Keep
public interface TaxIdentificationNumberManager {

    public fun get(): List<Tin>

    public fun get(uuid: String): Tin?

    public fun save(tin: Tin)

    public fun getSelected(): Tin?

    public fun unselectSelected()

    public fun setSelected(tin: Tin)

    public fun delete(tin: Tin)

    public fun clear()

    public fun shouldHideNumber(): Boolean

    public fun shouldHideFirstName(): Boolean

    public fun shouldHideLastName(): Boolean

    public fun shouldHideCity(): Boolean

    public fun shouldHideState(): Boolean

    public fun shouldHideStreet(): Boolean

    public fun shouldHideZipCode(): Boolean

    public fun isValid(tin: Tin): Boolean

    public fun isValid(number: String): Boolean

    /**
     * Unless given, uuid and timestamp default to a fresh random UUID and the creation time in
     * milliseconds, so two otherwise equal Tins are distinct, since data-class equality compares
     * every field.
     */
    public data class Tin(
        val uuid: String = UUID.randomUUID().toString(),
        val timestamp: Long = System.currentTimeMillis(),
        val number: String,
        val name: String? = null,
        val firstName: String?,
        val lastName: String?,
        val city: String?,
        val state: String?,
        val street: String?,
        val zipCode: String?
    )
}
