package bundle;

/** Stands in for the media library's bundleable item. */
public interface BundleItem {

    Object toValue();
}
