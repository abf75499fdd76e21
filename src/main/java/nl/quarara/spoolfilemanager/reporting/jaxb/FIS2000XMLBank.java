package nl.quarara.spoolfilemanager.reporting.jaxb;

import javax.xml.bind.annotation.XmlElement;

/**
 * Bank details bound to the Banknummer, Valuta and Bedrag elements.
 */
public class FIS2000XMLBank {

	/**
	 * These fields are not bound directly. With no accessor type set, JAXB binds the public getter
	 * and setter pairs, taking the element names from the annotations on the setters.
	 */
	protected String banknummer;
    protected String valuta;
    protected String bedrag;

    /**
     * Gets the value of the banknummer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankNummer() {
        // Getter and setter names must stay a matching pair, because the bound property is
        // bankNummer, not the field banknummer.
        return banknummer;
    }

    /**
     * Sets the value of the banknummer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
	@XmlElement(name = "Banknummer", required = true)
    public void setBankNummer(String value) {
        this.banknummer = value;
    }

    /**
     * Gets the value of the valuta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankValuta() {
        return valuta;
    }

    /**
     * Sets the value of the valuta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
	@XmlElement(name = "Valuta", required = true)
    public void setBankValuta(String value) {
        this.valuta = value;
    }

    /**
     * Gets the value of the bedrag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankBedrag() {
        return bedrag;
    }

    /**
     * Sets the value of the bedrag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
	@XmlElement(name = "Bedrag", required = true)
    public void setBankBedrag(String value) {
        this.bedrag = value;
    }

}
