/**
 * Holds the shared connection pool that services and tests assign and read.
 */
public class Constants {

	public static NewConnections localDatabase;

}
