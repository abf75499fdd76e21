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
public class ObjectFactoryBetaalSpecificatieFIS2000 {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: nl.quarara.spoolfilemanager.reporting.jaxb
     *
     */
    public ObjectFactoryBetaalSpecificatieFIS2000() {
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000 }
     *
     */
    public BetaalSpecificatieFIS2000 createBetaalspecificatieFIS2000() {
        // A separate @XmlRegistry class that is not named ObjectFactory, so JAXB does not pick it
        // up by package name alone.
        return new BetaalSpecificatieFIS2000();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht createBetaalspecificatieFIS2000Bericht() {
        return new BetaalSpecificatieFIS2000.Bericht();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data createBetaalspecificatieFIS2000BerichtData() {
        return new BetaalSpecificatieFIS2000.Bericht.Data();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document createBetaalspecificatieFIS2000BerichtDataDocument() {
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken createBetaalspecificatieFIS2000BerichtDataDocumentBanken() {
        // The new Banken holds no DCBank entries. Each DCBank comes from a separate call to
        // createBetaalspecificatieFIS2000BerichtDataDocumentBankenDCBank and must be placed in
        // that Banken by the caller.
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels createBetaalspecificatieFIS2000BerichtDataDocumentDetailRegels() {
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Header }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Header createBetaalspecificatieFIS2000BerichtHeader() {
        return new BetaalSpecificatieFIS2000.Bericht.Header();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.DCGegevens }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document.DCGegevens createBetaalspecificatieFIS2000BerichtDataDocumentDCGegevens() {
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document.DCGegevens();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst createBetaalspecificatieFIS2000BerichtDataDocumentAanheftekst() {
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document.Aanheftekst();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel createBetaalspecificatieFIS2000BerichtDataDocumentTotaalRegel() {
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document.TotaalRegel();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Sluittekst }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document.Sluittekst createBetaalspecificatieFIS2000BerichtDataDocumentSluittekst() {
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document.Sluittekst();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken.DCBank }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken.DCBank createBetaalspecificatieFIS2000BerichtDataDocumentBankenDCBank() {
        // Returns a DCBank with banknummer, valuta and bedrag all null. Those are not checked as
        // required when marshalling, so unset ones are left out.
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document.Banken.DCBank();
    }

    /**
     * Create an instance of {@link BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel }
     *
     */
    public BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel createBetaalspecificatieFIS2000BerichtDataDocumentDetailRegelsFactuurRegel() {
        return new BetaalSpecificatieFIS2000.Bericht.Data.Document.DetailRegels.FactuurRegel();
    }

}
