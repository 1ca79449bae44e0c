package frames;

/** Stands in for a shrunk animation library type that the slide calculator's abstract methods name. */
public class AnimationFrame {
}
