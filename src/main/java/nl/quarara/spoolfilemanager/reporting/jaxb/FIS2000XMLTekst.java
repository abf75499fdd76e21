/*
 * Holds two lists of text lines, bound through annotated fields so that each list entry becomes
 * one repeated Sluitregel or AanhefRegel element.
 */
package nl.quarara.spoolfilemanager.reporting.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class FIS2000XMLTekst
{
    @XmlElement(name = "Sluitregel")
    protected List<String> sluitregel;
    @XmlElement(name = "AanhefRegel")
    protected List<String> aanhefRegel;

    public List<String> getAanhefRegel()
    {
        // The list is created on first access, so callers add lines straight to the returned list,
        // and an empty list writes no elements.
        if (aanhefRegel == null)
        {
            aanhefRegel = new ArrayList<String>();
        }
        return this.aanhefRegel;
    }

    public List<String> getSluitregel()
    {
        // The same lazy creation applies here, so getSluitregel never returns null.
        if (sluitregel == null)
        {
            sluitregel = new ArrayList<String>();
        }
        return this.sluitregel;
    }
}
