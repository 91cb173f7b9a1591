/*
 * Marker type shared by recycler row models; it declares no members.
 */
package mcdonalds.core.widget.recycler.model;

public interface RecyclerViewModel {
}
