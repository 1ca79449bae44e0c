package graphics;

/** Stands in for AndroidX's wrapped-drawable marker. */
public interface WrappedDrawable {
}
