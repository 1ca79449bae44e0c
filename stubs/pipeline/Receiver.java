package pipeline;

/** Stands in for a shrunk type the emitter hands its work to. */
public class Receiver {
}
