/*
 * Holds every setting of one layout as plain mutable properties, so a whole layout can be built up
 * by setter calls and then handed as one value to LayoutManager.create or LayoutManager.add. Each
 * method reads or writes only its own field. Setters may therefore be called in any order, and
 * nothing is derived, checked or kept in step between fields. Being Serializable, an instance can
 * be written out and read back with its current values.
 */
package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * All fields are protected, so subclasses and other classes in the db package can read and write
 * them directly, without going through the accessors.
 */
public class LayoutDataBean implements Serializable{

    /**
     * Starts as an empty string rather than null, like every String field here, so getters on a
     * new bean return non-null text until a setter stores null.
     */
    protected String layoutName = "";
    /**
     * Booleans default to false and ints to 0, which is what a bean reports for any setting never
     * set; that default cannot be told apart from an explicit false or 0.
     */
    protected boolean adressRight = false;
    protected boolean headerRight = false;
    protected String briefPapier = "";
    protected String docTType = "";
    /**
     * Columns come as nine numbered triples of value, name and length; nothing links the triples,
     * so filling only the first few and leaving the rest at their defaults is left to the caller.
     */
    protected String column1 = "";
    protected String columnName1 = "";
    /**
     * Any int is accepted here, including zero or negative lengths; no setter enforces a range.
     */
    protected int columnLength1 = 0;
    protected String column2 = "";
    protected String columnName2 = "";
    protected int columnLength2 = 0;
    protected String column3 = "";
    protected String columnName3 = "";
    protected int columnLength3 = 0;
    protected String column4 = "";
    protected String columnName4 = "";
    protected int columnLength4 = 0;
    protected String column5 = "";
    protected String columnName5 = "";
    protected int columnLength5 = 0;
    protected String column6 = "";
    protected String columnName6 = "";
    protected int columnLength6 = 0;
    protected String column7 = "";
    protected String columnName7 = "";
    protected int columnLength7 = 0;
    protected String column8 = "";
    protected String columnName8 = "";
    protected int columnLength8 = 0;
    protected String column9 = "";
    protected String columnName9 = "";
    protected int columnLength9 = 0;
    /**
     * Six font settings, each with a size field of the same suffix further down, for example
     * lettertypeKolom with lettertypeGrootteKolom.
     */
    protected String lettertypeAdres = "";
    protected String lettertypeHeader = "";
    protected String lettertypeAanhef = "";
    protected String lettertypeKolom = "";
    protected String lettertypeRegel = "";
    protected String lettertypeSluit = "";
    /**
     * lower and upper are independent ints; nothing compares them, so lower may end up greater
     * than upper.
     */
    protected int lower = 0;
    protected int upper = 0;
    protected int lettertypeGrootteSluit = 0;
    protected int lettertypeGrootteAdres = 0;
    protected int lettertypeGrootteHeader = 0;
    protected int lettertypeGrootteAanhef = 0;
    protected int lettertypeGrootteKolom = 0;
    protected int lettertypeGrootteRegel = 0;
    /**
     * total and tabel are stored as given and not computed from the column lengths; a bean with
     * columnLength1 10 and columnLength2 20 still reports total 0 until setTotal is called.
     */
    protected int total = 0;
    protected int tabel = 0;
    protected String template = "";

    /**
     * Each getter returns its field as is; String is immutable, so handing out the stored
     * reference lets no caller change the bean.
     */
    public String getLayoutName() {

        return layoutName;
    }

    /**
     * The boolean getters use the get prefix rather than is, which the JavaBeans naming rules also
     * accept for reading a boolean property.
     */
    public boolean getAdressRight() {

        return adressRight;
    }

    public boolean getHeaderRight() {

        return headerRight;
    }

    public String getBriefPapier() {

        return briefPapier;
    }

    public String getDocTType() {

        return docTType;
    }

    /**
     * Column getters mirror the triples one by one; a caller wanting all nine must call each
     * numbered getter, as there is no indexed accessor.
     */
    public String getColumn1() {

        return column1;
    }

    public String getColumnName1() {

        return columnName1;
    }

    public int getColumnLength1() {

        return columnLength1;
    }

    public String getColumn2() {

        return column2;
    }

    public String getColumnName2() {

        return columnName2;
    }

