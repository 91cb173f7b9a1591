package shared.utils

fun String.simplifyMethodName(): String {
    // A hyphen, its letters or digits and one following character become a space: "a-b2c.d" gives
    // "a d".
    val regex = "\\-[A-Za-z\\d]+.".toRegex()
    return this.replace(regex, " ")
}

// The same, called with the name as its argument.
@JvmName("simplifyMethodNameOf")
fun simplifyMethodName(name: String): String = name.simplifyMethodName()
