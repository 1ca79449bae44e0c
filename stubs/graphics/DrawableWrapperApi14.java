package graphics;

/** Stands in for AndroidX's API 14 drawable wrapper marker. */
public interface DrawableWrapperApi14 extends WrappedDrawable {
}
