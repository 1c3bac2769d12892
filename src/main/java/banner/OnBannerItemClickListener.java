package banner;

/** Called with the position and item of a tapped banner page. */
public interface OnBannerItemClickListener<T> {

    /**
     * position is the page's index, and item is that page's data.
     */
    void onItemClick(int position, T item);
}
