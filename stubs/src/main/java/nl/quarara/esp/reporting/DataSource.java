/*
 * Stand-in for the maker's ESP framework (nl.quarara.esp.reporting.DataSource), which is not published.
 * The data that XHTMLMerger merges into a template.
 */
package nl.quarara.esp.reporting;

public interface DataSource {

    /**
     * Answers the object a template names by the first part of a path, e.g. "header" for ${header.naam}
     * (the merger reads "naam" from it), or null when there is none.
     */
    Object getValue(String name) throws Exception;
}
