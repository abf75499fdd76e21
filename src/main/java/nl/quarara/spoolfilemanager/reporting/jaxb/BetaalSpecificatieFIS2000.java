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
 * Root of a Betaalspecificatie_FIS2000 message. FIELD access binds the protected fields directly,
 * so the getters and setters play no part in reading or writing the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bericht"
})
@XmlRootElement(name = "Betaalspecificatie_FIS2000")
public class BetaalSpecificatieFIS2000 {

    // Marked required, but without a schema set on the unmarshaller a missing Bericht is not
    // rejected, so getBericht can still return null.
    @XmlElement(name = "Bericht", required = true)
    protected BetaalSpecificatieFIS2000.Bericht bericht;
    // Named explicitly, unlike AanmaningFIS2000, which relies on the field name; both bind the
    // same "version" attribute.
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Gets the value of the bericht property.
     * 
     * @return
     *     possible object is
     *     {@link BetaalSpecificatieFIS2000.Bericht }
     *     
     */
    public BetaalSpecificatieFIS2000.Bericht getBericht() {
        return bericht;
    }

    /**
     * Sets the value of the bericht property.
     * 
     * @param value
     *     allowed object is
     *     {@link BetaalSpecificatieFIS2000.Bericht }
     *     
     */
    public void setBericht(BetaalSpecificatieFIS2000.Bericht value) {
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

        // Header is written before Data as fixed by propOrder, whose entries must match these
        // field names or creating the JAXB context fails.
        @XmlElement(name = "Header", required = true)
        protected BetaalSpecificatieFIS2000.Bericht.Header header;
        @XmlElement(name = "Data", required = true)
        protected BetaalSpecificatieFIS2000.Bericht.Data data;

        /**
         * Gets the value of the header property.
         * 
         * @return
         *     possible object is
         *     {@link BetaalSpecificatieFIS2000.Bericht.Header }
         *     
         */
        public BetaalSpecificatieFIS2000.Bericht.Header getHeader() {
            return header;
        }

        /**
         * Sets the value of the header property.
         * 
         * @param value
         *     allowed object is
         *     {@link BetaalSpecificatieFIS2000.Bericht.Header }
         *     
         */
        public void setHeader(BetaalSpecificatieFIS2000.Bericht.Header value) {
            this.header = value;
        }

        /**
         * Gets the value of the data property.
         * 
         * @return
         *     possible object is
         *     {@link BetaalSpecificatieFIS2000.Bericht.Data }
         *     
         */
        public BetaalSpecificatieFIS2000.Bericht.Data getData() {
            return data;
        }

        /**
         * Sets the value of the data property.
         * 
         * @param value
         *     allowed object is
         *     {@link BetaalSpecificatieFIS2000.Bericht.Data }
         *     
         */
        public void setData(BetaalSpecificatieFIS2000.Bericht.Data value) {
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

            // Exactly one Document per message, and this is the object RegelsFactory takes for a
            // betaalspecificatie.
            @XmlElement(name = "Document", required = true)
            protected BetaalSpecificatieFIS2000.Bericht.Data.Document document;

            /**
             * Gets the value of the document property.
             * 
             * @return
             *     possible object is
             *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document }
             *     
             */
            public BetaalSpecificatieFIS2000.Bericht.Data.Document getDocument() {
                return document;
            }

            /**
             * Sets the value of the document property.
             * 
             * @param value
             *     allowed object is
             *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document }
             *     
             */
            public void setDocument(BetaalSpecificatieFIS2000.Bericht.Data.Document value) {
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
             *         &lt;element ref="{}TotaalRegel"/>
             *         &lt;element ref="{}Banken"/>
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
                "totaalRegel",
                "banken",
                "sluittekst"
            })
            public static class Document {

                // Element order on output follows propOrder: DC_Gegevens, Aanheftekst,
                // DetailRegels, TotaalRegel, Banken, Sluittekst. Unlike an Aanmaning there is no
                // KostenRegel.
                @XmlElement(name = "DC_Gegevens", required = true)
                protected BetaalSpecificatieFIS2000.Bericht.Data.Document.DCGegevens dcGegevens;
                @XmlElement(name = "Aanheftekst", required = true)
                protected BetaalSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst aanheftekst;
                // RegelsFactory dereferences DetailRegels without a null check, so an absent
                // element fails there, while an empty one yields no lines.
                @XmlElement(name = "DetailRegels", required = true)
                protected BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels detailRegels;
                // RegelsFactory reads TotaalRegel without a null check, so a document lacking it
                // throws NullPointerException there.
                @XmlElement(name = "TotaalRegel", required = true)
                protected BetaalSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel totaalRegel;
                // Marked required, yet RegelsFactory checks getBanken for null, so a document
                // without Banken still produces lines, with banken left unset.
                @XmlElement(name = "Banken", required = true)
                protected BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken banken;
                @XmlElement(name = "Sluittekst", required = true)
                protected BetaalSpecificatieFIS2000.Bericht.Data.Document.Sluittekst sluittekst;

                /**
                 * Gets the value of the dcGegevens property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.DCGegevens }
                 *     
                 */
                public BetaalSpecificatieFIS2000.Bericht.Data.Document.DCGegevens getDCGegevens() {
                    return dcGegevens;
                }

                /**
                 * Sets the value of the dcGegevens property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.DCGegevens }
                 *     
                 */
                public void setDCGegevens(BetaalSpecificatieFIS2000.Bericht.Data.Document.DCGegevens value) {
                    this.dcGegevens = value;
                }

                /**
                 * Gets the value of the aanheftekst property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst }
                 *     
                 */
                public BetaalSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst getAanheftekst() {
                    return aanheftekst;
                }

                /**
                 * Sets the value of the aanheftekst property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst }
                 *     
                 */
                public void setAanheftekst(BetaalSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst value) {
                    this.aanheftekst = value;
                }

                /**
                 * Gets the value of the detailRegels property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels }
                 *     
                 */
                public BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels getDetailRegels() {
                    return detailRegels;
                }

                /**
                 * Sets the value of the detailRegels property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels }
                 *     
                 */
                public void setDetailRegels(BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels value) {
                    this.detailRegels = value;
                }

                /**
                 * Gets the value of the totaalRegel property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel }
                 *     
                 */
                public BetaalSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel getTotaalRegel() {
                    return totaalRegel;
                }

                /**
                 * Sets the value of the totaalRegel property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel }
                 *     
                 */
                public void setTotaalRegel(BetaalSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel value) {
                    this.totaalRegel = value;
                }

                /**
                 * Gets the value of the banken property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken }
                 *     
                 */
                public BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken getBanken() {
                    return banken;
                }

                /**
                 * Sets the value of the banken property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken }
                 *     
                 */
                public void setBanken(BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken value) {
                    this.banken = value;
                }

                /**
                 * Gets the value of the sluittekst property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Sluittekst }
                 *     
                 */
                public BetaalSpecificatieFIS2000.Bericht.Data.Document.Sluittekst getSluittekst() {
                    return sluittekst;
                }

                /**
                 * Sets the value of the sluittekst property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Sluittekst }
                 *     
                 */
                public void setSluittekst(BetaalSpecificatieFIS2000.Bericht.Data.Document.Sluittekst value) {
                    this.sluittekst = value;
                }


                // Holds no members of its own; the aanhef lines come from FIS2000XMLTekst.
                public static class Aanheftekst extends FIS2000XMLTekst {

                }


                // Holds no fields of its own; the DC_Gegevens content is whatever
                // FIS2000XMLRelatie binds.
                public static class DCGegevens extends FIS2000XMLRelatie {

                }


                // Wrapper around the repeated DC_Bank elements; RegelsFactory passes its list on
                // to OverzichtRegels.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "dcBank"
                })
                public static class Banken {

