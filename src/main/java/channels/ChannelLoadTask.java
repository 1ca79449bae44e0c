package channels;

/** Only a type: a null of it picks one of LoadTask's constructors. */
public final class ChannelLoadTask {

    private ChannelLoadTask() {}
}
