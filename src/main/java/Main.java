/*
 * Stores a shared database connection source in Constants, runs the VAT rate update and then the
 * product update, and shows a dialog reporting whether both succeeded.
 */
import javax.swing.JOptionPane;

public class Main {

	public static void main(String[] args) throws Exception {
		Constants.localDatabase = new NewConnections(
				"jdbc:mysql://localhost:3306/vertico2014?user=root&password=CHANGE_ME&useUnicode=true&characterEncoding=cp1251&useSSL=false");

		VatServiceNew usn = new VatServiceNew();
		boolean success = false;
		success = usn.updateVatRates();
		// The &= operator always evaluates its right side, so products are updated even when the
		// rate update failed; success stays true only if both calls return true.
		success &= usn.updateProducts();

		if (success) {
			JOptionPane.showMessageDialog(null, "PROMENITE SE IZVRSENI!!!", "", JOptionPane.INFORMATION_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(null, "PROMENITE NE SE IZVRSENI!!!", "", JOptionPane.INFORMATION_MESSAGE);
		}

	}

}
