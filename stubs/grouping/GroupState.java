package grouping;

/** Stands in for a shrunk type named only in the helper's abstract callbacks. */
public class GroupState {
}
