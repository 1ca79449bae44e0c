package bundle;

import android.os.Bundle;

/** Stands in for the media library's bundle-to-item converter. */
public interface BundleConverter {

    BundleItem fromBundle(Bundle bundle);
}
