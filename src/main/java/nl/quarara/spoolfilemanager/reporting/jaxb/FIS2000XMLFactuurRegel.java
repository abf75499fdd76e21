/*
 * Holds one invoice line as plain text values for JAXB to write out as XML, one child element per
 * property. Every value is a String stored exactly as given, so amounts, dates and day counts keep
 * whatever formatting the caller supplied, and nothing here parses, checks or totals them. Each
 * field is reached through a get/set pair whose @XmlElement names the element. The pairs share no
 * state and can be called in any order.
 */
package nl.quarara.spoolfilemanager.reporting.jaxb;

import javax.xml.bind.annotation.XmlElement;

public class FIS2000XMLFactuurRegel
{
    protected String factuurNummer;
    protected String factuurDatum;
    protected String vervalDatum;
    protected String factuurBedrag;
    protected String betaaldBedrag;
    protected String factuurSaldo;
    protected String kostenplaats;
    protected String kostendrager;
    protected String omschrijving;
    protected String dagboek;
    protected String betalingsKenmerk;
    protected String omschrijving2;
    protected String laatsteBetaaldatum;
    protected String afspraken;
    protected String referentie;
    protected String dagenOud;
    protected String dagenTelaat;
    protected String rappelnummer;
    protected String valuta;
    protected String bedrijf;
    protected String vestiging;
    protected String dcNummer;
    protected String dcType;
    protected String verrekendBedrag;
    protected String kortingBedrag1;
    protected String kortingBedrag2;
    protected String isoReferentie;

    public String getFactuurNummer()
    {
        return factuurNummer;
    }

    /**
     * The annotation sits on the setter, which JAXB accepts for a getter/setter pair, and it names
     * the element for the whole property, so getFactuurNummer needs none of its own. Without
     * required, the element is optional in a generated schema.
     */
    @XmlElement(name = "FactuurNummer")
    public void setFactuurNummer(String value)
    {
        this.factuurNummer = value;
    }

    public String getFactuurDatum()
    {
        return factuurDatum;
    }

    /**
     * required = true only marks the element as mandatory (minOccurs 1) in a generated schema. It
     * assigns no default, so a field that is never set stays null.
     */
    @XmlElement(name = "FactuurDatum", required = true)
    public void setFactuurDatum(String value)
    {
        this.factuurDatum = value;
    }

    public String getVervalDatum()
    {
        return vervalDatum;
    }

    @XmlElement(name = "VervalDatum", required = true)
    public void setVervalDatum(String value)
    {
        this.vervalDatum = value;
    }

    public String getFactuurBedrag()
    {
        return factuurBedrag;
    }

    /**
     * Amounts are kept as text. Any decimal separator, sign or rounding is whatever the caller
     * passed in.
     */
    @XmlElement(name = "FactuurBedrag")
    public void setFactuurBedrag(String value)
    {
        this.factuurBedrag = value;
    }

    public String getBetaaldBedrag()
    {
        return betaaldBedrag;
    }

    @XmlElement(name = "BetaaldBedrag")
    public void setBetaaldBedrag(String value)
    {
        this.betaaldBedrag = value;
    }

    public String getFactuurSaldo()
    {
        return factuurSaldo;
    }

    @XmlElement(name = "FactuurSaldo")
    public void setFactuurSaldo(String value)
    {
        this.factuurSaldo = value;
    }

    /**
     * The age in days is stored as given. It is not computed here from FactuurDatum or
     * VervalDatum.
     */
    public String getDagenOud()
    {
        return dagenOud;
    }

    @XmlElement(name = "DagenOud")
    public void setDagenOud(String value)
    {
        this.dagenOud = value;
    }

    public String getKostenplaats()
    {
        return kostenplaats;
    }

    @XmlElement(name = "Kostenplaats", required = true)
    public void setKostenplaats(String value)
    {
        this.kostenplaats = value;
    }

    public String getKostendrager()
    {
        return kostendrager;
    }

    @XmlElement(name = "Kostendrager", required = true)
    public void setKostendrager(String value)
    {
        this.kostendrager = value;
    }

    public String getOmschrijving()
    {
        return omschrijving;
    }

    @XmlElement(name = "Omschrijving", required = true)
    public void setOmschrijving(String value)
    {
        this.omschrijving = value;
    }

    public String getDagboek()
    {
        return dagboek;
    }

    @XmlElement(name = "Dagboek")
    public void setDagboek(String value)
    {
        this.dagboek = value;
    }

    public String getValuta()
    {
        return valuta;
    }

