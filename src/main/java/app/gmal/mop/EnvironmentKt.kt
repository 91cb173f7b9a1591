package app.gmal.mop

/**
 * Sets up core infrastructure of the SDK with all required and common dependencies.
 */
public fun buildEnvironment(builder: EnvironmentBuilder.() -> Unit): Environment {
    // Runs the caller's setup block first, then builds, so unset required fields fail here.
    return EnvironmentBuilder().apply(builder).build()
}
