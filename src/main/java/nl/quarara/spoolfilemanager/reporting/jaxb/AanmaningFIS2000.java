package nl.quarara.spoolfilemanager.reporting.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Bericht"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bericht"
})
@XmlRootElement(name = "Aanmaning_FIS2000")
public class AanmaningFIS2000 {

    // Marked required, but JAXB does not reject a missing Bericht when unmarshalling without a
    // schema set, so getBericht can still return null and code walking down to Document must allow
    // for that.
    @XmlElement(name = "Bericht", required = true)
    protected AanmaningFIS2000.Bericht bericht;
    // With no name given, the attribute name is taken from the field, so the XML attribute is
    // "version" and renaming the field renames the attribute.
    @XmlAttribute
    protected String version;

    /**
     * Gets the value of the bericht property.
     * 
     * @return
     *     possible object is
     *     {@link AanmaningFIS2000.Bericht }
     *     
     */
    public AanmaningFIS2000.Bericht getBericht() {
        return bericht;
    }

    /**
     * Sets the value of the bericht property.
     * 
     * @param value
     *     allowed object is
     *     {@link AanmaningFIS2000.Bericht }
     *     
     */
    public void setBericht(AanmaningFIS2000.Bericht value) {
        this.bericht = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}Header"/>
     *         &lt;element ref="{}Data"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "header",
        "data"
    })
    public static class Bericht {

        // Header is written before Data as fixed by propOrder. The propOrder entries name these
        // fields, so a field rename must be repeated there or creating the JAXB context fails.
        @XmlElement(name = "Header", required = true)
        protected AanmaningFIS2000.Bericht.Header header;
        @XmlElement(name = "Data", required = true)
        protected AanmaningFIS2000.Bericht.Data data;

        /**
         * Gets the value of the header property.
         * 
         * @return
         *     possible object is
         *     {@link AanmaningFIS2000.Bericht.Header }
         *     
         */
        public AanmaningFIS2000.Bericht.Header getHeader() {
            return header;
        }

        /**
         * Sets the value of the header property.
         * 
         * @param value
         *     allowed object is
         *     {@link AanmaningFIS2000.Bericht.Header }
         *     
         */
        public void setHeader(AanmaningFIS2000.Bericht.Header value) {
            this.header = value;
        }

        /**
         * Gets the value of the data property.
         * 
         * @return
         *     possible object is
         *     {@link AanmaningFIS2000.Bericht.Data }
         *     
         */
        public AanmaningFIS2000.Bericht.Data getData() {
            return data;
        }

        /**
         * Sets the value of the data property.
         * 
         * @param value
         *     allowed object is
         *     {@link AanmaningFIS2000.Bericht.Data }
         *     
         */
        public void setData(AanmaningFIS2000.Bericht.Data value) {
            this.data = value;
        }


        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}Document"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "document"
        })
        public static class Data {

            // Exactly one Document per message, and this is the object RegelsFactory takes as
            // input for an Aanmaning.
            @XmlElement(name = "Document", required = true)
            protected AanmaningFIS2000.Bericht.Data.Document document;

            /**
             * Gets the value of the document property.
             * 
             * @return
             *     possible object is
             *     {@link AanmaningFIS2000.Bericht.Data.Document }
             *     
             */
            public AanmaningFIS2000.Bericht.Data.Document getDocument() {
                return document;
            }

            /**
             * Sets the value of the document property.
             * 
             * @param value
             *     allowed object is
             *     {@link AanmaningFIS2000.Bericht.Data.Document }
             *     
             */
            public void setDocument(AanmaningFIS2000.Bericht.Data.Document value) {
                this.document = value;
            }


            /**
             * <p>
             * Java class for anonymous complex type.
             * 
             * <p>
             * The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}DC_Gegevens"/>
             *         &lt;element ref="{}Aanheftekst"/>
             *         &lt;element ref="{}DetailRegels"/>
             *         &lt;element ref="{}KostenRegel"/>
             *         &lt;element ref="{}KostenInterface" maxOccurs="unbounded" minOccurs="0"/>
             *         &lt;element ref="{}TotaalRegel"/>
             *         &lt;element ref="{}Sluittekst"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "dcGegevens",
                "aanheftekst",
                "detailRegels",
                "kostenRegel",
                "kostenInterface",
                "totaalRegel",
                "sluittekst"
            })
            public static class Document {

                // The XML names carry underscores and capitals while the fields do not. The
                // mapping rests only on these annotation names, so a field can be renamed as long
                // as propOrder follows.
                @XmlElement(name = "DC_Gegevens", required = true)
                protected AanmaningFIS2000 .Bericht.Data.Document.DCGegevens dcGegevens;
                @XmlElement(name = "Aanheftekst", required = true)
                protected AanmaningFIS2000 .Bericht.Data.Document.Aanheftekst aanheftekst;
                // RegelsFactory dereferences DetailRegels without a null check, so an absent
                // element fails there, while an empty one just yields no lines.
                @XmlElement(name = "DetailRegels", required = true)
                protected AanmaningFIS2000 .Bericht.Data.Document.DetailRegels detailRegels;
                // Marked required, yet RegelsFactory checks for null before reading kosten,
                // because a document without KostenRegel still unmarshals.
                @XmlElement(name = "KostenRegel", required = true)
                protected AanmaningFIS2000 .Bericht.Data.Document.KostenRegel kostenRegel;
                // Optional and repeatable, so there can be zero or more KostenInterface elements,
                // kept in document order between KostenRegel and TotaalRegel.
                @XmlElement(name = "KostenInterface")
                protected List<AanmaningFIS2000 .Bericht.Data.Document.KostenInterface> kostenInterface;
                // RegelsFactory reads TotaalRegel without a null check, so a document lacking it
                // fails there with a NullPointerException.
                @XmlElement(name = "TotaalRegel", required = true)
                protected AanmaningFIS2000 .Bericht.Data.Document.TotaalRegel totaalRegel;
                @XmlElement(name = "Sluittekst", required = true)
                protected AanmaningFIS2000 .Bericht.Data.Document.Sluittekst sluittekst;

                /**
                 * Gets the value of the dcGegevens property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.DCGegevens }
                 *     
                 */
                public AanmaningFIS2000 .Bericht.Data.Document.DCGegevens getDCGegevens() {
                    return dcGegevens;
                }

                /**
                 * Sets the value of the dcGegevens property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.DCGegevens }
                 *     
                 */
                public void setDCGegevens(AanmaningFIS2000 .Bericht.Data.Document.DCGegevens value) {
                    this.dcGegevens = value;
                }

                /**
                 * Gets the value of the aanheftekst property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.Aanheftekst }
                 *     
                 */
                public AanmaningFIS2000 .Bericht.Data.Document.Aanheftekst getAanheftekst() {
                    return aanheftekst;
                }

                /**
                 * Sets the value of the aanheftekst property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.Aanheftekst }
                 *     
                 */
                public void setAanheftekst(AanmaningFIS2000 .Bericht.Data.Document.Aanheftekst value) {
                    this.aanheftekst = value;
                }

                /**
                 * Gets the value of the detailRegels property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.DetailRegels }
                 *     
                 */
                public AanmaningFIS2000 .Bericht.Data.Document.DetailRegels getDetailRegels() {
                    return detailRegels;
                }

                /**
                 * Sets the value of the detailRegels property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.DetailRegels }
                 *     
                 */
                public void setDetailRegels(AanmaningFIS2000 .Bericht.Data.Document.DetailRegels value) {
                    this.detailRegels = value;
                }

                /**
                 * Gets the value of the kostenRegel property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.KostenRegel }
                 *     
                 */
                public AanmaningFIS2000 .Bericht.Data.Document.KostenRegel getKostenRegel() {
                    return kostenRegel;
                }

                /**
                 * Sets the value of the kostenRegel property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.KostenRegel }
                 *     
                 */
                public void setKostenRegel(AanmaningFIS2000 .Bericht.Data.Document.KostenRegel value) {
                    this.kostenRegel = value;
                }

                /**
                 * Gets the value of the kostenInterface property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
                 * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
                 * for the kostenInterface property.
                 * 
                 * <p>
                 * For example, to add a new item, do as follows:
                 * 
                 * <pre>
                 * getKostenInterface().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link AanmaningFIS2000 .Bericht.Data.Document.KostenInterface }
                 * 
                 * 
                 */
                public List<AanmaningFIS2000 .Bericht.Data.Document.KostenInterface> getKostenInterface() {
                    // Created on first access so the getter never returns null. Calling it on a
                    // document without KostenInterface leaves an empty list in the field, which
                    // marshals as no elements.
                    if (kostenInterface == null) {
                        kostenInterface = new ArrayList<AanmaningFIS2000 .Bericht.Data.Document.KostenInterface>();
                    }
                    return this.kostenInterface;
                }

                /**
                 * Gets the value of the totaalRegel property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.TotaalRegel }
                 *     
                 */
                public AanmaningFIS2000 .Bericht.Data.Document.TotaalRegel getTotaalRegel() {
                    return totaalRegel;
                }

                /**
                 * Sets the value of the totaalRegel property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.TotaalRegel }
                 *     
                 */
                public void setTotaalRegel(AanmaningFIS2000 .Bericht.Data.Document.TotaalRegel value) {
                    this.totaalRegel = value;
                }

                /**
                 * Gets the value of the sluittekst property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.Sluittekst }
                 *     
                 */
                public AanmaningFIS2000 .Bericht.Data.Document.Sluittekst getSluittekst() {
                    return sluittekst;
                }

                /**
                 * Sets the value of the sluittekst property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link AanmaningFIS2000 .Bericht.Data.Document.Sluittekst }
                 *     
                 */
                public void setSluittekst(AanmaningFIS2000 .Bericht.Data.Document.Sluittekst value) {
                    this.sluittekst = value;
                }


                // Holds no members of its own; all content comes from FIS2000XMLTekst, whose
                // getAanhefRegel list TekstenFactory reads.
                public static class Aanheftekst extends FIS2000XMLTekst {

                }


                // Holds no fields of its own; the DC_Gegevens content is whatever
                // FIS2000XMLRelatie binds.
                public static class DCGegevens extends FIS2000XMLRelatie {

                }


                /**
                 * <p>
                 * Java class for anonymous complex type.
                 * 
                 * <p>
                 * The following schema fragment specifies the expected content contained within this class.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{}FactuurRegel" maxOccurs="unbounded" minOccurs="0"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "factuurRegel"
                })
                public static class DetailRegels {

                    // Zero or more FactuurRegel elements in document order, and RegelsFactory
                    // keeps that order when building its lines.
                    @XmlElement(name = "FactuurRegel")
                    protected List<FIS2000XMLFactuurRegel> factuurRegel;

                    /**
                     * Gets the value of the factuurRegel property.
                     * 
                     * <p>
                     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
                     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE>
                     * method for the factuurRegel property.
                     * 
                     * <p>
                     * For example, to add a new item, do as follows:
                     * 
                     * <pre>
                     * getFactuurRegel().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link FIS2000XMLFactuurRegel }
                     * 
                     * 
                     */
                    public List<FIS2000XMLFactuurRegel> getFactuurRegel() {
                        // Lazy creation means this getter never returns null, so an empty
                        // DetailRegels produces an empty line list rather than a failure.
                        if (factuurRegel == null) {
                            factuurRegel = new ArrayList<FIS2000XMLFactuurRegel>();
                        }
                        return this.factuurRegel;
                    }


                    // Entries in factuurRegel are created as FIS2000XMLFactuurRegel, the declared
                    // list type, not as this subclass.
                    public static class FactuurRegel extends FIS2000XMLFactuurRegel {

                    }

                }


                /**
                 * <p>
                 * Java class for anonymous complex type.
                 * 
                 * <p>
                 * The following schema fragment specifies the expected content contained within this class.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element name="KostenInterfaceOmschr" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
                 *         &lt;element name="KostenInterfaceBedrag" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "kostenInterfaceOmschr",
                    "kostenInterfaceBedrag"
                })
                public static class KostenInterface {

                    // Both values are kept as String exactly as read, with no numeric parsing, so
                    // any formatting of the amount passes through unchanged.
                    @XmlElement(name = "KostenInterfaceOmschr", required = true)
                    protected String kostenInterfaceOmschr;
                    @XmlElement(name = "KostenInterfaceBedrag", required = true)
                    protected String kostenInterfaceBedrag;

                    /**
                     * Gets the value of the kostenInterfaceOmschr property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getKostenInterfaceOmschr() {
                        return kostenInterfaceOmschr;
                    }

                    /**
                     * Sets the value of the kostenInterfaceOmschr property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setKostenInterfaceOmschr(String value) {
                        this.kostenInterfaceOmschr = value;
                    }

                    /**
                     * Gets the value of the kostenInterfaceBedrag property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getKostenInterfaceBedrag() {
                        return kostenInterfaceBedrag;
                    }

                    /**
                     * Sets the value of the kostenInterfaceBedrag property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setKostenInterfaceBedrag(String value) {
                        this.kostenInterfaceBedrag = value;
                    }

                }


                /**
                 * <p>
                 * Java class for anonymous complex type.
                 * 
                 * <p>
                 * The following schema fragment specifies the expected content contained within this class.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element name="Kosten" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "kosten"
                })
                public static class KostenRegel {

                    // Kosten stays text, and RegelsFactory hands it to OverzichtRegels as is.
                    @XmlElement(name = "Kosten", required = true)
                    protected String kosten;

                    /**
                     * Gets the value of the kosten property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getKosten() {
                        return kosten;
                    }

                    /**
                     * Sets the value of the kosten property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setKosten(String value) {
                        this.kosten = value;
                    }

                }


                public static class Sluittekst extends FIS2000XMLTekst {

                }


                /**
                 * <p>
                 * Java class for anonymous complex type.
                 * 
                 * <p>
                 * The following schema fragment specifies the expected content contained within this class.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element name="TotaalBedrag" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "totaalBedrag"
                })
                public static class TotaalRegel {

                    // The total is held as text and is never computed from the detail lines.
                    // RegelsFactory copies it as given, so it need not equal the sum of the
                    // FactuurRegel amounts.
                    @XmlElement(name = "TotaalBedrag", required = true)
                    protected String totaalBedrag;

                    /**
                     * Gets the value of the totaalBedrag property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getTotaalBedrag() {
                        return totaalBedrag;
                    }

                    /**
                     * Sets the value of the totaalBedrag property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setTotaalBedrag(String value) {
                        this.totaalBedrag = value;
                    }

                }

            }

        }


        // Empty subclass; the header content is bound by FIS2000XMLHeader.
        public static class Header extends FIS2000XMLHeader {

        }

    }

}
