// Stand-in for a renamed internal of the picture selector (its item click listener): only what the glue code calls.
package listener;

public interface ItemClickListener {
    void onItemClick(int position, Object item);
}
