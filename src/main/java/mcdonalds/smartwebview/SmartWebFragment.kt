package mcdonalds.smartwebview

private fun String.removeLinkQuery(): String {
    return this.split("?")[0]
}
