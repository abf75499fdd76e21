/*
 * Wraps one line of text in a bean property with a getter and setter. Teksten builds its lists
 * from these.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

public class TekstRegel {

	private String tekstRegel;

	public String getTekstRegel() {
		return tekstRegel;
	}

	public void setTekstRegel(String tekstRegel) {
		this.tekstRegel = tekstRegel;
	}

}
