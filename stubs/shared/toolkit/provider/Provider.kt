// Stand-in for the shared toolkit's provider type (not served by any registry): a source of one value.
package shared.toolkit.provider

fun interface Provider<T> {
    fun get(): T
}