    public int getColumnLength2() {

        return columnLength2;
    }

    public String getColumn3() {

        return column3;
    }

    public String getColumnName3() {

        return columnName3;
    }

    public int getColumnLength3() {

        return columnLength3;
    }

    public String getColumn4() {

        return column4;
    }

    public String getColumnName4() {

        return columnName4;
    }

    public int getColumnLength4() {

        return columnLength4;
    }

    public String getColumn5() {

        return column5;
    }

    public String getColumnName5() {

        return columnName5;
    }

    public int getColumnLength5() {

        return columnLength5;
    }

    public String getColumn6() {

        return column6;
    }

    public String getColumnName6() {

        return columnName6;
    }

    public int getColumnLength6() {

        return columnLength6;
    }

    public String getColumn7() {

        return column7;
    }

    public String getColumnName7() {

        return columnName7;
    }

    public int getColumnLength7() {

        return columnLength7;
    }

    public String getColumn8() {

        return column8;
    }

    public String getColumnName8() {

        return columnName8;
    }

    public int getColumnLength8() {

        return columnLength8;
    }

    public String getColumn9() {

        return column9;
    }

    public String getColumnName9() {

        return columnName9;
    }

    public int getColumnLength9() {

        return columnLength9;
    }

    public String getLettertypeAdres() {

        return lettertypeAdres;
    }

    public String getLettertypeHeader() {

        return lettertypeHeader;
    }

    public String getLettertypeAanhef() {

        return lettertypeAanhef;
    }

    public String getLettertypeKolom() {

        return lettertypeKolom;
    }

    public String getLettertypeRegel() {

        return lettertypeRegel;
    }

    public String getLettertypeSluit() {

        return lettertypeSluit;
    }

    public int getLower() {

        return lower;
    }

    public int getUpper() {

        return upper;
    }

    public int getLettertypeGrootteSluit() {

        return lettertypeGrootteSluit;
    }

    public int getLettertypeGrootteAdres() {

        return lettertypeGrootteAdres;
    }

    public int getLettertypeGrootteHeader() {

        return lettertypeGrootteHeader;
    }

    public int getLettertypeGrootteAanhef() {

        return lettertypeGrootteAanhef;
    }

    public int getLettertypeGrootteKolom() {

        return lettertypeGrootteKolom;
    }

    public int getLettertypeGrootteRegel() {

        return lettertypeGrootteRegel;
    }

    public int getTotal() {

        return total;
    }

    public int getTabel() {

        return tabel;
    }

    /**
     * Like the other getters, returns the empty default until setTemplate is called.
     */
    public String getTemplate() {

        return template;
    }

    /**
     * Setters overwrite the field with the argument without checks; a null argument is stored as
     * null, and the matching getter then returns null instead of the empty default.
     */
    public void setLayoutName(String _layoutName) {

        layoutName = _layoutName;
    }

    /**
     * Changing this flag leaves every other field, headerRight included, as it was.
     */
    public void setAdressRight(boolean _adressRight) {

        adressRight = _adressRight;
    }

    public void setHeaderRight(boolean _headerRight) {

        headerRight = _headerRight;
    }

    public void setBriefPapier(String _briefPapier) {

        briefPapier = _briefPapier;
    }

    public void setDocTType(String _docTType) {

        docTType = _docTType;
    }

    public void setColumn1(String _column1) {

        column1 = _column1;
    }

    public void setColumnName1(String _columnName1) {

        columnName1 = _columnName1;
    }

    /**
     * Stores the length unchanged; column1 and columnName1 stay as they were, so changing a whole
     * column takes all three setters.
     */
    public void setColumnLength1(int _columnLength1) {

        columnLength1 = _columnLength1;
    }

    public void setColumn2(String _column2) {

        column2 = _column2;
    }

    public void setColumnName2(String _columnName2) {

        columnName2 = _columnName2;
    }

    public void setColumnLength2(int _columnLength2) {

        columnLength2 = _columnLength2;
    }

    public void setColumn3(String _column3) {

        column3 = _column3;
    }

    public void setColumnName3(String _columnName3) {

        columnName3 = _columnName3;
    }

    public void setColumnLength3(int _columnLength3) {

        columnLength3 = _columnLength3;
    }

