/*
 * Maps the FIS2000 account overview XML onto Java objects through JAXB field binding: the root
 * holds a version attribute and one Bericht, which holds a Header and Data; Data holds one
 * Document, and Document holds the relation data, opening text, detail lines, total line and
 * closing text. Unmarshalling fills the fields directly, and callers walk down the getters from
 * root to document. The empty nested subclasses add no fields to the shared FIS2000XML types they
 * extend.
 */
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
 * Java class for anonymous complex type: the FIS2000 account overview (REKOVZ).
 * 
 * <pre>
 * &lt;RekeningOverzicht_FIS2000 version="...">
 *   &lt;Bericht>
 *     &lt;Header/>
 *     &lt;Data>
 *       &lt;Document>
 *         &lt;DC_Gegevens/> &lt;Aanheftekst/> &lt;DetailRegels>&lt;FactuurRegel/>...&lt;/DetailRegels>
 *         &lt;TotaalRegel>&lt;TotaalBedrag/>&lt;/TotaalRegel> &lt;Sluittekst/>
 *       &lt;/Document>
 *     &lt;/Data>
 *   &lt;/Bericht>
 * &lt;/RekeningOverzicht_FIS2000>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bericht"
})
@XmlRootElement(name = "RekeningOverzicht_FIS2000")
public class RekeningOverzichtFIS2000 {

    // required = true marks the element mandatory for schema purposes; an unmarshaller without a
    // schema does not enforce it, so a missing Bericht leaves this field null and getBericht
    // returns null.
    @XmlElement(name = "Bericht", required = true)
    protected RekeningOverzichtFIS2000.Bericht bericht;
    // The version attribute has no default and is null when the root element lacks it; nothing
    // here checks its value.
    @XmlAttribute(name = "version")
    protected String version;

    public RekeningOverzichtFIS2000.Bericht getBericht() {
        return bericht;
    }

    public void setBericht(RekeningOverzichtFIS2000.Bericht value) {
        this.bericht = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }


    // propOrder fixes Header before Data when the object is written back to XML.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "header",
        "data"
    })
    public static class Bericht {

        @XmlElement(name = "Header", required = true)
        protected RekeningOverzichtFIS2000.Bericht.Header header;
        @XmlElement(name = "Data", required = true)
        protected RekeningOverzichtFIS2000.Bericht.Data data;

        public RekeningOverzichtFIS2000.Bericht.Header getHeader() {
            return header;
        }

        public void setHeader(RekeningOverzichtFIS2000.Bericht.Header value) {
            this.header = value;
        }

        public RekeningOverzichtFIS2000.Bericht.Data getData() {
            return data;
        }

        public void setData(RekeningOverzichtFIS2000.Bericht.Data value) {
            this.data = value;
        }


        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "document"
        })
        public static class Data {

            @XmlElement(name = "Document", required = true)
            protected RekeningOverzichtFIS2000.Bericht.Data.Document document;

            public RekeningOverzichtFIS2000.Bericht.Data.Document getDocument() {
                return document;
            }

            public void setDocument(RekeningOverzichtFIS2000.Bericht.Data.Document value) {
                this.document = value;
            }


            // The propOrder lists Java field names, not element names: dcGegevens is written as
            // DC_Gegevens, and the five elements are marshalled in exactly this order.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "dcGegevens",
                "aanheftekst",
                "detailRegels",
                "totaalRegel",
                "sluittekst"
            })
            public static class Document {

                @XmlElement(name = "DC_Gegevens", required = true)
                protected RekeningOverzichtFIS2000.Bericht.Data.Document.DCGegevens dcGegevens;
                @XmlElement(name = "Aanheftekst", required = true)
                protected RekeningOverzichtFIS2000.Bericht.Data.Document.Aanheftekst aanheftekst;
                @XmlElement(name = "DetailRegels", required = true)
                protected RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels detailRegels;
                @XmlElement(name = "TotaalRegel", required = true)
                protected RekeningOverzichtFIS2000.Bericht.Data.Document.TotaalRegel totaalRegel;
                @XmlElement(name = "Sluittekst", required = true)
                protected RekeningOverzichtFIS2000.Bericht.Data.Document.Sluittekst sluittekst;

                // With FIELD access JAXB binds the protected fields and ignores the getters and
                // setters, so a getter's name such as getDCGegevens has no effect on the XML
                // mapping.
                public RekeningOverzichtFIS2000.Bericht.Data.Document.DCGegevens getDCGegevens() {
                    return dcGegevens;
                }

                public void setDCGegevens(RekeningOverzichtFIS2000.Bericht.Data.Document.DCGegevens value) {
                    this.dcGegevens = value;
                }

                public RekeningOverzichtFIS2000.Bericht.Data.Document.Aanheftekst getAanheftekst() {
                    return aanheftekst;
                }

                public void setAanheftekst(RekeningOverzichtFIS2000.Bericht.Data.Document.Aanheftekst value) {
                    this.aanheftekst = value;
                }

                public RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels getDetailRegels() {
                    return detailRegels;
                }

                public void setDetailRegels(RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels value) {
                    this.detailRegels = value;
                }

                public RekeningOverzichtFIS2000.Bericht.Data.Document.TotaalRegel getTotaalRegel() {
                    return totaalRegel;
                }

                public void setTotaalRegel(RekeningOverzichtFIS2000.Bericht.Data.Document.TotaalRegel value) {
                    this.totaalRegel = value;
                }

                public RekeningOverzichtFIS2000.Bericht.Data.Document.Sluittekst getSluittekst() {
                    return sluittekst;
                }

                public void setSluittekst(RekeningOverzichtFIS2000.Bericht.Data.Document.Sluittekst value) {
                    this.sluittekst = value;
                }


                // Adds no fields to FIS2000XMLTekst, but as the declared field type it is the
                // class JAXB instantiates for Aanheftekst.
                public static class Aanheftekst extends FIS2000XMLTekst {

                }


                public static class DCGegevens extends FIS2000XMLRelatie {

                }


                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "factuurRegel"
                })
                public static class DetailRegels {

                    // Holds one FIS2000XMLFactuurRegel per FactuurRegel element, in input order.
                    @XmlElement(name = "FactuurRegel")
                    protected List<FIS2000XMLFactuurRegel> factuurRegel;

                    // Lazily creates the list, so a DetailRegels without rows gives an empty list
                    // instead of null; the returned list is the live field, and adding to it is
                    // the only way to fill it since there is no setter.
                    public List<FIS2000XMLFactuurRegel> getFactuurRegel() {
                        if (factuurRegel == null) {
                            factuurRegel = new ArrayList<FIS2000XMLFactuurRegel>();
                        }
                        return this.factuurRegel;
                    }


                    public static class FactuurRegel extends FIS2000XMLFactuurRegel {

                    }

                }


                public static class Sluittekst extends FIS2000XMLTekst {

                }


                // TotaalRegel exists only in this message type; the settlement specification in
                // this document has no total.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "totaalBedrag"
                })
                public static class TotaalRegel {

                    // The total is kept as the element's text, not a number, so any formatting or
                    // parsing is left to the caller.
                    @XmlElement(name = "TotaalBedrag", required = true)
                    protected String totaalBedrag;

                    public String getTotaalBedrag() {
                        return totaalBedrag;
                    }

                    public void setTotaalBedrag(String value) {
                        this.totaalBedrag = value;
                    }

                }

            }

        }


        // Adds nothing to FIS2000XMLHeader; it is the type JAXB creates for the Header element of
        // this message.
        public static class Header extends FIS2000XMLHeader {

        }

    }

}
