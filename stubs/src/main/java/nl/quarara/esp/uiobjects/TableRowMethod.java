/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Called for each row after its context menu is made (TableHelper.createMenu with a row method).
 */
package nl.quarara.esp.uiobjects;

public interface TableRowMethod {
    void postprocesCreatedRow(TableRow tableRow, ContextAction[] rowContextActions) throws Exception;
}
