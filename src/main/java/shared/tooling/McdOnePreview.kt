/*
 * Carries the five SharedPreview configurations onto any function it annotates.
 */
package shared.tooling

@SharedPreview
@Retention(AnnotationRetention.RUNTIME)
annotation class McdOnePreview
