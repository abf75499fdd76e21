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
public class ObjectFactoryIncassoSpecificatie {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: nl.quarara.spoolfilemanager.reporting.jaxb
     *
     */
    public ObjectFactoryIncassoSpecificatie() {
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000 }
     *
     */
    public IncassoSpecificatieFIS2000 createIncassospecificatieFIS2000() {
        // Method names follow the root element spelling Incassospecificatie, not the class name
        // IncassoSpecificatieFIS2000. Because the class is not named ObjectFactory, a package-name
        // context lookup does not find it.
        return new IncassoSpecificatieFIS2000();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht createIncassospecificatieFIS2000Bericht() {
        return new IncassoSpecificatieFIS2000.Bericht();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data createIncassospecificatieFIS2000BerichtData() {
        return new IncassoSpecificatieFIS2000.Bericht.Data();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data.Document }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data.Document createIncassospecificatieFIS2000BerichtDataDocument() {
        return new IncassoSpecificatieFIS2000.Bericht.Data.Document();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data.Document.DetailRegels }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data.Document.DetailRegels createIncassospecificatieFIS2000BerichtDataDocumentDetailRegels() {
        // The new DetailRegels has an empty FactuurRegel list. Lines are added through
        // getFactuurRegel().add(...), since the list has no setter.
        return new IncassoSpecificatieFIS2000.Bericht.Data.Document.DetailRegels();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Header }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Header createIncassospecificatieFIS2000BerichtHeader() {
        return new IncassoSpecificatieFIS2000.Bericht.Header();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data.Document.DCGegevens }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data.Document.DCGegevens createIncassospecificatieFIS2000BerichtDataDocumentDCGegevens() {
        return new IncassoSpecificatieFIS2000.Bericht.Data.Document.DCGegevens();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst createIncassospecificatieFIS2000BerichtDataDocumentAanheftekst() {
        return new IncassoSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel createIncassospecificatieFIS2000BerichtDataDocumentTotaalRegel() {
        return new IncassoSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data.Document.Banken.DCBank }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data.Document.Banken.DCBank createIncassospecificatieFIS2000BerichtDataDocumentBankenDCBank() {
        // This factory has no method for Banken itself. A Banken is built with its public
        // constructor and given to Document.setBanken before DCBank entries are added.
        return new IncassoSpecificatieFIS2000.Bericht.Data.Document.Banken.DCBank();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data.Document.Sluittekst }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data.Document.Sluittekst createIncassospecificatieFIS2000BerichtDataDocumentSluittekst() {
        return new IncassoSpecificatieFIS2000.Bericht.Data.Document.Sluittekst();
    }

    /**
     * Create an instance of {@link IncassoSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel }
     *
     */
    public IncassoSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel createIncassospecificatieFIS2000BerichtDataDocumentDetailRegelsFactuurRegel() {
        return new IncassoSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel();
    }

}
