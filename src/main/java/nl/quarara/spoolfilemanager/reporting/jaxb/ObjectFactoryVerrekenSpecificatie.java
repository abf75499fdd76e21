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
public class ObjectFactoryVerrekenSpecificatie {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: nl.quarara.spoolfilemanager.reporting.jaxb
     *
     */
    public ObjectFactoryVerrekenSpecificatie() {
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000 }
     *
     */
    public VerrekenSpecificatieFIS2000 createVerrekenspecificatieFIS2000() {
        // Registered with @XmlRegistry but not named ObjectFactory, so a context built from the
        // package name does not find it.
        return new VerrekenSpecificatieFIS2000();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht createVerrekenspecificatieFIS2000Bericht() {
        return new VerrekenSpecificatieFIS2000.Bericht();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht.Data }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht.Data createVerrekenspecificatieFIS2000BerichtData() {
        return new VerrekenSpecificatieFIS2000.Bericht.Data();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht.Data.Document }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht.Data.Document createVerrekenspecificatieFIS2000BerichtDataDocument() {
        return new VerrekenSpecificatieFIS2000.Bericht.Data.Document();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels createVerrekenspecificatieFIS2000BerichtDataDocumentDetailRegels() {
        // The new DetailRegels starts with no FactuurRegel entries. The lines from
        // createVerrekenspecificatieFIS2000BerichtDataDocumentDetailRegelsFactuurRegel are added
        // to it by the caller.
        return new VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht.Header }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht.Header createVerrekenspecificatieFIS2000BerichtHeader() {
        return new VerrekenSpecificatieFIS2000.Bericht.Header();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht.Data.Document.DCGegevens }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht.Data.Document.DCGegevens createVerrekenspecificatieFIS2000BerichtDataDocumentDCGegevens() {
        return new VerrekenSpecificatieFIS2000.Bericht.Data.Document.DCGegevens();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst createVerrekenspecificatieFIS2000BerichtDataDocumentAanheftekst() {
        return new VerrekenSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht.Data.Document.Sluittekst }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht.Data.Document.Sluittekst createVerrekenspecificatieFIS2000BerichtDataDocumentSluittekst() {
        return new VerrekenSpecificatieFIS2000.Bericht.Data.Document.Sluittekst();
    }

    /**
     * Create an instance of {@link VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel }
     *
     */
    public VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel createVerrekenspecificatieFIS2000BerichtDataDocumentDetailRegelsFactuurRegel() {
        return new VerrekenSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel();
    }

}
