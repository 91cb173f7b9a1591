package app.gmal.mop.mcd.restaurantcatalog

/**
 * Return a duplicate of this path where [from] is detached and replaced by [to]
 *
 * The path end up in a [to] container
 */
internal fun CustomizationPath.detach(from: CustomizationPath, to: CustomizationPath): CustomizationPath {
    // The prefix check is required, because subList below assumes [from]'s components lead this
    // path.
    if (!startsWith(from)) {
        throw IllegalArgumentException("Can't detach ${this.debugDescription()} from ${from.debugDescription()}")
    }

    // e.g. this = [a, b, c], from = [a, b], to = [x] gives [x, c].
    return CustomizationPath(to.components + components.subList(from.components.size, components.size))
}

internal fun Iterable<CustomizationPath>.detach(from: CustomizationPath, to: CustomizationPath) =
    filter { it.startsWith(from) }.map { it.detach(from, to) }

internal fun Map<CustomizationPath, Int>.detach(from: CustomizationPath, to: CustomizationPath) =
    filterKeys { it.startsWith(from) }.mapKeys { (key, _) -> key.detach(from, to) }
