/*
 * Holds the data of one relation as String properties for JAXB to write as XML. These cover its
 * number and type, five address lines, postcode, country, contact details, currency, open balance,
 * last payment date, processed-until date, highest reminder number, language code and two
 * salutation texts. The @XmlElement on each setter gives the element name with a DC_ prefix.
 * Nothing is computed from the invoice lines or checked here; the pairs are independent.
 */
package nl.quarara.spoolfilemanager.reporting.jaxb;

import javax.xml.bind.annotation.XmlElement;

public class FIS2000XMLRelatie
{
    /**
     * dcNummer is optional in a generated schema, while dcType at the end is required.
     */
    protected String dcNummer;
    protected String dcAdresregel1;
    protected String dcAdresregel2;
    protected String dcAdresregel3;
    protected String dcAdresregel4;
    protected String dcAdresregel5;
    protected String dcPostcode;
    protected String dcLandcode;
    protected String dcLand;
    protected String dcMailto;
    protected String dcFax;
    protected String dcUrl;
    /**
     * The field is spelled dcoBnr, while the accessors use DCOBnr and the element DC_OBnr. Only
     * the annotation decides the XML name.
     */
    protected String dcoBnr;
    protected String dcValutacode;
    protected String dcOpenstaandSaldo;
    protected String laatsteBetaaldatum;
    protected String dcBetalingenVerwerktTm;
    protected String dcHoogsteRappelnummer;
    protected String dcTaalcode;
    protected String dcAanheftekst1;
    protected String dcAanheftekst2;
    protected String dcType;

    /**
     * The property here is named DCNummer, while FIS2000XMLFactuurRegel uses DC_Nummer. Both write
     * the element DC_Nummer.
     */
    public String getDCNummer()
    {
        return dcNummer;
    }

    @XmlElement(name = "DC_Nummer")
    public void setDCNummer(String value)
    {
        this.dcNummer = value;
    }

    public String getDCAdresregel1()
    {
        return dcAdresregel1;
    }

    /**
     * The five address lines are separate required elements, and none is derived from another.
     */
    @XmlElement(name = "DC_Adresregel1", required = true)
    public void setDCAdresregel1(String value)
    {
        this.dcAdresregel1 = value;
    }

    public String getDCAdresregel2()
    {
        return dcAdresregel2;
    }

    @XmlElement(name = "DC_Adresregel2", required = true)
    public void setDCAdresregel2(String value)
    {
        this.dcAdresregel2 = value;
    }

    public String getDCAdresregel3()
    {
        return dcAdresregel3;
    }

    @XmlElement(name = "DC_Adresregel3", required = true)
    public void setDCAdresregel3(String value)
    {
        this.dcAdresregel3 = value;
    }

    public String getDCAdresregel4()
    {
        return dcAdresregel4;
    }

    @XmlElement(name = "DC_Adresregel4", required = true)
    public void setDCAdresregel4(String value)
    {
        this.dcAdresregel4 = value;
    }

    public String getDCAdresregel5()
    {
        return dcAdresregel5;
    }

    @XmlElement(name = "DC_Adresregel5", required = true)
    public void setDCAdresregel5(String value)
    {
        this.dcAdresregel5 = value;
    }

    public String getDCPostcode()
    {
        return dcPostcode;
    }

    @XmlElement(name = "DC_Postcode", required = true)
    public void setDCPostcode(String value)
    {
        this.dcPostcode = value;
    }

    public String getDCLandcode()
    {
        return dcLandcode;
    }

    @XmlElement(name = "DC_Landcode", required = true)
    public void setDCLandcode(String value)
    {
        this.dcLandcode = value;
    }

    public String getDCLand()
    {
        return dcLand;
    }

    @XmlElement(name = "DC_Land", required = true)
    public void setDCLand(String value)
    {
        this.dcLand = value;
    }

    public String getDCMailto()
    {
        return dcMailto;
    }

    /**
     * The element name uses a capital T in DC_MailTo, while the accessor spells Mailto. Changing
     * the accessor does not change the element.
     */
    @XmlElement(name = "DC_MailTo", required = true)
    public void setDCMailto(String value)
    {
        this.dcMailto = value;
    }

    public String getDCFax()
    {
        return dcFax;
    }

    @XmlElement(name = "DC_Fax", required = true)
    public void setDCFax(String value)
    {
        this.dcFax = value;
    }

    public String getDCUrl()
    {
        return dcUrl;
    }

    @XmlElement(name = "DC_Url", required = true)
    public void setDCUrl(String value)
    {
        this.dcUrl = value;
    }

    public String getDCOBnr()
    {
        return dcoBnr;
    }

    @XmlElement(name = "DC_OBnr", required = true)
    public void setDCOBnr(String value)
    {
        this.dcoBnr = value;
    }

    public String getDCValutacode()
    {
        return dcValutacode;
    }

    @XmlElement(name = "DC_Valutacode", required = true)
    public void setDCValutacode(String value)
    {
        this.dcValutacode = value;
    }

    public String getDCOpenstaandSaldo()
    {
        return dcOpenstaandSaldo;
    }

    /**
     * The open balance is stored as given text. It is not summed from FactuurSaldo values of
     * invoice lines here.
     */
    @XmlElement(name = "DC_OpenstaandSaldo")
    public void setDCOpenstaandSaldo(String value)
    {
        this.dcOpenstaandSaldo = value;
    }

    public String getLaatsteBetaaldatum()
    {
        return laatsteBetaaldatum;
    }

    /**
     * The accessor lacks the DC prefix, but the element is DC_LaatsteBetaaldatum. The same-named
     * accessor in FIS2000XMLFactuurRegel writes LaatsteBetaaldatum instead.
     */
    @XmlElement(name = "DC_LaatsteBetaaldatum", required = true)
    public void setLaatsteBetaaldatum(String value)
    {
        this.laatsteBetaaldatum = value;
    }

    public String getDCBetalingenVerwerktTm()
    {
        return dcBetalingenVerwerktTm;
    }

    @XmlElement(name = "DC_BetalingenVerwerktTm", required = true)
    public void setDCBetalingenVerwerktTm(String value)
    {
        this.dcBetalingenVerwerktTm = value;
    }

    public String getDCHoogsteRappelnummer()
    {
        return dcHoogsteRappelnummer;
    }

    /**
     * The highest reminder number is not derived from the Rappelnummer values on invoice lines,
     * and this element is optional.
     */
    @XmlElement(name = "DC_HoogsteRappelnummer")
    public void setDCHoogsteRappelnummer(String value)
    {
        this.dcHoogsteRappelnummer = value;
    }

    public String getDCTaalcode()
    {
        return dcTaalcode;
    }

    @XmlElement(name = "DC_Taalcode")
    public void setDCTaalcode(String value)
    {
        this.dcTaalcode = value;
    }

    public String getDCType()
    {
        return dcType;
    }

    @XmlElement(name = "DC_Type", required = true)
    public void setDCType(String value)
    {
        this.dcType = value;
    }

    public String getDCAanheftekst1()
    {
        return dcAanheftekst1;
    }

    /**
     * The two salutation texts are separate required elements.
     */
    @XmlElement(name = "DC_Aanheftekst1", required = true)
    public void setDCAanheftekst1(String value)
    {
        this.dcAanheftekst1 = value;
    }

    public String getDCAanheftekst2()
    {
        return dcAanheftekst2;
    }

    @XmlElement(name = "DC_Aanheftekst2", required = true)
    public void setDCAanheftekst2(String value)
    {
        this.dcAanheftekst2 = value;
    }
}