    @XmlElement(name = "Valuta", required = true)
    public void setValuta(String value)
    {
        this.valuta = value;
    }

    /**
     * Here the annotation is on the getter rather than the setter. JAXB treats either placement of
     * a property pair alike, so the element is still named DagenTelaat.
     */
    @XmlElement(name = "DagenTelaat")
    public String getDagenTelaat()
    {
        return dagenTelaat;
    }

    public void setDagenTelaat(String value)
    {
        this.dagenTelaat = value;
    }

    public String getRappelnummer()
    {
        return rappelnummer;
    }
    
    @XmlElement(name = "Rappelnummer", required = true)
    public void setRappelnummer(String value)
    {
        this.rappelnummer = value;
    }
    
    /**
     * The accessors spell Betalingskenmerk with a lower-case k, while the field and the element
     * use an upper-case K. The annotation decides the output, so the XML reads BetalingsKenmerk.
     */
    public String getBetalingskenmerk()
    {
        return betalingsKenmerk;
    }
    
    @XmlElement(name = "BetalingsKenmerk", required = true)
    public void setBetalingskenmerk(String value)
    {
        this.betalingsKenmerk = value;
    }

    public String getLaatsteBetaaldatum()
    {
        return laatsteBetaaldatum;
    }

    /**
     * The element is LaatsteBetaaldatum, without the DC_ prefix that FIS2000XMLRelatie uses for
     * its own last payment date. The two values are independent fields.
     */
    @XmlElement(name = "LaatsteBetaaldatum", required = true)
    public void setLaatsteBetaaldatum(String value)
    {
        this.laatsteBetaaldatum = value;
    }

    public String getAfspraken()
    {
        return afspraken;
    }

    @XmlElement(name = "Afspraken", required = true)
    public void setAfspraken(String value)
    {
        this.afspraken = value;
    }

    public String getOmschrijving2()
    {
        return omschrijving2;
    }

    @XmlElement(name = "Omschrijving2", required = true)
    public void setOmschrijving2(String value)
    {
        this.omschrijving2 = value;
    }

    public String getReferentie()
    {
        return referentie;
    }

    @XmlElement(name = "Referentie", required = true)
    public void setReferentie(String value)
    {
        this.referentie = value;
    }

    public String getBedrijf()
    {
        return bedrijf;
    }

    @XmlElement(name = "Bedrijf")
    public void setBedrijf(String value)
    {
        this.bedrijf = value;
    }

    public String getVestiging()
    {
        return vestiging;
    }

    @XmlElement(name = "Vestiging")
    public void setVestiging(String value)
    {
        this.vestiging = value;
    }

    /**
     * The underscore in getDC_Nummer and setDC_Nummer is part of the property name, and the
     * annotation gives the element name DC_Nummer. FIS2000XMLRelatie keeps its own DC_Nummer, and
     * nothing here keeps the two in step.
     */
    public String getDC_Nummer()
    {
        return dcNummer;
    }

    @XmlElement(name = "DC_Nummer")
    public void setDC_Nummer(String value)
    {
        this.dcNummer = value;
    }

    public String getDC_Type()
    {
        return dcType;
    }

    /**
     * Unlike DC_Nummer just above, this element is marked required.
     */
    @XmlElement(name = "DC_Type", required = true)
    public void setDC_Type(String value)
    {
        this.dcType = value;
    }

    public String getVerrekendBedrag()
    {
        return verrekendBedrag;
    }

    @XmlElement(name = "VerrekendBedrag", required = true)
    public void setVerrekendBedrag(String value)
    {
        this.verrekendBedrag = value;
    }

    public String getKortingBedrag1()
    {
        return kortingBedrag1;
    }

    /**
     * The two discount amounts are separate elements, each required on its own, and neither is
     * subtracted from FactuurBedrag here.
     */
    @XmlElement(name = "KortingBedrag1", required = true)
    public void setKortingBedrag1(String value)
    {
        this.kortingBedrag1 = value;
    }

    public String getKortingBedrag2()
    {
        return kortingBedrag2;
    }

    @XmlElement(name = "KortingBedrag2", required = true)
    public void setKortingBedrag2(String value)
    {
        this.kortingBedrag2 = value;
    }

    /**
     * The leading capitals make the JavaBeans property name ISOReferentie. The element name is set
     * explicitly to match.
     */
    public String getISOReferentie()
    {
        return isoReferentie;
    }

    @XmlElement(name = "ISOReferentie", required = true)
    public void setISOReferentie(String value)
    {
        this.isoReferentie = value;
    }
}
