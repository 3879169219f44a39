// Stand-in for a renamed internal of the picture selector (its item click listener): only what the glue code calls.
package select;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
