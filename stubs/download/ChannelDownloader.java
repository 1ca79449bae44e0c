package download;

/**
 * Stands in for Play services' device-token handle; the callers only hold it in an array.
 */
public final class ChannelDownloader {
}
