/*
 * Collects the document-level values of one report as String properties for JAXB to write as XML.
 * These cover company and branch codes, document type and user, creation date and time, company
 * name, address, phone and two bank accounts, mail sender and subject, and a group of Txt_ caption
 * texts. Each field has a get/set pair, and the @XmlElement on the setter fixes the element name.
 * No value is derived from another or validated, and the pairs can be set in any order.
 */
package nl.quarara.spoolfilemanager.reporting.jaxb;

import javax.xml.bind.annotation.XmlElement;

public class FIS2000XMLHeader
{
    /**
     * Bedrijf and Vestiging are declared first, but their accessors are at the end of the class,
     * and neither element is marked required. FIS2000XMLFactuurRegel carries its own separate
     * copies of both.
     */
    protected String bedrijf;
    protected String vestiging;
    /**
     * documenttype and docType are two independent properties written as the elements Documenttype
     * and DocType. Setting one never fills the other.
     */
    protected String documenttype;
    protected String gebruiker;
    protected String docType;
    /**
     * Date and time are separate strings. Nothing here formats them or combines them.
     */
    protected String aanmaakdatum;
    protected String aanmaaktijd;
    protected String beoordelingsdatum;
    protected String bedrijfsnaam;
    protected String bedrijfsadresregel1;
    protected String bedrijfsadresregel2;
    protected String bedrijfsadresregel3;
    protected String bedrijfstelefoon;
    /**
     * Bank 1 and bank 2 each have a name and a number field, and all four elements are marked
     * required in a generated schema.
     */
    protected String betalenBank1Naam;
    protected String betalenBank1Nr;
    protected String betalenBank2Naam;
    protected String betalenBank2Nr;
    protected String formulierNaam;
    protected String mailfrom;
    protected String mailsubject;
    /**
     * The Txt_ fields hold caption texts. The mapping from camelCase field names such as
     * txtDCNummer to element names such as Txt_DC_Nummer exists only in the setter annotations, so
     * it must be kept there when renaming.
     */
    protected String txtBetalenVia;
    protected String txtBeoordelingsdatum;
    protected String txtDCNummer;
    protected String txtDCLaatsteBetaalDatum;
    protected String txtDCBetalingenVerwerktTm;
    protected String txtTotaalFacturenBedrag;
    protected String txtKosten;
    protected String txtTotaalBedrag;
    /**
     * specificatie is the optional element Specificatie, while its caption txtSpecificatie below
     * is marked required. The two are set independently.
     */
    protected String specificatie;
    protected String txtSpecificatie;
    protected String txtDCBank;

    public String getDocumenttype()
    {
        return documenttype;
    }

    /**
     * Each required = true in this class affects only a generated schema. A property that is never
     * set keeps its null value.
     */
    @XmlElement(name = "Documenttype", required = true)
    public void setDocumenttype(String value)
    {
        this.documenttype = value;
    }

    public String getGebruiker()
    {
        return gebruiker;
    }

    @XmlElement(name = "Gebruiker", required = true)
    public void setGebruiker(String value)
    {
        this.gebruiker = value;
    }

    public String getDocType()
    {
        return docType;
    }

    @XmlElement(name = "DocType", required = true)
    public void setDocType(String value)
    {
        this.docType = value;
    }

    public String getAanmaakdatum()
    {
        return aanmaakdatum;
    }

    @XmlElement(name = "Aanmaakdatum", required = true)
    public void setAanmaakdatum(String value)
    {
        this.aanmaakdatum = value;
    }

    public String getAanmaaktijd()
    {
        return aanmaaktijd;
    }

    @XmlElement(name = "Aanmaaktijd", required = true)
    public void setAanmaaktijd(String value)
    {
        this.aanmaaktijd = value;
    }

    public String getBeoordelingsdatum()
    {
        return beoordelingsdatum;
    }

    @XmlElement(name = "Beoordelingsdatum", required = true)
    public void setBeoordelingsdatum(String value)
    {
        this.beoordelingsdatum = value;
    }

    public String getBedrijfsnaam()
    {
        return bedrijfsnaam;
    }

    @XmlElement(name = "Bedrijfsnaam", required = true)
    public void setBedrijfsnaam(String value)
    {
        this.bedrijfsnaam = value;
    }

    public String getBedrijfsadresregel1()
    {
        return bedrijfsadresregel1;
    }

    @XmlElement(name = "Bedrijfsadresregel1", required = true)
    public void setBedrijfsadresregel1(String value)
    {
        this.bedrijfsadresregel1 = value;
    }

    public String getBedrijfsadresregel2()
    {
        return bedrijfsadresregel2;
    }

    @XmlElement(name = "Bedrijfsadresregel2", required = true)
    public void setBedrijfsadresregel2(String value)
    {
        this.bedrijfsadresregel2 = value;
    }

    public String getBedrijfsadresregel3()
    {
        return bedrijfsadresregel3;
    }

    @XmlElement(name = "Bedrijfsadresregel3", required = true)
    public void setBedrijfsadresregel3(String value)
    {
        this.bedrijfsadresregel3 = value;
    }

    public String getBedrijfstelefoon()
    {
        return bedrijfstelefoon;
    }

    @XmlElement(name = "Bedrijfstelefoon", required = true)
    public void setBedrijfstelefoon(String value)
    {
        this.bedrijfstelefoon = value;
    }

