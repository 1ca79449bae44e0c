package support;

/** Stands in for the shrunk leanback slide target: it holds the slide calculator. */
public final class AnimationTarget {

    public final Object calculator;

    public AnimationTarget(Object calculator) {
        this.calculator = calculator;
    }
}
