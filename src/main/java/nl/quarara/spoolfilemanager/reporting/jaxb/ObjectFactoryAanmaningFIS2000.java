package nl.quarara.spoolfilemanager.reporting.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the nl.quarara.spoolfilemanager.reporting.jaxb package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactoryAanmaningFIS2000 {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: nl.quarara.spoolfilemanager.reporting.jaxb
     *
     */
    public ObjectFactoryAanmaningFIS2000() {
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel createAanmaningFIS2000BerichtDataDocumentDetailRegelsFactuurRegel() {
        // Registered with @XmlRegistry but not named ObjectFactory, so a JAXB context built from
        // the package name does not find it by that lookup. It must be made known to the context
        // some other way.
        return new AanmaningFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document.DetailRegels }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document.DetailRegels createAanmaningFIS2000BerichtDataDocumentDetailRegels() {
        return new AanmaningFIS2000.Bericht.Data.Document.DetailRegels();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data }
     *
     */
    public AanmaningFIS2000.Bericht.Data createAanmaningFIS2000BerichtData() {
        return new AanmaningFIS2000.Bericht.Data();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht }
     *
     */
    public AanmaningFIS2000.Bericht createAanmaningFIS2000Bericht() {
        return new AanmaningFIS2000.Bericht();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document.KostenRegel }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document.KostenRegel createAanmaningFIS2000BerichtDataDocumentKostenRegel() {
        // KostenRegel and KostenInterface are created only by this factory, none of the other
        // factories here.
        return new AanmaningFIS2000.Bericht.Data.Document.KostenRegel();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document.Sluittekst }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document.Sluittekst createAanmaningFIS2000BerichtDataDocumentSluittekst() {
        return new AanmaningFIS2000.Bericht.Data.Document.Sluittekst();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000 }
     *
     */
    public AanmaningFIS2000 createAanmaningFIS2000() {
        // The root comes back with every child unset. Until a Bericht is attached, marshalling
        // writes only the root element.
        return new AanmaningFIS2000();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document.TotaalRegel }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document.TotaalRegel createAanmaningFIS2000BerichtDataDocumentTotaalRegel() {
        return new AanmaningFIS2000.Bericht.Data.Document.TotaalRegel();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Header }
     *
     */
    public AanmaningFIS2000.Bericht.Header createAanmaningFIS2000BerichtHeader() {
        return new AanmaningFIS2000.Bericht.Header();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document createAanmaningFIS2000BerichtDataDocument() {
        return new AanmaningFIS2000.Bericht.Data.Document();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document.Aanheftekst }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document.Aanheftekst createAanmaningFIS2000BerichtDataDocumentAanheftekst() {
        return new AanmaningFIS2000.Bericht.Data.Document.Aanheftekst();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document.DCGegevens }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document.DCGegevens createAanmaningFIS2000BerichtDataDocumentDCGegevens() {
        return new AanmaningFIS2000.Bericht.Data.Document.DCGegevens();
    }

    /**
     * Create an instance of {@link AanmaningFIS2000.Bericht.Data.Document.KostenInterface }
     *
     */
    public AanmaningFIS2000.Bericht.Data.Document.KostenInterface createAanmaningFIS2000BerichtDataDocumentKostenInterface() {
        return new AanmaningFIS2000.Bericht.Data.Document.KostenInterface();
    }

}