    public String getBetalenBank1Naam()
    {
        return betalenBank1Naam;
    }

    @XmlElement(name = "BetalenBank1Naam", required = true)
    public void setBetalenBank1Naam(String value)
    {
        this.betalenBank1Naam = value;
    }

    public String getBetalenBank1Nr()
    {
        return betalenBank1Nr;
    }

    @XmlElement(name = "BetalenBank1Nr", required = true)
    public void setBetalenBank1Nr(String value)
    {
        this.betalenBank1Nr = value;
    }

    public String getBetalenBank2Naam()
    {
        return betalenBank2Naam;
    }

    @XmlElement(name = "BetalenBank2Naam", required = true)
    public void setBetalenBank2Naam(String value)
    {
        this.betalenBank2Naam = value;
    }

    public String getBetalenBank2Nr()
    {
        return betalenBank2Nr;
    }

    @XmlElement(name = "BetalenBank2Nr", required = true)
    public void setBetalenBank2Nr(String value)
    {
        this.betalenBank2Nr = value;
    }

    public String getFormulierNaam()
    {
        return formulierNaam;
    }

    @XmlElement(name = "FormulierNaam", required = true)
    public void setFormulierNaam(String value)
    {
        this.formulierNaam = value;
    }

    public String getMailfrom()
    {
        return mailfrom;
    }

    /**
     * The sender address and subject are stored as plain text. Nothing here checks their format.
     */
    @XmlElement(name = "Mailfrom", required = true)
    public void setMailfrom(String value)
    {
        this.mailfrom = value;
    }

    public String getMailsubject()
    {
        return mailsubject;
    }

    @XmlElement(name = "Mailsubject", required = true)
    public void setMailsubject(String value)
    {
        this.mailsubject = value;
    }

    public String getTxtBetalenVia()
    {
        return txtBetalenVia;
    }

    /**
     * The element name adds the Txt_ prefix and keeps the camel case of BetalenVia.
     */
    @XmlElement(name = "Txt_BetalenVia", required = true)
    public void setTxtBetalenVia(String value)
    {
        this.txtBetalenVia = value;
    }

    public String getTxtBeoordelingsdatum()
    {
        return txtBeoordelingsdatum;
    }

    @XmlElement(name = "Txt_Beoordelingsdatum", required = true)
    public void setTxtBeoordelingsdatum(String value)
    {
        this.txtBeoordelingsdatum = value;
    }

    public String getTxtDCNummer()
    {
        return txtDCNummer;
    }

    /**
     * The underscore between DC and Nummer appears only in the element name, not in the accessor
     * name.
     */
    @XmlElement(name = "Txt_DC_Nummer", required = true)
    public void setTxtDCNummer(String value)
    {
        this.txtDCNummer = value;
    }

    public String getTxtDCLaatsteBetaalDatum()
    {
        return txtDCLaatsteBetaalDatum;
    }

    @XmlElement(name = "Txt_DC_LaatsteBetaalDatum", required = true)
    public void setTxtDCLaatsteBetaalDatum(String value)
    {
        this.txtDCLaatsteBetaalDatum = value;
    }

    public String getTxtDCBetalingenVerwerktTm()
    {
        return txtDCBetalingenVerwerktTm;
    }

    @XmlElement(name = "Txt_DC_BetalingenVerwerktTm", required = true)
    public void setTxtDCBetalingenVerwerktTm(String value)
    {
        this.txtDCBetalingenVerwerktTm = value;
    }

    public String getTxtTotaalFacturenBedrag()
    {
        return txtTotaalFacturenBedrag;
    }

    @XmlElement(name = "Txt_TotaalFacturenBedrag", required = true)
    public void setTxtTotaalFacturenBedrag(String value)
    {
        this.txtTotaalFacturenBedrag = value;
    }

    public String getTxtKosten()
    {
        return txtKosten;
    }

    @XmlElement(name = "Txt_Kosten", required = true)
    public void setTxtKosten(String value)
    {
        this.txtKosten = value;
    }

    public String getTxtTotaalBedrag()
    {
        return txtTotaalBedrag;
    }

    @XmlElement(name = "Txt_TotaalBedrag", required = true)
    public void setTxtTotaalBedrag(String value)
    {
        this.txtTotaalBedrag = value;
    }

    public String getSpecificatie()
    {
        return specificatie;
    }

    /**
     * This is one of the few header elements without required, so a generated schema treats it as
     * optional.
     */
    @XmlElement(name = "Specificatie")
    public void setSpecificatie(String value)
    {
        this.specificatie = value;
    }

    public String getTxtSpecificatie()
    {
        return txtSpecificatie;
    }

    @XmlElement(name = "Txt_Specificatie", required = true)
    public void setTxtSpecificatie(String value)
    {
        this.txtSpecificatie = value;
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

    public String getTxtDCBank()
    {
        return txtDCBank;
    }

    /**
     * Unlike the other Txt_ setters, this one is not marked required.
     */
    @XmlElement(name = "Txt_DC_Bank")
    public void setTxtDCBank(String txtDCBank)
    {
        // The parameter has the same name as the field, so this. is needed. Without it the
        // parameter would be assigned to itself and the field would stay null.
        this.txtDCBank = txtDCBank;
    }
}
