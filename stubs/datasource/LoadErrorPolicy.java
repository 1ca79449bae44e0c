/* Stand-in for ExoPlayer (DefaultLoadErrorHandlingPolicy). */
package datasource;

public class LoadErrorPolicy {}
