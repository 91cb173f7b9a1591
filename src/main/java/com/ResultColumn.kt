/*
 * Value holder pairing a column name with an index, compared and hashed by both fields.
 */
package com

public class ResultColumn(
  name: String,
  index: Int,
) {
  public val name: String

  public val index: Int

  init {
    this.name = name
    this.index = index
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResultColumn) return false
    if (this.name != other.name) return false
    if (this.index != other.index) return false
    return true
  }

  public override fun hashCode(): Int {
    // Example: name "a" (hash 97) with index 2 gives 31 * 97 + 2 = 3009.
    var result = name.hashCode()
    result = 31 * result + index.hashCode()
    return result
  }

  public override fun toString(): String {
    var result = StringBuilder()
    // Output looks like ResultColumn(name=a, index=2).
    result.append("ResultColumn(")
    result.append("name=")
    result.append(this.name)
    result.append(", ")
    result.append("index=")
    result.append(this.index)
    result.append(")")
    return result.toString()
  }
}
