package formats;

/** Only a type: a null of it picks one of the channel loader's constructors. */
public final class MessageFormat {

    private MessageFormat() {}
}
