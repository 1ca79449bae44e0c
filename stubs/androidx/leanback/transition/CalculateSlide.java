package androidx.leanback.transition;

import android.util.Property;
import android.view.View;

/** Stands in for the shrunk leanback slide calculator: the property a slide animates and its value. */
public interface CalculateSlide {

    float getHere(View view);

    Property getProperty();
}
