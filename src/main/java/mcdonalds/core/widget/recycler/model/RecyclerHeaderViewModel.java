/*
 * Marker type for header rows in recycler lists; it adds no members.
 */
package mcdonalds.core.widget.recycler.model;

public interface RecyclerHeaderViewModel extends RecyclerViewModel {
}
