/* Stand-in for ExoPlayer (DataSource.Factory). */
package datasource;

public interface DataLoader {}