    public void setColumn4(String _column4) {

        column4 = _column4;
    }

    public void setColumnName4(String _columnName4) {

        columnName4 = _columnName4;
    }

    public void setColumnLength4(int _columnLength4) {

        columnLength4 = _columnLength4;
    }

    public void setColumn5(String _column5) {

        column5 = _column5;
    }

    public void setColumnName5(String _columnName5) {

        columnName5 = _columnName5;
    }

    public void setColumnLength5(int _columnLength5) {

        columnLength5 = _columnLength5;
    }

    public void setColumn6(String _column6) {

        column6 = _column6;
    }

    public void setColumnName6(String _columnName6) {

        columnName6 = _columnName6;
    }

    public void setColumnLength6(int _columnLength6) {

        columnLength6 = _columnLength6;
    }

    public void setColumn7(String _column7) {

        column7 = _column7;
    }

    public void setColumnName7(String _columnName7) {

        columnName7 = _columnName7;
    }

    public void setColumnLength7(int _columnLength7) {

        columnLength7 = _columnLength7;
    }

    public void setColumn8(String _column8) {

        column8 = _column8;
    }

    public void setColumnName8(String _columnName8) {

        columnName8 = _columnName8;
    }

    public void setColumnLength8(int _columnLength8) {

        columnLength8 = _columnLength8;
    }

    public void setColumn9(String _column9) {

        column9 = _column9;
    }

    public void setColumnName9(String _columnName9) {

        columnName9 = _columnName9;
    }

    public void setColumnLength9(int _columnLength9) {

        columnLength9 = _columnLength9;
    }

    /**
     * Font setters accept any string, empty included; nothing checks the value against a known
     * set.
     */
    public void setLettertypeAdres(String _lettertypeAdres) {

        lettertypeAdres = _lettertypeAdres;
    }

    public void setLettertypeHeader(String _lettertypeHeader) {

        lettertypeHeader = _lettertypeHeader;
    }

    public void setLettertypeAanhef(String _lettertypeAanhef) {

        lettertypeAanhef = _lettertypeAanhef;
    }

    public void setLettertypeKolom(String _lettertypeKolom) {

        lettertypeKolom = _lettertypeKolom;
    }

    public void setLettertypeRegel(String _lettertypeRegel) {

        lettertypeRegel = _lettertypeRegel;
    }

    public void setLettertypeSluit(String _lettertypeSluit) {

        lettertypeSluit = _lettertypeSluit;
    }

    /**
     * setLower then setUpper, or the reverse, yields the same state, since neither setter looks at
     * the other field.
     */
    public void setLower(int _lower) {

        lower = _lower;
    }

    public void setUpper(int _upper) {

        upper = _upper;
    }

    /**
     * Size setters take any int, so zero and negative sizes are stored as given.
     */
    public void setLettertypeGrootteSluit(int _lettertypeGrootteSluit) {

        lettertypeGrootteSluit = _lettertypeGrootteSluit;
    }

    public void setLettertypeGrootteAdres(int _lettertypeGrootteAdres) {

        lettertypeGrootteAdres = _lettertypeGrootteAdres;
    }

    public void setLettertypeGrootteHeader(int _lettertypeGrootteHeader) {

        lettertypeGrootteHeader = _lettertypeGrootteHeader;
    }

    public void setLettertypeGrootteAanhef(int _lettertypeGrootteAanhef) {

        lettertypeGrootteAanhef = _lettertypeGrootteAanhef;
    }

    public void setLettertypeGrootteKolom(int _lettertypeGrootteKolom) {

        lettertypeGrootteKolom = _lettertypeGrootteKolom;
    }

    public void setLettertypeGrootteRegel(int _lettertypeGrootteRegel) {

        lettertypeGrootteRegel = _lettertypeGrootteRegel;
    }

    /**
     * Only setTotal changes total; changing column lengths leaves it as before.
     */
    public void setTotal(int _total) {

        total = _total;
    }

    public void setTabel(int _tabel) {

        tabel = _tabel;
    }

    /**
     * No finishing call follows the setters; the bean is complete after whatever setters were
     * called.
     */
    public void setTemplate(String _template) {

        template = _template;
    }
}
