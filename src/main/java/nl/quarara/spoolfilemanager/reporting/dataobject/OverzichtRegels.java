/*
 * Holds the data for the line section of an overview: two untyped lists, one of invoice lines and
 * one of banks, plus a total and a costs amount kept as strings. The setters store the given
 * references as they are.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

import java.util.List;

public class OverzichtRegels {

	private List<?> factuurregels;
	private List<?> banken;
	private String totaal;
	private String kosten;

	public List<?> getFactuurregels() {
		return factuurregels;
	}

	public void setFactuurregels(List<?> factuurregels) {
		this.factuurregels = factuurregels;
	}

	public String getTotaal() {
		return totaal;
	}

	public void setTotaal(String totaal) {
		this.totaal = totaal;
	}

	public String getKosten() {
		return kosten;
	}

	public void setKosten(String kosten) {
		this.kosten = kosten;
	}

	public List<?> getBanken() {
		return banken;
	}

	public void setBanken(List<?> banken) {
		this.banken = banken;
	}

}
