/*
 * Business-object contract for a document layout, read and changed one attribute at a time. Each
 * constant is an attribute name that matches the property of a getter below. Apart from
 * layoutName, every attribute has a getter and a setter. getDataBean and getLayoutDataBean hand
 * the values out as a LayoutDataBean, and update takes such a bean back. Every method declares
 * Exception, so callers must handle failures on each single read or write.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

public interface Layout extends BusinessObject {
    /**
     * layoutName has only a getter here, so it cannot be changed through this interface.
     */
    public static final String LAYOUT_NAME = "layoutName";
    /**
     * adressRight and headerRight are read as booleans; briefPapier, template and docTType as
     * strings.
     */
    public static final String ADRESS_RIGHT = "adressRight";
    public static final String HEADER_RIGHT = "headerRight";
    public static final String BRIEF_PAPIER = "briefPapier";
    public static final String TEMPLATE = "template";
    public static final String DOC_T_TYPE = "docTType";

    /**
     * These four attributes are read and written as int values.
     */
    public static final String UPPER = "upper";
    public static final String LOWER = "lower";
    public static final String TABEL = "tabel";
    public static final String TOTAL = "total";

    /**
     * Each LETTERTYPE_X name pairs with a LETTERTYPE_GROOTTE_X name: a string value and an int
     * value.
     */
    public static final String LETTERTYPE_REGEL = "lettertypeRegel";
    public static final String LETTERTYPE_GROOTTE_REGEL = "lettertypeGrootteRegel";

    /**
     * Nine numbered column slots, each a triple of column (string), columnName (string) and
     * columnLength (int); there is no indexed access, so code handling all slots must name each
     * one.
     */
    public static final String COLUMN1 = "column1";
    public static final String COLUMN_NAME1 = "columnName1";
    public static final String COLUMN_LENGTH1 = "columnLength1";
    public static final String COLUMN2 = "column2";
    public static final String COLUMN_NAME2 = "columnName2";
    public static final String COLUMN_LENGTH2 = "columnLength2";
    public static final String COLUMN3 = "column3";
    public static final String COLUMN_NAME3 = "columnName3";
    public static final String COLUMN_LENGTH3 = "columnLength3";
    public static final String COLUMN4 = "column4";
    public static final String COLUMN_NAME4 = "columnName4";
    public static final String COLUMN_LENGTH4 = "columnLength4";
    public static final String COLUMN5 = "column5";
    public static final String COLUMN_NAME5 = "columnName5";
    public static final String COLUMN_LENGTH5 = "columnLength5";
    public static final String COLUMN6 = "column6";
    public static final String COLUMN_NAME6 = "columnName6";
    public static final String COLUMN_LENGTH6 = "columnLength6";
    public static final String COLUMN7 = "column7";
    public static final String COLUMN_NAME7 = "columnName7";
    public static final String COLUMN_LENGTH7 = "columnLength7";
    public static final String COLUMN8 = "column8";
    public static final String COLUMN_NAME8 = "columnName8";
    public static final String COLUMN_LENGTH8 = "columnLength8";
    public static final String COLUMN9 = "column9";
    public static final String COLUMN_NAME9 = "columnName9";
    public static final String COLUMN_LENGTH9 = "columnLength9";

    /**
     * The same string and int pairing as for regel, here for aanhef, adres, header, kolom and
     * sluit.
     */
    public static final String LETTERTYPE_AANHEF = "lettertypeAanhef";
    public static final String LETTERTYPE_GROOTTE_AANHEF = "lettertypeGrootteAanhef";
    public static final String LETTERTYPE_ADRES = "lettertypeAdres";
    public static final String LETTERTYPE_GROOTTE_ADRES = "lettertypeGrootteAdres";
    public static final String LETTERTYPE_HEADER = "lettertypeHeader";
    public static final String LETTERTYPE_GROOTTE_HEADER = "lettertypeGrootteHeader";
    public static final String LETTERTYPE_KOLOM = "lettertypeKolom";
    public static final String LETTERTYPE_GROOTTE_KOLOM = "lettertypeGrootteKolom";
    public static final String LETTERTYPE_SLUIT = "lettertypeSluit";
    public static final String LETTERTYPE_GROOTTE_SLUIT = "lettertypeGrootteSluit";

    /**
     * Read-only identifier of this layout; see the note at LAYOUT_NAME.
     */
    public String getLayoutName() throws Exception;

    /**
     * Boolean flags, unlike the int attributes such as upper and lower.
     */
    public boolean getAdressRight() throws Exception;

    public boolean getHeaderRight() throws Exception;

    public String getBriefPapier() throws Exception;

    public String getDocTType() throws Exception;

    /**
     * Slot 1 of the nine column triples; slots 2 to 9 repeat the same three getters.
     */
    public String getColumn1() throws Exception;

    public String getColumnName1() throws Exception;

    public int getColumnLength1() throws Exception;

    public String getColumn2() throws Exception;

    public String getColumnName2() throws Exception;

    public int getColumnLength2() throws Exception;

    public String getColumn3() throws Exception;

    public String getColumnName3() throws Exception;

    public int getColumnLength3() throws Exception;

    public String getColumn4() throws Exception;

    public String getColumnName4() throws Exception;

    public int getColumnLength4() throws Exception;

    public String getColumn5() throws Exception;

    public String getColumnName5() throws Exception;

    public int getColumnLength5() throws Exception;

    public String getColumn6() throws Exception;

    public String getColumnName6() throws Exception;

    public int getColumnLength6() throws Exception;

    public String getColumn7() throws Exception;

    public String getColumnName7() throws Exception;

    public int getColumnLength7() throws Exception;

    public String getColumn8() throws Exception;

    public String getColumnName8() throws Exception;

    public int getColumnLength8() throws Exception;

    /**
     * Slot 9 is the last; there is no tenth slot in this contract.
     */
    public String getColumn9() throws Exception;

    public String getColumnName9() throws Exception;

    public int getColumnLength9() throws Exception;

    /**
     * String halves of the lettertype pairs; the matching int halves follow under
     * getLettertypeGrootte names.
     */
    public String getLettertypeAdres() throws Exception;

    public String getLettertypeHeader() throws Exception;

    public String getLettertypeAanhef() throws Exception;

    public String getLettertypeKolom() throws Exception;

    public String getLettertypeRegel() throws Exception;

    public String getLettertypeSluit() throws Exception;

    /**
     * int attributes with no paired constant, unlike the lettertype pairs.
     */
    public int getLower() throws Exception;

    public int getUpper() throws Exception;

    /**
     * int halves of the lettertype pairs, one per section: sluit, adres, header, aanhef, kolom and
     * regel.
     */
    public int getLettertypeGrootteSluit() throws Exception;

    public int getLettertypeGrootteAdres() throws Exception;

    public int getLettertypeGrootteHeader() throws Exception;

    public int getLettertypeGrootteAanhef() throws Exception;

    public int getLettertypeGrootteKolom() throws Exception;

    public int getLettertypeGrootteRegel() throws Exception;

    /**
     * total and tabel are int values, like upper and lower.
     */
    public int getTotal() throws Exception;

    public int getTabel() throws Exception;

    /**
     * Template name as a string, separate from briefPapier.
     */
    public String getTemplate() throws Exception;

    /**
     * Setters mirror the getters above with the same types; layoutName has none.
     */
    public void setAdressRight(boolean adressRight) throws Exception;

    public void setHeaderRight(boolean headerRight) throws Exception;

    public void setBriefPapier(String briefPapier) throws Exception;

    public void setDocTType(String docTType) throws Exception;

    /**
     * The column setters repeat the getters' triple layout for each of the nine slots.
     */
    public void setColumn1(String column1) throws Exception;

    public void setColumnName1(String columnName1) throws Exception;

    public void setColumnLength1(int columnLength1) throws Exception;

    public void setColumn2(String column2) throws Exception;

    public void setColumnName2(String columnName2) throws Exception;

    public void setColumnLength2(int columnLength2) throws Exception;

    public void setColumn3(String column3) throws Exception;

    public void setColumnName3(String columnName3) throws Exception;

    public void setColumnLength3(int columnLength3) throws Exception;

    public void setColumn4(String column4) throws Exception;

    public void setColumnName4(String columnName4) throws Exception;

    public void setColumnLength4(int columnLength4) throws Exception;

    public void setColumn5(String column5) throws Exception;

    public void setColumnName5(String columnName5) throws Exception;

    public void setColumnLength5(int columnLength5) throws Exception;

    public void setColumn6(String column6) throws Exception;

    public void setColumnName6(String columnName6) throws Exception;

    public void setColumnLength6(int columnLength6) throws Exception;

    public void setColumn7(String column7) throws Exception;

    public void setColumnName7(String columnName7) throws Exception;

    public void setColumnLength7(int columnLength7) throws Exception;

    public void setColumn8(String column8) throws Exception;

    public void setColumnName8(String columnName8) throws Exception;

    public void setColumnLength8(int columnLength8) throws Exception;

    public void setColumn9(String column9) throws Exception;

    public void setColumnName9(String columnName9) throws Exception;

    public void setColumnLength9(int columnLength9) throws Exception;

    /**
     * String setters for the lettertype pairs; the int setters follow further down.
     */
    public void setLettertypeAdres(String lettertypeAdres) throws Exception;

    public void setLettertypeHeader(String lettertypeHeader) throws Exception;

    public void setLettertypeAanhef(String lettertypeAanhef) throws Exception;

    public void setLettertypeKolom(String lettertypeKolom) throws Exception;

    public void setLettertypeRegel(String lettertypeRegel) throws Exception;

    public void setLettertypeSluit(String lettertypeSluit) throws Exception;

    /**
     * The int setters for lower, upper and the lettertype sizes take the same ranges the getters
     * return, since no checks are declared here.
     */
    public void setLower(int lower) throws Exception;

    public void setUpper(int upper) throws Exception;

    public void setLettertypeGrootteSluit(int lettertypeGrootteSluit) throws Exception;

    public void setLettertypeGrootteAdres(int lettertypeGrootteAdres) throws Exception;

    public void setLettertypeGrootteHeader(int lettertypeGrootteHeader) throws Exception;

    public void setLettertypeGrootteAanhef(int lettertypeGrootteAanhef) throws Exception;

    public void setLettertypeGrootteKolom(int lettertypeGrootteKolom) throws Exception;

    public void setLettertypeGrootteRegel(int lettertypeGrootteRegel) throws Exception;

    /**
     * total and tabel are set as ints, matching their getters.
     */
    public void setTotal(int total) throws Exception;

    public void setTabel(int tabel) throws Exception;

    /**
     * Last of the single-attribute setters; bulk changes go through update instead.
     */
    public void setTemplate(String template) throws Exception;

    /**
     * Both this method and getLayoutDataBean return a LayoutDataBean; the interface declares no
     * difference between them.
     */
    public LayoutDataBean getDataBean() throws Exception;

    public LayoutDataBean getLayoutDataBean() throws Exception;

    /**
     * Removes this layout; declared to throw Exception like the other members.
     */
    public void delete() throws Exception;

    /**
     * Applies the values of a whole LayoutDataBean to this layout in one call, instead of one
     * setter per attribute.
     */
    public void update(LayoutDataBean dataBean) throws Exception;
}
