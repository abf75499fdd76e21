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
public class ObjectFactoryRekeningOverzichtFIS2000 {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: nl.quarara.spoolfilemanager.reporting.jaxb
     *
     */
    public ObjectFactoryRekeningOverzichtFIS2000() {
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels createRekeningOverzichtFIS2000BerichtDataDocumentDetailRegels() {
        // Not named ObjectFactory, so JAXB does not find this registry by package name; it has to
        // be supplied to the context another way.
        return new RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Data }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Data createRekeningOverzichtFIS2000BerichtData() {
        return new RekeningOverzichtFIS2000.Bericht.Data();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Data.Document.DCGegevens }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Data.Document.DCGegevens createRekeningOverzichtFIS2000BerichtDataDocumentDCGegevens() {
        return new RekeningOverzichtFIS2000.Bericht.Data.Document.DCGegevens();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel createRekeningOverzichtFIS2000BerichtDataDocumentDetailRegelsFactuurRegel() {
        // A FactuurRegel is only written once the caller adds it to a DetailRegels, which in turn
        // must be set on the Document.
        return new RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Data.Document.TotaalRegel }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Data.Document.TotaalRegel createRekeningOverzichtFIS2000BerichtDataDocumentTotaalRegel() {
        return new RekeningOverzichtFIS2000.Bericht.Data.Document.TotaalRegel();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Data.Document.Sluittekst }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Data.Document.Sluittekst createRekeningOverzichtFIS2000BerichtDataDocumentSluittekst() {
        return new RekeningOverzichtFIS2000.Bericht.Data.Document.Sluittekst();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Data.Document }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Data.Document createRekeningOverzichtFIS2000BerichtDataDocument() {
        return new RekeningOverzichtFIS2000.Bericht.Data.Document();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000 }
     *
     */
    public RekeningOverzichtFIS2000 createRekeningOverzichtFIS2000() {
        // The root has no Bericht until one is set, so marshalling it alone writes just the root
        // element.
        return new RekeningOverzichtFIS2000();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Data.Document.Aanheftekst }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Data.Document.Aanheftekst createRekeningOverzichtFIS2000BerichtDataDocumentAanheftekst() {
        return new RekeningOverzichtFIS2000.Bericht.Data.Document.Aanheftekst();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht }
     *
     */
    public RekeningOverzichtFIS2000.Bericht createRekeningOverzichtFIS2000Bericht() {
        return new RekeningOverzichtFIS2000.Bericht();
    }

    /**
     * Create an instance of {@link RekeningOverzichtFIS2000.Bericht.Header }
     *
     */
    public RekeningOverzichtFIS2000.Bericht.Header createRekeningOverzichtFIS2000BerichtHeader() {
        return new RekeningOverzichtFIS2000.Bericht.Header();
    }

}
