package banner;

/** Makes the page holders of a banner. */
public interface HolderCreator<T> {

    /**
     * Each holder made here serves one page of the banner.
     */
    BannerHolder<T> createHolder();
}
