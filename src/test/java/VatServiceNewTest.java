/*
 * Integration tests run VatServiceNew against a local MySQL database by seeding tables directly,
 * installing a pool in Constants, then checking return values and resulting rows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

import com.mysql.cj.jdbc.JdbcConnection;

public class VatServiceNewTest {

	static final String URL = "jdbc:mysql://localhost:3306/vertico2014?user=root&password=CHANGE_ME&useUnicode=true&characterEncoding=cp1251&useSSL=false";

	/**
	 * Binds each value as an int to parameters 1..n in order, so values 3, 18 fill the first two
	 * placeholders.
	 */
	static ResultSet run(Connection con, String sql, int... values) throws Exception {
		PreparedStatement pStmnt = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			pStmnt.setInt(i + 1, values[i]);
		pStmnt.execute();
		return pStmnt.getResultSet();
	}

	@Test
	public void setsRateThreeToTenAndPointsEveryArticleAtIt() throws Exception {
		Connection con = DriverManager.getConnection(URL);
		// Seeds rate 3 at 18 so that a change to 10 is observable.
		run(con, "REPLACE INTO vat_rates VALUES (?, ?)", 3, 18);
		run(con, "REPLACE INTO article VALUES (?, ?), (?, ?)", 1, 1, 2, 2);
		Constants.localDatabase = new NewConnections(URL);
		VatServiceNew usn = new VatServiceNew();
		assertTrue(usn.updateVatRates());
		assertTrue(usn.updateProducts());
		// No open statements should remain on a pooled connection after both updates.
		assertEquals(0, Constants.localDatabase.getConnectionFromPool().unwrap(JdbcConnection.class).getActiveStatementCount());
		// The second column counts articles not pointing at rate 3, so zero means all of them do.
		ResultSet rs = run(con, "SELECT value, (SELECT COUNT(*) FROM article WHERE vat_rates_id <> vat_rates.id) FROM vat_rates WHERE id = ?", 3);
		rs.next();
		assertEquals(10, rs.getInt(1));
		assertEquals(0, rs.getInt(2));
	}

	@Test
	public void refusedConnectionAnswersFalse() {
		// A wrong password makes every connection attempt fail, and both methods must answer false
		// rather than throw.
		Constants.localDatabase = new NewConnections(URL.replace("CHANGE_ME", "wrong"));
		VatServiceNew usn = new VatServiceNew();
		assertFalse(usn.updateVatRates());
		assertFalse(usn.updateProducts());
	}

}
