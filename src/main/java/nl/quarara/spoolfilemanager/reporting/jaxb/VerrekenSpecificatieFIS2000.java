/*
 * Maps the FIS2000 settlement specification XML onto Java objects through JAXB field binding, with
 * the same root, Bericht, Header, Data and Document chain as the account overview. Its Document
 * has four parts: relation data, opening text, detail lines and closing text; no total line is
 * bound by this class. The root tag must be Verrekenspecificatie_FIS2000 as spelled in the root
 * element annotation, with a lower-case s, since the class name plays no part in matching. Callers
 * descend from the root through the getters to the document.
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
 * Java class for anonymous complex type: the FIS2000 settlement specification (VERREK), without total and banks.
 * 
 * <pre>
 * &lt;Verrekenspecificatie_FIS2000 version="...">
 *   &lt;Bericht>
 *     &lt;Header/>
 *     &lt;Data>
 *       &lt;Document>
 *         &lt;DC_Gegevens/> &lt;Aanheftekst/> &lt;DetailRegels>&lt;FactuurRegel/>...&lt;/DetailRegels> &lt;Sluittekst/>
 *       &lt;/Document>
 *     &lt;/Data>
 *   &lt;/Bericht>
 * &lt;/Verrekenspecificatie_FIS2000>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bericht"
})
@XmlRootElement(name = "Verrekenspecificatie_FIS2000")
public class VerrekenSpecificatieFIS2000 {

    // As with every required element here, the flag is not checked when unmarshalling without a
    // schema; an absent Bericht leaves null, and callers walking down must test each level.
    @XmlElement(name = "Bericht", required = true)
    protected VerrekenSpecificatieFIS2000.Bericht bericht;
    // version is read as plain text and stays null when the attribute is missing.
    @XmlAttribute(name = "version")
    protected String version;

    public VerrekenSpecificatieFIS2000.Bericht getBericht() {
        return bericht;
    }

    public void setBericht(VerrekenSpecificatieFIS2000.Bericht value) {
        this.bericht = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }


    // FIELD access means JAXB reads and writes the protected fields directly; the getters and
    // setters are only for Java callers.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "header",
        "data"
    })
    public static class Bericht {

        @XmlElement(name = "Header", required = true)
        protected VerrekenSpecificatieFIS2000.Bericht.Header header;
        @XmlElement(name = "Data", required = true)
        protected VerrekenSpecificatieFIS2000.Bericht.Data data;

        public VerrekenSpecificatieFIS2000.Bericht.Header getHeader() {
            return header;
        }

        public void setHeader(VerrekenSpecificatieFIS2000.Bericht.Header value) {
            this.header = value;
        }

        public VerrekenSpecificatieFIS2000.Bericht.Data getData() {
            return data;
        }

        public void setData(VerrekenSpecificatieFIS2000.Bericht.Data value) {
            this.data = value;
        }


        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "document"
        })
        public static class Data {

            @XmlElement(name = "Document", required = true)
            protected VerrekenSpecificatieFIS2000.Bericht.Data.Document document;

            public VerrekenSpecificatieFIS2000.Bericht.Data.Document getDocument() {
                return document;
            }

            public void setDocument(VerrekenSpecificatieFIS2000.Bericht.Data.Document value) {
                this.document = value;
            }


            // propOrder names the four Java fields in the order they are written on marshalling;
            // there is no totaalRegel entry, matching the missing field.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "dcGegevens",
                "aanheftekst",
                "detailRegels",
                "sluittekst"
            })
            public static class Document {

                @XmlElement(name = "DC_Gegevens", required = true)
                protected VerrekenSpecificatieFIS2000.Bericht.Data.Document.DCGegevens dcGegevens;
                @XmlElement(name = "Aanheftekst", required = true)
                protected VerrekenSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst aanheftekst;
                @XmlElement(name = "DetailRegels", required = true)
                protected VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels detailRegels;
                @XmlElement(name = "Sluittekst", required = true)
                protected VerrekenSpecificatieFIS2000.Bericht.Data.Document.Sluittekst sluittekst;

                // The getter name getDCGegevens plays no part in the XML mapping, which takes the
                // DC_Gegevens name from the field annotation.
                public VerrekenSpecificatieFIS2000.Bericht.Data.Document.DCGegevens getDCGegevens() {
                    return dcGegevens;
                }

                public void setDCGegevens(VerrekenSpecificatieFIS2000.Bericht.Data.Document.DCGegevens value) {
                    this.dcGegevens = value;
                }

                public VerrekenSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst getAanheftekst() {
                    return aanheftekst;
                }

                public void setAanheftekst(VerrekenSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst value) {
                    this.aanheftekst = value;
                }

                public VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels getDetailRegels() {
                    return detailRegels;
                }

                public void setDetailRegels(VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels value) {
                    this.detailRegels = value;
                }

                public VerrekenSpecificatieFIS2000.Bericht.Data.Document.Sluittekst getSluittekst() {
                    return sluittekst;
                }

                public void setSluittekst(VerrekenSpecificatieFIS2000.Bericht.Data.Document.Sluittekst value) {
                    this.sluittekst = value;
                }


                public static class Aanheftekst extends FIS2000XMLTekst {

                }


                // Adds no fields to FIS2000XMLRelatie; as the declared field type it is what JAXB
                // instantiates for DC_Gegevens.
                public static class DCGegevens extends FIS2000XMLRelatie {

                }


                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "factuurRegel"
                })
                public static class DetailRegels {

                    // Repeated FactuurRegel elements collect here in input order as
                    // FIS2000XMLFactuurRegel objects.
                    @XmlElement(name = "FactuurRegel")
                    protected List<FIS2000XMLFactuurRegel> factuurRegel;

                    // Never returns null: the first call on an empty DetailRegels stores a new
                    // list, and later calls return that same live list, which callers fill since
                    // there is no setter.
                    public List<FIS2000XMLFactuurRegel> getFactuurRegel() {
                        if (factuurRegel == null) {
                            factuurRegel = new ArrayList<FIS2000XMLFactuurRegel>();
                        }
                        return this.factuurRegel;
                    }


                    public static class FactuurRegel extends FIS2000XMLFactuurRegel {

                    }

                }


                // Same empty pattern as Aanheftekst, over the shared FIS2000XMLTekst type.
                public static class Sluittekst extends FIS2000XMLTekst {

                }

            }

        }


        // Adds nothing to FIS2000XMLHeader; it gives this message's Header element its own
        // declared type.
        public static class Header extends FIS2000XMLHeader {

        }

    }

}
