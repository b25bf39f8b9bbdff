/*
 * Each method borrows a connection from Constants.localDatabase, runs one UPDATE in its own
 * transaction and returns true after the commit. Any exception rolls back and returns false. The
 * connection is handed back to the pool whether the method succeeds or fails.
 */
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class VatServiceNew {

	public boolean updateVatRates() {
		boolean result = false;
		Connection con = null;
		try {
			con = Constants.localDatabase.getConnectionFromPool();
			// Auto-commit is turned off so that commit and rollback decide the update's outcome.
			con.setAutoCommit(false);
			String preQueryStatement = "UPDATE vat_rates set vat_rates.value=? where vat_rates.id=?";
			PreparedStatement pStmnt = con.prepareStatement(preQueryStatement);
			try (pStmnt) {
				pStmnt.setInt(1, 10);
				pStmnt.setInt(2, 3);
				pStmnt.executeUpdate();
			}
			con.commit();
			result = true;
		} catch (Exception e) {
			if (con != null)
				try {
					System.err.print("Transaction is being rolled back");
					con.rollback();
				} catch (SQLException excep) {
					System.err.print(" " + excep);
				}
		} finally {
			Constants.localDatabase.returnConnectionToPool(con);
		}
		return result;
	}

	public boolean updateProducts() {
		boolean result = false;
		Connection con = null;
		try {
			con = Constants.localDatabase.getConnectionFromPool();
			con.setAutoCommit(false);
			// Without a WHERE clause, every row in article gets rate id 3, the row whose value
			// updateVatRates sets.
			String preQueryStatement = "UPDATE article set article.vat_rates_id=3 ";
			PreparedStatement pStmnt = con.prepareStatement(preQueryStatement);
			try (pStmnt) {
				pStmnt.executeUpdate();
			}
			con.commit();
			result = true;
		} catch (Exception e) {
			if (con != null)
				try {
					System.err.print("Transaction is being rolled back");
					con.rollback();
				} catch (SQLException excep) {
					System.err.print(" " + excep);
				}
		} finally {
			Constants.localDatabase.returnConnectionToPool(con);
		}
		return result;
	}

}
