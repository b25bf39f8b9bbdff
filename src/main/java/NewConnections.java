/*
 * Hands out JDBC connections for one URL, reusing returned ones before opening new ones through
 * DriverManager.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewConnections {

	private final String url;
	private final List<Connection> pool = new ArrayList<Connection>();

	public NewConnections(String url) {
		this.url = url;
	}

	public Connection getConnectionFromPool() throws SQLException {
		if (pool.isEmpty())
			return DriverManager.getConnection(url);
		// Takes from the end, so the most recently returned connection is reused first.
		return pool.remove(pool.size() - 1);
	}

	public void returnConnectionToPool(Connection con) {
		if (con != null)
			pool.add(con);
	}

}