                    // Repeated DC_Bank children in document order, each bound as FIS2000XMLBank,
                    // whose element names come from its setters.
                    @XmlElement(name = "DC_Bank")
                    protected List<FIS2000XMLBank> dcBank;

                    /**
                     * Gets the value of the dcBank property.
                     * 
                     * <p>
                     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
                     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE>
                     * method for the dcBank property.
                     * 
                     * <p>
                     * For example, to add a new item, do as follows:
                     * 
                     * <pre>
                     * getDCBank().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link FIS2000XMLBank }
                     * 
                     * 
                     */
                    public List<FIS2000XMLBank> getDCBank() {
                        // Created on first access so the getter never returns null, and an empty
                        // Banken element gives an empty list.
                        if (dcBank == null) {
                            dcBank = new ArrayList<FIS2000XMLBank>();
                        }
                        return this.dcBank;
                    }


                    // Entries in dcBank are created as FIS2000XMLBank, the declared list type, not
                    // as this subclass.
                    public static class DCBank extends FIS2000XMLBank {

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
                        // DetailRegels produces an empty line list.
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


                // Holds no members of its own; the closing lines come from FIS2000XMLTekst, read
                // through getSluitregel.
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

                    // The total is kept as text and is not derived from the detail lines, so it
                    // need not match their sum.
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
