/*
 * Maps one layout table row to an object whose setters write through to the database. Objects
 * built from a name or a LayoutDataBean start without a row and are inserted on their first change
 * or their first getLayoutName call; objects built from a ResultSet start as stored. Each setter
 * skips unchanged values, calls preSet to snapshot the saved values into a DBImage, assigns the
 * field, then calls autoUpdate, which saves unless holdUpdate is set. save inserts unstored
 * objects and updates dirty stored ones, matching the old row on every DBImage value and throwing
 * UpdateException when none matches.
 */
package nl.quarara.spoolfilemanager.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.db.LayoutDataBean;

/**
 * Persistent entity for one layout row, keyed by layoutName, whose identity also depends on the
 * database id taken from dbd. No method here is synchronized, and every setter reads and writes
 * the flags below, so calls on one instance change shared state in a fixed order.
 */
public class Layout_Impl implements Layout, BusinessObject_Impl {
	// Persistence metadata
	private static final PersistenceMetaData pmd = PersistenceMetaDataLayout.getInstance();
	/**
	 * When true, autoUpdate only marks the object dirty and does not call save. set(bean) raises
	 * it around its setter calls so a bulk change ends in one save, and assureStorage lowers it
	 * briefly so that a first insert still happens.
	 */
	protected boolean holdUpdate;
	/**
	 * True once preSet or autoUpdate has recorded a change the database may not hold yet. save
	 * runs update for a stored object only while this is true, and both insert and update clear it
	 * after success.
	 */
	protected boolean dirty;
	/**
	 * True when a matching row is taken to exist. The ResultSet constructor sets it, insert sets
	 * it before running and resets it on failure, and update sets it after success. save uses it
	 * to pick insert or update, and assureStorage returns at once when it is set.
	 */
	protected boolean stored;
	/**
	 * Set by delete and never cleared; once set, autoUpdate and save throw InvalidStateException
	 * instead of writing.
	 */
	protected boolean deleted;
	/**
	 * Raised only inside the name and bean constructors, so their setter calls fill fields without
	 * a snapshot, a dirty mark or any database access. Both constructors lower it in finally, so a
	 * failing setter still leaves it false.
	 */
	protected boolean underConstruction;
	/**
	 * Cached result of hashCode; 0 means not yet computed, so a hash that happens to come out as 0
	 * is recomputed on every call.
	 */
	protected int hashCode;
	// Working image
	private DBImage currentDBImage;
	/**
	 * Database descriptor given to every constructor; it selects the connection provider, the
	 * LayoutManager_Impl used by delete, and the database id used by hashCode and equals.
	 */
	protected DBData dbd;

	// Attributes
	protected String layoutName;
	/**
	 * Attributes mirror the table columns one to one. Strings are never null after a setter or
	 * initializeTheImplementationClass, but loadData can store a null that the ResultSet returns
	 * for an SQL NULL.
	 */
	protected boolean adressRight;
	protected boolean headerRight;
	protected String briefPapier;
	protected String docTType;
	/**
	 * The column, columnName and columnLength fields repeat as nine numbered triples, and every
	 * method in this class reads, writes and binds them in that same order.
	 */
	protected String column1;
	protected String columnName1;
	protected int columnLength1;
	protected String column2;
	protected String columnName2;
	protected int columnLength2;
	protected String column3;
	protected String columnName3;
	protected int columnLength3;
	protected String column4;
	protected String columnName4;
	protected int columnLength4;
	protected String column5;
	protected String columnName5;
	protected int columnLength5;
	protected String column6;
	protected String columnName6;
	protected int columnLength6;
	protected String column7;
	protected String columnName7;
	protected int columnLength7;
	protected String column8;
	protected String columnName8;
	protected int columnLength8;
	protected String column9;
	protected String columnName9;
	protected int columnLength9;
	protected String lettertypeAdres;
	protected String lettertypeHeader;
	protected String lettertypeAanhef;
	protected String lettertypeKolom;
	protected String lettertypeRegel;
	protected String lettertypeSluit;
	protected int lower;
	protected int upper;
	protected int lettertypeGrootteSluit;
	protected int lettertypeGrootteAdres;
	protected int lettertypeGrootteHeader;
	protected int lettertypeGrootteAanhef;
	protected int lettertypeGrootteKolom;
	protected int lettertypeGrootteRegel;
	protected int total;
	protected int tabel;
	protected String template;

	// Instantiate a new object with mandatory fields
	protected Layout_Impl(DBData _dbd, String _layoutName) throws Exception {
		// The object starts unstored, not dirty and with no DBImage; the database is first touched
		// by getLayoutName or by a later setter, both of which insert the row.
		dbd = _dbd;
		// Defaults are set before the name, so every other string attribute is "" rather than null
		// when the first insert runs.
		initializeTheImplementationClass();
		try {
			// With underConstruction raised, setLayoutName reaches assureStorage and autoUpdate,
			// but both return early, so no row is inserted here. A null or empty name leaves
			// layoutName at its "" default because the setter sees no change.
			underConstruction = true;
			setLayoutName(_layoutName);
		} finally {
			underConstruction = false;
		}
	}

	// Instantiate a new object from data bean
	protected Layout_Impl(DBData _dbd, LayoutDataBean bean) throws Exception {
		// Unlike the other constructors, this one checks the bean before setting defaults; a null
		// bean fails at once with a NullPointerException from getClass.
		dbd = _dbd;
		// The test compares the exact runtime class name, so a subclass of LayoutDataBean is
		// rejected with IllegalArgumentException even though it fits the parameter type.
		if (!bean.getClass().getName().equals("nl.quarara.spoolfilemanager.db.LayoutDataBean"))
			throw new IllegalArgumentException(
					"JSQL: Tried to instantiate Layout with " + bean.getClass().getName() + "!! Use nl.quarara.spoolfilemanager.db.LayoutDataBean instead !");
		initializeTheImplementationClass();
		try {
			// Every setter below runs with underConstruction raised. Each one only turns a null
			// string into "" and assigns the field when it differs from the default, and nothing
			// is saved until the first getLayoutName or setter call after construction.
			underConstruction = true;

			// getLayoutName, called inside setLayoutName for its comparison, also does nothing in
			// assureStorage here, because autoUpdate returns while underConstruction is set.
			setLayoutName(bean.getLayoutName());
			setAdressRight(bean.getAdressRight());
			setHeaderRight(bean.getHeaderRight());
			setBriefPapier(bean.getBriefPapier());
			setDocTType(bean.getDocTType());
			setColumn1(bean.getColumn1());
			setColumnName1(bean.getColumnName1());
			setColumnLength1(bean.getColumnLength1());
			setColumn2(bean.getColumn2());
			setColumnName2(bean.getColumnName2());
			setColumnLength2(bean.getColumnLength2());
			setColumn3(bean.getColumn3());
			setColumnName3(bean.getColumnName3());
			setColumnLength3(bean.getColumnLength3());
			setColumn4(bean.getColumn4());
			setColumnName4(bean.getColumnName4());
			setColumnLength4(bean.getColumnLength4());
			setColumn5(bean.getColumn5());
			setColumnName5(bean.getColumnName5());
			setColumnLength5(bean.getColumnLength5());
			setColumn6(bean.getColumn6());
			setColumnName6(bean.getColumnName6());
			setColumnLength6(bean.getColumnLength6());
			setColumn7(bean.getColumn7());
			setColumnName7(bean.getColumnName7());
			setColumnLength7(bean.getColumnLength7());
			setColumn8(bean.getColumn8());
			setColumnName8(bean.getColumnName8());
			setColumnLength8(bean.getColumnLength8());
			setColumn9(bean.getColumn9());
			setColumnName9(bean.getColumnName9());
			setColumnLength9(bean.getColumnLength9());
			setLettertypeAdres(bean.getLettertypeAdres());
			setLettertypeHeader(bean.getLettertypeHeader());
			setLettertypeAanhef(bean.getLettertypeAanhef());
			setLettertypeKolom(bean.getLettertypeKolom());
			setLettertypeRegel(bean.getLettertypeRegel());
			setLettertypeSluit(bean.getLettertypeSluit());
			setLower(bean.getLower());
			setUpper(bean.getUpper());
			setLettertypeGrootteSluit(bean.getLettertypeGrootteSluit());
			setLettertypeGrootteAdres(bean.getLettertypeGrootteAdres());
			setLettertypeGrootteHeader(bean.getLettertypeGrootteHeader());
			setLettertypeGrootteAanhef(bean.getLettertypeGrootteAanhef());
			setLettertypeGrootteKolom(bean.getLettertypeGrootteKolom());
			setLettertypeGrootteRegel(bean.getLettertypeGrootteRegel());
			setTotal(bean.getTotal());
			setTabel(bean.getTabel());
			setTemplate(bean.getTemplate());
		} finally {
			underConstruction = false;
		}
	}

	// Instantiate an existing object from the database with data from ResultSet
	public Layout_Impl(DBData _dbd, ResultSet rs) throws Exception {
		// Used for rows already in the table, so no DBImage is taken yet; the first preSet after
		// this constructor snapshots the values that loadData read.
		dbd = _dbd;
		loadData(rs);
		// stored is set only after loadData succeeds; if a column read throws, the exception
		// leaves the constructor and no object is created.
		stored = true;
	}

	// Method that loads data from Resultset
	public void loadData(ResultSet rs) throws Exception {
		// Every attribute is reset first and then overwritten from the row. The stored, dirty and
		// deleted flags are not touched, so a caller that reloads an existing object through this
		// public method keeps its stored state.
		initializeTheImplementationClass();
		// Get the connection provider
		ConnectionProvider provider = getConnectionProvider();

		// Column names come from the persistence metadata for the current provider, using the same
		// logical names that insert and update pass, so a renamed logical name must change in all
		// three places. getString returns null for SQL NULL, so strings read here may be null.
		layoutName = rs.getString(pmd.getFieldName("LayoutName", provider));
		// ResultSet.getBoolean returns false and getInt returns 0 for SQL NULL, so boolean and int
		// attributes never carry a missing-value marker.
		adressRight = rs.getBoolean(pmd.getFieldName("Adress_right", provider));
		headerRight = rs.getBoolean(pmd.getFieldName("Header_right", provider));
		briefPapier = rs.getString(pmd.getFieldName("BriefPapier", provider));
		docTType = rs.getString(pmd.getFieldName("DocTType", provider));
		column1 = rs.getString(pmd.getFieldName("Column1", provider));
		columnName1 = rs.getString(pmd.getFieldName("ColumnName1", provider));
		columnLength1 = rs.getInt(pmd.getFieldName("ColumnLength1", provider));
		column2 = rs.getString(pmd.getFieldName("Column2", provider));
		columnName2 = rs.getString(pmd.getFieldName("ColumnName2", provider));
		columnLength2 = rs.getInt(pmd.getFieldName("ColumnLength2", provider));
		column3 = rs.getString(pmd.getFieldName("Column3", provider));
		columnName3 = rs.getString(pmd.getFieldName("ColumnName3", provider));
		columnLength3 = rs.getInt(pmd.getFieldName("ColumnLength3", provider));
		column4 = rs.getString(pmd.getFieldName("Column4", provider));
		columnName4 = rs.getString(pmd.getFieldName("ColumnName4", provider));
		columnLength4 = rs.getInt(pmd.getFieldName("ColumnLength4", provider));
		column5 = rs.getString(pmd.getFieldName("Column5", provider));
		columnName5 = rs.getString(pmd.getFieldName("ColumnName5", provider));
		columnLength5 = rs.getInt(pmd.getFieldName("ColumnLength5", provider));
		column6 = rs.getString(pmd.getFieldName("Column6", provider));
		columnName6 = rs.getString(pmd.getFieldName("ColumnName6", provider));
		columnLength6 = rs.getInt(pmd.getFieldName("ColumnLength6", provider));
		column7 = rs.getString(pmd.getFieldName("Column7", provider));
		columnName7 = rs.getString(pmd.getFieldName("ColumnName7", provider));
		columnLength7 = rs.getInt(pmd.getFieldName("ColumnLength7", provider));
		column8 = rs.getString(pmd.getFieldName("Column8", provider));
		columnName8 = rs.getString(pmd.getFieldName("ColumnName8", provider));
		columnLength8 = rs.getInt(pmd.getFieldName("ColumnLength8", provider));
		column9 = rs.getString(pmd.getFieldName("Column9", provider));
		columnName9 = rs.getString(pmd.getFieldName("ColumnName9", provider));
		columnLength9 = rs.getInt(pmd.getFieldName("ColumnLength9", provider));
		lettertypeAdres = rs.getString(pmd.getFieldName("Lettertype_adres", provider));
		lettertypeHeader = rs.getString(pmd.getFieldName("lettertype_header", provider));
		lettertypeAanhef = rs.getString(pmd.getFieldName("Lettertype_aanhef", provider));
		lettertypeKolom = rs.getString(pmd.getFieldName("Lettertype_kolom", provider));
		lettertypeRegel = rs.getString(pmd.getFieldName("Lettertype_regel", provider));
		lettertypeSluit = rs.getString(pmd.getFieldName("Lettertype_sluit", provider));
		lower = rs.getInt(pmd.getFieldName("Lower", provider));
		upper = rs.getInt(pmd.getFieldName("Upper", provider));
		// Logical names that contain spaces are passed to getFieldName unchanged, and it supplies
		// the actual column name for this provider.
		lettertypeGrootteSluit = rs.getInt(pmd.getFieldName("Lettertype Grootte Sluit", provider));
		lettertypeGrootteAdres = rs.getInt(pmd.getFieldName("Lettertype Grootte Adres", provider));
		lettertypeGrootteHeader = rs.getInt(pmd.getFieldName("Lettertype Grootte Header", provider));
		lettertypeGrootteAanhef = rs.getInt(pmd.getFieldName("Lettertype Grootte Aanhef", provider));
		lettertypeGrootteKolom = rs.getInt(pmd.getFieldName("Lettertype Grootte Kolom", provider));
		lettertypeGrootteRegel = rs.getInt(pmd.getFieldName("Lettertype Grootte Regel", provider));
		total = rs.getInt(pmd.getFieldName("Total", provider));
		tabel = rs.getInt(pmd.getFieldName("Tabel", provider));
		template = rs.getString(pmd.getFieldName("Template", provider));

		// Dropping the image makes the next preSet snapshot these freshly read values, so the
		// following update's WHERE clause compares against what was just loaded.
		currentDBImage = null;
	}

	// Return a suitable connection provider
	protected ConnectionProvider getConnectionProvider() throws Exception {
		// The provider is looked up on every call and not cached, so insert and update each get
		// the provider registered for this dbd at that moment.
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	// Returns the tables primary key
	public Object getPrimaryKey() throws Exception {
		// The key is read through getLayoutName, so asking an unstored object for its primary key
		// inserts it first.
		return getLayoutName();
	}

	// Gets the attribute layoutName.
	public String getLayoutName() throws Exception {
		// Only this getter calls assureStorage. Reading the key of an object that has no row yet
		// forces an insert of its current state, while a stored object returns at once. During
		// construction it does nothing, because autoUpdate returns while underConstruction is set.
		assureStorage();

		return layoutName;
	}

	// Gets the attribute adressRight.
	public boolean getAdressRight() throws Exception {
		// This getter and all the ones after it return the field as is, with no storage check, so
		// they can be read before the object has a row without causing an insert.
		return adressRight;
	}

	// Gets the attribute headerRight.
	public boolean getHeaderRight() throws Exception {
		return headerRight;
	}

	// Gets the attribute briefPapier.
	public String getBriefPapier() throws Exception {
		return briefPapier;
	}

	// Gets the attribute docTType.
	public String getDocTType() throws Exception {
		return docTType;
	}

	// Gets the attribute column1.
	public String getColumn1() throws Exception {
		return column1;
	}

	// Gets the attribute columnName1.
	public String getColumnName1() throws Exception {
		return columnName1;
	}

	// Gets the attribute columnLength1.
	public int getColumnLength1() throws Exception {
		return columnLength1;
	}

	// Gets the attribute column2.
	public String getColumn2() throws Exception {
		return column2;
	}

	// Gets the attribute columnName2.
	public String getColumnName2() throws Exception {
		return columnName2;
	}

	// Gets the attribute columnLength2.
	public int getColumnLength2() throws Exception {
		return columnLength2;
	}

	// Gets the attribute column3.
	public String getColumn3() throws Exception {
		return column3;
	}

	// Gets the attribute columnName3.
	public String getColumnName3() throws Exception {
		return columnName3;
	}

	// Gets the attribute columnLength3.
	public int getColumnLength3() throws Exception {
		return columnLength3;
	}

	// Gets the attribute column4.
	public String getColumn4() throws Exception {
		return column4;
	}

	// Gets the attribute columnName4.
	public String getColumnName4() throws Exception {
		return columnName4;
	}

	// Gets the attribute columnLength4.
	public int getColumnLength4() throws Exception {
		return columnLength4;
	}

	// Gets the attribute column5.
	public String getColumn5() throws Exception {
		return column5;
	}

	// Gets the attribute columnName5.
	public String getColumnName5() throws Exception {
		return columnName5;
	}

	// Gets the attribute columnLength5.
	public int getColumnLength5() throws Exception {
		return columnLength5;
	}

	// Gets the attribute column6.
	public String getColumn6() throws Exception {
		return column6;
	}

	// Gets the attribute columnName6.
	public String getColumnName6() throws Exception {
		return columnName6;
	}

	// Gets the attribute columnLength6.
	public int getColumnLength6() throws Exception {
		return columnLength6;
	}

	// Gets the attribute column7.
	public String getColumn7() throws Exception {
		return column7;
	}

	// Gets the attribute columnName7.
	public String getColumnName7() throws Exception {
		return columnName7;
	}

	// Gets the attribute columnLength7.
	public int getColumnLength7() throws Exception {
		return columnLength7;
	}

	// Gets the attribute column8.
	public String getColumn8() throws Exception {
		return column8;
	}

	// Gets the attribute columnName8.
	public String getColumnName8() throws Exception {
		return columnName8;
	}

	// Gets the attribute columnLength8.
	public int getColumnLength8() throws Exception {
		return columnLength8;
	}

	// Gets the attribute column9.
	public String getColumn9() throws Exception {
		return column9;
	}

	// Gets the attribute columnName9.
	public String getColumnName9() throws Exception {
		return columnName9;
	}

	// Gets the attribute columnLength9.
	public int getColumnLength9() throws Exception {
		return columnLength9;
	}

	// Gets the attribute lettertypeAdres.
	public String getLettertypeAdres() throws Exception {
		return lettertypeAdres;
	}

	// Gets the attribute lettertypeHeader.
	public String getLettertypeHeader() throws Exception {
		return lettertypeHeader;
	}

	// Gets the attribute lettertypeAanhef.
	public String getLettertypeAanhef() throws Exception {
		return lettertypeAanhef;
	}

	// Gets the attribute lettertypeKolom.
	public String getLettertypeKolom() throws Exception {
		return lettertypeKolom;
	}

	// Gets the attribute lettertypeRegel.
	public String getLettertypeRegel() throws Exception {
		return lettertypeRegel;
	}

	// Gets the attribute lettertypeSluit.
	public String getLettertypeSluit() throws Exception {
		return lettertypeSluit;
	}

	// Gets the attribute lower.
	public int getLower() throws Exception {
		return lower;
	}

	// Gets the attribute upper.
	public int getUpper() throws Exception {
		return upper;
	}

	// Gets the attribute lettertypeGrootteSluit.
	public int getLettertypeGrootteSluit() throws Exception {
		return lettertypeGrootteSluit;
	}

	// Gets the attribute lettertypeGrootteAdres.
	public int getLettertypeGrootteAdres() throws Exception {
		return lettertypeGrootteAdres;
	}

	// Gets the attribute lettertypeGrootteHeader.
	public int getLettertypeGrootteHeader() throws Exception {
		return lettertypeGrootteHeader;
	}

	// Gets the attribute lettertypeGrootteAanhef.
	public int getLettertypeGrootteAanhef() throws Exception {
		return lettertypeGrootteAanhef;
	}

	// Gets the attribute lettertypeGrootteKolom.
	public int getLettertypeGrootteKolom() throws Exception {
		return lettertypeGrootteKolom;
	}

	// Gets the attribute lettertypeGrootteRegel.
	public int getLettertypeGrootteRegel() throws Exception {
		return lettertypeGrootteRegel;
	}

	// Gets the attribute total.
	public int getTotal() throws Exception {
		return total;
	}

	// Gets the attribute tabel.
	public int getTabel() throws Exception {
		return tabel;
	}

	// Gets the attribute template.
	public String getTemplate() throws Exception {
		return template;
	}

	// Sets the attribute layoutName.
	public void setLayoutName(String _layoutName) throws Exception {

		// Allow empty strings, but not null
		if (_layoutName == null)
			_layoutName = "";

		// The comparison calls getLayoutName, so on an unstored object the current state is
		// inserted before the new name is assigned. Example: for a new object named "A",
		// setLayoutName("B") inserts row A, then the update below changes the key column from A to
		// B with A in its WHERE clause.
		if (_layoutName.equals(getLayoutName()))
			return;
		// preSet snapshots the pre-change values into the DBImage when the object is stored and
		// has none yet, and marks the object dirty.
		preSet();

		this.layoutName = _layoutName;

		// With holdUpdate off, this saves at once. The key column is in update's SET list, so a
		// rename changes the existing row rather than adding one. A hashCode already computed
		// keeps the value it got from the old name.
		autoUpdate();
	}

	// Sets the attribute adressRight.
	public void setAdressRight(boolean _adressRight) throws Exception {
		// Booleans need no null handling. An unchanged value returns before preSet, so it neither
		// marks the object dirty nor saves.
		if (_adressRight == getAdressRight())
			return;
		preSet();

		this.adressRight = _adressRight;

		autoUpdate();
	}

	// Sets the attribute headerRight.
	public void setHeaderRight(boolean _headerRight) throws Exception {
		if (_headerRight == getHeaderRight())
			return;
		preSet();

		this.headerRight = _headerRight;

		autoUpdate();
	}

	// Sets the attribute briefPapier.
	public void setBriefPapier(String _briefPapier) throws Exception {

		// Allow empty strings, but not null
		if (_briefPapier == null)
			_briefPapier = "";

		// Once null has become "", setting null on a field that holds "" changes nothing and
		// writes nothing. If the field holds null from loadData, the test fails and the field
		// becomes "", which is then written.
		if (_briefPapier.equals(getBriefPapier()))
			return;
		preSet();

		this.briefPapier = _briefPapier;

		autoUpdate();
	}

	// Sets the attribute docTType.
	public void setDocTType(String _docTType) throws Exception {

		// Allow empty strings, but not null
		if (_docTType == null)
			_docTType = "";

		if (_docTType.equals(getDocTType()))
			return;
		preSet();

		this.docTType = _docTType;

		autoUpdate();
	}

	// Sets the attribute column1.
	public void setColumn1(String _column1) throws Exception {

		// Allow empty strings, but not null
		if (_column1 == null)
			_column1 = "";

		if (_column1.equals(getColumn1()))
			return;
		preSet();

		this.column1 = _column1;

		autoUpdate();
	}

	// Sets the attribute columnName1.
	public void setColumnName1(String _columnName1) throws Exception {

		// Allow empty strings, but not null
		if (_columnName1 == null)
			_columnName1 = "";

		if (_columnName1.equals(getColumnName1()))
			return;
		preSet();

		this.columnName1 = _columnName1;

		autoUpdate();
	}

	// Sets the attribute columnLength1.
	public void setColumnLength1(int _columnLength1) throws Exception {
		// Example: with columnLength1 at 12, setColumnLength1(12) returns here, while
		// setColumnLength1(15) continues, marks the object dirty and, unless updates are held,
		// saves the whole row once.
		if (_columnLength1 == getColumnLength1())
			return;
		preSet();

		this.columnLength1 = _columnLength1;

		autoUpdate();
	}

	// Sets the attribute column2.
	public void setColumn2(String _column2) throws Exception {

		// Allow empty strings, but not null
		if (_column2 == null)
			_column2 = "";

		if (_column2.equals(getColumn2()))
			return;
		preSet();

		this.column2 = _column2;

		autoUpdate();
	}

	// Sets the attribute columnName2.
	public void setColumnName2(String _columnName2) throws Exception {

		// Allow empty strings, but not null
		if (_columnName2 == null)
			_columnName2 = "";

		if (_columnName2.equals(getColumnName2()))
			return;
		preSet();

		this.columnName2 = _columnName2;

		autoUpdate();
	}

	// Sets the attribute columnLength2.
	public void setColumnLength2(int _columnLength2) throws Exception {
		if (_columnLength2 == getColumnLength2())
			return;
		preSet();

		this.columnLength2 = _columnLength2;

		autoUpdate();
	}

	// Sets the attribute column3.
	public void setColumn3(String _column3) throws Exception {

		// Allow empty strings, but not null
		if (_column3 == null)
			_column3 = "";

		if (_column3.equals(getColumn3()))
			return;
		preSet();

		this.column3 = _column3;

		autoUpdate();
	}

	// Sets the attribute columnName3.
	public void setColumnName3(String _columnName3) throws Exception {

		// Allow empty strings, but not null
		if (_columnName3 == null)
			_columnName3 = "";

		if (_columnName3.equals(getColumnName3()))
			return;
		preSet();

		this.columnName3 = _columnName3;

		autoUpdate();
	}

	// Sets the attribute columnLength3.
	public void setColumnLength3(int _columnLength3) throws Exception {
		if (_columnLength3 == getColumnLength3())
			return;
		preSet();

		this.columnLength3 = _columnLength3;

		autoUpdate();
	}

	// Sets the attribute column4.
	public void setColumn4(String _column4) throws Exception {

		// Allow empty strings, but not null
		if (_column4 == null)
			_column4 = "";

		if (_column4.equals(getColumn4()))
			return;
		preSet();

		this.column4 = _column4;

		autoUpdate();
	}

	// Sets the attribute columnName4.
	public void setColumnName4(String _columnName4) throws Exception {

		// Allow empty strings, but not null
		if (_columnName4 == null)
			_columnName4 = "";

		if (_columnName4.equals(getColumnName4()))
			return;
		preSet();

		this.columnName4 = _columnName4;

		autoUpdate();
	}

	// Sets the attribute columnLength4.
	public void setColumnLength4(int _columnLength4) throws Exception {
		if (_columnLength4 == getColumnLength4())
			return;
		preSet();

		this.columnLength4 = _columnLength4;

		autoUpdate();
	}

	// Sets the attribute column5.
	public void setColumn5(String _column5) throws Exception {

		// Allow empty strings, but not null
		if (_column5 == null)
			_column5 = "";

		// Each setter saves on its own, so changing column5 and then columnLength5 outside
		// set(bean) issues two separate statements, and the image advances between them.
		if (_column5.equals(getColumn5()))
			return;
		preSet();

		this.column5 = _column5;

		autoUpdate();
	}

	// Sets the attribute columnName5.
	public void setColumnName5(String _columnName5) throws Exception {

		// Allow empty strings, but not null
		if (_columnName5 == null)
			_columnName5 = "";

		if (_columnName5.equals(getColumnName5()))
			return;
		preSet();

		this.columnName5 = _columnName5;

		autoUpdate();
	}

	// Sets the attribute columnLength5.
	public void setColumnLength5(int _columnLength5) throws Exception {
		if (_columnLength5 == getColumnLength5())
			return;
		preSet();

		this.columnLength5 = _columnLength5;

		autoUpdate();
	}

	// Sets the attribute column6.
	public void setColumn6(String _column6) throws Exception {

		// Allow empty strings, but not null
		if (_column6 == null)
			_column6 = "";

		if (_column6.equals(getColumn6()))
			return;
		preSet();

		this.column6 = _column6;

		autoUpdate();
	}

	// Sets the attribute columnName6.
	public void setColumnName6(String _columnName6) throws Exception {

		// Allow empty strings, but not null
		if (_columnName6 == null)
			_columnName6 = "";

		if (_columnName6.equals(getColumnName6()))
			return;
		preSet();

		this.columnName6 = _columnName6;

		autoUpdate();
	}

	// Sets the attribute columnLength6.
	public void setColumnLength6(int _columnLength6) throws Exception {
		if (_columnLength6 == getColumnLength6())
			return;
		preSet();

		this.columnLength6 = _columnLength6;

		autoUpdate();
	}

	// Sets the attribute column7.
	public void setColumn7(String _column7) throws Exception {

		// Allow empty strings, but not null
		if (_column7 == null)
			_column7 = "";

		if (_column7.equals(getColumn7()))
			return;
		preSet();

		this.column7 = _column7;

		autoUpdate();
	}

	// Sets the attribute columnName7.
	public void setColumnName7(String _columnName7) throws Exception {

		// Allow empty strings, but not null
		if (_columnName7 == null)
			_columnName7 = "";

		if (_columnName7.equals(getColumnName7()))
			return;
		preSet();

		this.columnName7 = _columnName7;

		autoUpdate();
	}

	// Sets the attribute columnLength7.
	public void setColumnLength7(int _columnLength7) throws Exception {
		if (_columnLength7 == getColumnLength7())
			return;
		preSet();

		this.columnLength7 = _columnLength7;

		autoUpdate();
	}

	// Sets the attribute column8.
	public void setColumn8(String _column8) throws Exception {

		// Allow empty strings, but not null
		if (_column8 == null)
			_column8 = "";

		if (_column8.equals(getColumn8()))
			return;
		preSet();

		this.column8 = _column8;

		autoUpdate();
	}

	// Sets the attribute columnName8.
	public void setColumnName8(String _columnName8) throws Exception {

		// Allow empty strings, but not null
		if (_columnName8 == null)
			_columnName8 = "";

		if (_columnName8.equals(getColumnName8()))
			return;
		preSet();

		this.columnName8 = _columnName8;

		autoUpdate();
	}

	// Sets the attribute columnLength8.
	public void setColumnLength8(int _columnLength8) throws Exception {
		if (_columnLength8 == getColumnLength8())
			return;
		preSet();

		this.columnLength8 = _columnLength8;

		autoUpdate();
	}

	// Sets the attribute column9.
	public void setColumn9(String _column9) throws Exception {

		// Allow empty strings, but not null
		if (_column9 == null)
			_column9 = "";

		if (_column9.equals(getColumn9()))
			return;
		preSet();

		this.column9 = _column9;

		autoUpdate();
	}

	// Sets the attribute columnName9.
	public void setColumnName9(String _columnName9) throws Exception {

		// Allow empty strings, but not null
		if (_columnName9 == null)
			_columnName9 = "";

		if (_columnName9.equals(getColumnName9()))
			return;
		preSet();

		this.columnName9 = _columnName9;

		autoUpdate();
	}

	// Sets the attribute columnLength9.
	public void setColumnLength9(int _columnLength9) throws Exception {
		if (_columnLength9 == getColumnLength9())
			return;
		preSet();

		this.columnLength9 = _columnLength9;

		autoUpdate();
	}

	// Sets the attribute lettertypeAdres.
	public void setLettertypeAdres(String _lettertypeAdres) throws Exception {

		// Allow empty strings, but not null
		if (_lettertypeAdres == null)
			_lettertypeAdres = "";

		// String setters compare with equals on the normalized value, which is case-sensitive, so
		// replacing "Arial" with "arial" counts as a change and is written.
		if (_lettertypeAdres.equals(getLettertypeAdres()))
			return;
		preSet();

		this.lettertypeAdres = _lettertypeAdres;

		autoUpdate();
	}

	// Sets the attribute lettertypeHeader.
	public void setLettertypeHeader(String _lettertypeHeader) throws Exception {

		// Allow empty strings, but not null
		if (_lettertypeHeader == null)
			_lettertypeHeader = "";

		if (_lettertypeHeader.equals(getLettertypeHeader()))
			return;
		preSet();

		this.lettertypeHeader = _lettertypeHeader;

		autoUpdate();
	}

	// Sets the attribute lettertypeAanhef.
	public void setLettertypeAanhef(String _lettertypeAanhef) throws Exception {

		// Allow empty strings, but not null
		if (_lettertypeAanhef == null)
			_lettertypeAanhef = "";

		if (_lettertypeAanhef.equals(getLettertypeAanhef()))
			return;
		preSet();

		this.lettertypeAanhef = _lettertypeAanhef;

		autoUpdate();
	}

	// Sets the attribute lettertypeKolom.
	public void setLettertypeKolom(String _lettertypeKolom) throws Exception {

		// Allow empty strings, but not null
		if (_lettertypeKolom == null)
			_lettertypeKolom = "";

		if (_lettertypeKolom.equals(getLettertypeKolom()))
			return;
		preSet();

		this.lettertypeKolom = _lettertypeKolom;

		autoUpdate();
	}

	// Sets the attribute lettertypeRegel.
	public void setLettertypeRegel(String _lettertypeRegel) throws Exception {

		// Allow empty strings, but not null
		if (_lettertypeRegel == null)
			_lettertypeRegel = "";

		if (_lettertypeRegel.equals(getLettertypeRegel()))
			return;
		preSet();

		this.lettertypeRegel = _lettertypeRegel;

		autoUpdate();
	}

	// Sets the attribute lettertypeSluit.
	public void setLettertypeSluit(String _lettertypeSluit) throws Exception {

		// Allow empty strings, but not null
		if (_lettertypeSluit == null)
			_lettertypeSluit = "";

		if (_lettertypeSluit.equals(getLettertypeSluit()))
			return;
		preSet();

		this.lettertypeSluit = _lettertypeSluit;

		autoUpdate();
	}

	// Sets the attribute lower.
	public void setLower(int _lower) throws Exception {
		// Any int is accepted and written; nothing here relates lower to upper or checks a range.
		if (_lower == getLower())
			return;
		preSet();

		this.lower = _lower;

		autoUpdate();
	}

	// Sets the attribute upper.
	public void setUpper(int _upper) throws Exception {
		if (_upper == getUpper())
			return;
		preSet();

		this.upper = _upper;

		autoUpdate();
	}

	// Sets the attribute lettertypeGrootteSluit.
	public void setLettertypeGrootteSluit(int _lettertypeGrootteSluit) throws Exception {
		if (_lettertypeGrootteSluit == getLettertypeGrootteSluit())
			return;
		preSet();

		this.lettertypeGrootteSluit = _lettertypeGrootteSluit;

		autoUpdate();
	}

	// Sets the attribute lettertypeGrootteAdres.
	public void setLettertypeGrootteAdres(int _lettertypeGrootteAdres) throws Exception {
		if (_lettertypeGrootteAdres == getLettertypeGrootteAdres())
			return;
		preSet();

		this.lettertypeGrootteAdres = _lettertypeGrootteAdres;

		autoUpdate();
	}

	// Sets the attribute lettertypeGrootteHeader.
	public void setLettertypeGrootteHeader(int _lettertypeGrootteHeader) throws Exception {
		if (_lettertypeGrootteHeader == getLettertypeGrootteHeader())
			return;
		preSet();

		this.lettertypeGrootteHeader = _lettertypeGrootteHeader;

		autoUpdate();
	}

	// Sets the attribute lettertypeGrootteAanhef.
	public void setLettertypeGrootteAanhef(int _lettertypeGrootteAanhef) throws Exception {
		if (_lettertypeGrootteAanhef == getLettertypeGrootteAanhef())
			return;
		preSet();

		this.lettertypeGrootteAanhef = _lettertypeGrootteAanhef;

		autoUpdate();
	}

	// Sets the attribute lettertypeGrootteKolom.
	public void setLettertypeGrootteKolom(int _lettertypeGrootteKolom) throws Exception {
		if (_lettertypeGrootteKolom == getLettertypeGrootteKolom())
			return;
		preSet();

		this.lettertypeGrootteKolom = _lettertypeGrootteKolom;

		autoUpdate();
	}

	// Sets the attribute lettertypeGrootteRegel.
	public void setLettertypeGrootteRegel(int _lettertypeGrootteRegel) throws Exception {
		if (_lettertypeGrootteRegel == getLettertypeGrootteRegel())
			return;
		preSet();

		this.lettertypeGrootteRegel = _lettertypeGrootteRegel;

		autoUpdate();
	}

	// Sets the attribute total.
	public void setTotal(int _total) throws Exception {
		if (_total == getTotal())
			return;
		preSet();

		this.total = _total;

		autoUpdate();
	}

	// Sets the attribute tabel.
	public void setTabel(int _tabel) throws Exception {
		if (_tabel == getTabel())
			return;
		preSet();

		this.tabel = _tabel;

		autoUpdate();
	}

	// Sets the attribute template.
	public void setTemplate(String _template) throws Exception {

		// Allow empty strings, but not null
		if (_template == null)
			_template = "";

		if (_template.equals(getTemplate()))
			return;
		preSet();

		this.template = _template;

		autoUpdate();
	}

	// Initializes attributes with type specific default values
	private void initializeTheImplementationClass() throws Exception {

		// These defaults match what the setters produce from null input: "" for strings, false for
		// booleans and 0 for ints. The constructors' setters compare against them, so a bean value
		// equal to a default leaves that field untouched.
		layoutName = "";
		adressRight = false;
		headerRight = false;
		briefPapier = "";
		docTType = "";
		column1 = "";
		columnName1 = "";
		columnLength1 = 0;
		column2 = "";
		columnName2 = "";
		columnLength2 = 0;
		column3 = "";
		columnName3 = "";
		columnLength3 = 0;
		column4 = "";
		columnName4 = "";
		columnLength4 = 0;
		column5 = "";
		columnName5 = "";
		columnLength5 = 0;
		column6 = "";
		columnName6 = "";
		columnLength6 = 0;
		column7 = "";
		columnName7 = "";
		columnLength7 = 0;
		column8 = "";
		columnName8 = "";
		columnLength8 = 0;
		column9 = "";
		columnName9 = "";
		columnLength9 = 0;
		lettertypeAdres = "";
		lettertypeHeader = "";
		lettertypeAanhef = "";
		lettertypeKolom = "";
		lettertypeRegel = "";
		lettertypeSluit = "";
		lower = 0;
		upper = 0;
		lettertypeGrootteSluit = 0;
		lettertypeGrootteAdres = 0;
		lettertypeGrootteHeader = 0;
		lettertypeGrootteAanhef = 0;
		lettertypeGrootteKolom = 0;
		lettertypeGrootteRegel = 0;
		total = 0;
		tabel = 0;
		template = "";

	}

	// Updates current DBImage transaction image to reflect current state
	protected void updateDBImage() throws Exception {
		// The image is created once and then overwritten in place, so after the first snapshot it
		// holds a full copy of all 49 attributes.
		if (currentDBImage == null)
			currentDBImage = new DBImage();

		// Strings are copied by reference, which is enough because String is immutable; the image
		// changes only when this method runs again.
		currentDBImage.layoutName = layoutName;
		currentDBImage.adressRight = adressRight;
		currentDBImage.headerRight = headerRight;
		currentDBImage.briefPapier = briefPapier;
		currentDBImage.docTType = docTType;
		currentDBImage.column1 = column1;
		currentDBImage.columnName1 = columnName1;
		currentDBImage.columnLength1 = columnLength1;
		currentDBImage.column2 = column2;
		currentDBImage.columnName2 = columnName2;
		currentDBImage.columnLength2 = columnLength2;
		currentDBImage.column3 = column3;
		currentDBImage.columnName3 = columnName3;
		currentDBImage.columnLength3 = columnLength3;
		currentDBImage.column4 = column4;
		currentDBImage.columnName4 = columnName4;
		currentDBImage.columnLength4 = columnLength4;
		currentDBImage.column5 = column5;
		currentDBImage.columnName5 = columnName5;
		currentDBImage.columnLength5 = columnLength5;
		currentDBImage.column6 = column6;
		currentDBImage.columnName6 = columnName6;
		currentDBImage.columnLength6 = columnLength6;
		currentDBImage.column7 = column7;
		currentDBImage.columnName7 = columnName7;
		currentDBImage.columnLength7 = columnLength7;
		currentDBImage.column8 = column8;
		currentDBImage.columnName8 = columnName8;
		currentDBImage.columnLength8 = columnLength8;
		currentDBImage.column9 = column9;
		currentDBImage.columnName9 = columnName9;
		currentDBImage.columnLength9 = columnLength9;
		currentDBImage.lettertypeAdres = lettertypeAdres;
		currentDBImage.lettertypeHeader = lettertypeHeader;
		currentDBImage.lettertypeAanhef = lettertypeAanhef;
		currentDBImage.lettertypeKolom = lettertypeKolom;
		currentDBImage.lettertypeRegel = lettertypeRegel;
		currentDBImage.lettertypeSluit = lettertypeSluit;
		currentDBImage.lower = lower;
		currentDBImage.upper = upper;
		currentDBImage.lettertypeGrootteSluit = lettertypeGrootteSluit;
		currentDBImage.lettertypeGrootteAdres = lettertypeGrootteAdres;
		currentDBImage.lettertypeGrootteHeader = lettertypeGrootteHeader;
		currentDBImage.lettertypeGrootteAanhef = lettertypeGrootteAanhef;
		currentDBImage.lettertypeGrootteKolom = lettertypeGrootteKolom;
		currentDBImage.lettertypeGrootteRegel = lettertypeGrootteRegel;
		currentDBImage.total = total;
		currentDBImage.tabel = tabel;
		currentDBImage.template = template;
	}

	// Save updates to database if state is dirty
	// and updates are not held
	private void autoUpdate() throws Exception {
		// Order matters: underConstruction is tested before deleted, so constructors never throw
		// here, and dirty is set before the hold test, so a held change is still written by the
		// next save.
		if (underConstruction)
			return;
		// Setters call this after assigning, so on a deleted object the new value is already in
		// the field when InvalidStateException is thrown.
		if (deleted)
			throw new InvalidStateException("Layout is deleted!");
		dirty = true;
		// save chooses between insert and update. While holdUpdate is raised, the change waits for
		// the final autoUpdate in set(bean) or for an explicit save.
		if (!holdUpdate)
			save();
	}

	/**
	 * Inserts the row for an object that has none, whatever holdUpdate says, and returns at once
	 * for stored objects. It is reached through getLayoutName, so equals, getPrimaryKey,
	 * getDataBean and setLayoutName all pass through it.
	 */
	public void assureStorage() throws Exception {
		if (stored)
			return;
		// Save updates
		boolean pre = holdUpdate;
		// Clearing holdUpdate forces the save inside autoUpdate; the caller's value is put back
		// afterwards, so a surrounding set(bean) keeps holding its later changes.
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
	}

	// Deletes the current instance
	public void delete() throws Exception {

		// A second delete does nothing.
		if (deleted)
			return;
		// Only stored objects have a row to remove. The key is read through getPrimaryKey, which
		// for a stored object returns without an insert, and an unstored object is only flagged.
		if (stored) {
			// Do the delete
			((LayoutManager_Impl) LayoutManager_Impl.getInstance(dbd)).removeByPrimaryKey((String) getPrimaryKey());
		}
		// The flag is set after the remove returns, so if removeByPrimaryKey throws, the object
		// stays undeleted. stored stays true, and a later save throws instead of inserting again.
		deleted = true;
	}

	// Returns the objects hashCode
	public int hashCode() {
		// The hash is built once from the database id and the layoutName field, which is read
		// directly so that hashing never triggers an insert.
		if (hashCode == 0)
			try {
				// Example: for database id 3 and name "INV", the hashed string is the fixed prefix
				// followed by "_3INV". Name changes after the first call do not alter the cached
				// value.
				hashCode = new String("-114506190" + "_" + dbd.getDBId() + layoutName).hashCode();
			} catch (Exception e) {
				// hashCode cannot declare checked exceptions, so any failure becomes a
				// RuntimeException that carries only the original message.
				throw new RuntimeException(e.getMessage());
			}
		return hashCode;
	}

	// Returns a LayoutDataBean filled with object data
	public LayoutDataBean getDataBean() throws Exception {
		// Returns a freshly built bean; the getLayoutName call inside the fill inserts an unstored
		// object first.
		return getDataBean((LayoutDataBean) null);
	}

	// Returns a LayoutDataBean filled with object data
	public LayoutDataBean getLayoutDataBean() throws Exception {
		return getDataBean((LayoutDataBean) null);
	}

	// Fill a dataBean with entity data
	private LayoutDataBean getDataBean(LayoutDataBean bean) throws Exception {
		// Both public callers pass null, so a new bean is allocated each time; a non-null bean
		// would be filled in place.
		if (bean == null)
			bean = new LayoutDataBean();

		// The key is read first, through getLayoutName, so any insert for an unstored object
		// happens before the other values are copied.
		bean.setLayoutName(getLayoutName());
		bean.setAdressRight(getAdressRight());
		bean.setHeaderRight(getHeaderRight());
		bean.setBriefPapier(getBriefPapier());
		bean.setDocTType(getDocTType());
		bean.setColumn1(getColumn1());
		bean.setColumnName1(getColumnName1());
		bean.setColumnLength1(getColumnLength1());
		bean.setColumn2(getColumn2());
		bean.setColumnName2(getColumnName2());
		bean.setColumnLength2(getColumnLength2());
		bean.setColumn3(getColumn3());
		bean.setColumnName3(getColumnName3());
		bean.setColumnLength3(getColumnLength3());
		bean.setColumn4(getColumn4());
		bean.setColumnName4(getColumnName4());
		bean.setColumnLength4(getColumnLength4());
		bean.setColumn5(getColumn5());
		bean.setColumnName5(getColumnName5());
		bean.setColumnLength5(getColumnLength5());
		bean.setColumn6(getColumn6());
		bean.setColumnName6(getColumnName6());
		bean.setColumnLength6(getColumnLength6());
		bean.setColumn7(getColumn7());
		bean.setColumnName7(getColumnName7());
		bean.setColumnLength7(getColumnLength7());
		bean.setColumn8(getColumn8());
		bean.setColumnName8(getColumnName8());
		bean.setColumnLength8(getColumnLength8());
		bean.setColumn9(getColumn9());
		bean.setColumnName9(getColumnName9());
		bean.setColumnLength9(getColumnLength9());
		bean.setLettertypeAdres(getLettertypeAdres());
		bean.setLettertypeHeader(getLettertypeHeader());
		bean.setLettertypeAanhef(getLettertypeAanhef());
		bean.setLettertypeKolom(getLettertypeKolom());
		bean.setLettertypeRegel(getLettertypeRegel());
		bean.setLettertypeSluit(getLettertypeSluit());
		bean.setLower(getLower());
		bean.setUpper(getUpper());
		bean.setLettertypeGrootteSluit(getLettertypeGrootteSluit());
		bean.setLettertypeGrootteAdres(getLettertypeGrootteAdres());
		bean.setLettertypeGrootteHeader(getLettertypeGrootteHeader());
		bean.setLettertypeGrootteAanhef(getLettertypeGrootteAanhef());
		bean.setLettertypeGrootteKolom(getLettertypeGrootteKolom());
		bean.setLettertypeGrootteRegel(getLettertypeGrootteRegel());
		bean.setTotal(getTotal());
		bean.setTabel(getTabel());
		bean.setTemplate(getTemplate());

		return bean;
	}

	// Compares this classes keys with input values
	public boolean equals(Object object) {

		try {
			// instanceof alone would accept subclasses; the exact class test further down rejects
			// them, but only after the keys compare equal.
			if ((object == null || !(object instanceof Layout_Impl)))
				return false;
			Layout_Impl bo = (Layout_Impl) object;
			// Both getLayoutName calls go through assureStorage, so comparing unstored objects
			// inserts them. A null key can occur only after loadData has read an SQL NULL.
			if (bo.getLayoutName() == null) {
				if (getLayoutName() != null)
					return false; // keys are different
			} else if (!bo.getLayoutName().equals(getLayoutName()))
				return false; // keys are different
			// Equal only when class, key and database id all match; the same layout name in two
			// databases gives two unequal objects, in line with hashCode folding in the database
			// id.
			if (bo.getClass() != getClass()) {
				return false;
			} else if (bo.getDBId() == getDBId())
				return true; // Same database and same key = equal
			else
				return false; // Same class and same key but not same database =
								// not equal
		} catch (Exception e) {
			// equals cannot throw checked exceptions, so storage errors surface as a
			// RuntimeException carrying only the original message.
			throw new RuntimeException(e.getMessage());
		}
	}

	// Updates entity from data bean
	public void update(LayoutDataBean bean) throws Exception {
		set(bean);
	}

	// Update all attributes at once
	public void set(LayoutDataBean bean) throws Exception {
		// preSet runs once before any change, so the DBImage snapshots the values from before the
		// whole bulk update, and the single final update can match the row in its WHERE clause.
		preSet();
		// The caller's hold setting is saved and restored in finally, so an outer hold survives
		// even when a setter throws.
		boolean pre = holdUpdate;
		try {
			// While updates are held, each changed setter only assigns and marks dirty. On an
			// unstored object, though, setLayoutName's getLayoutName call reaches assureStorage,
			// which inserts the current state first, so the final save becomes an update.
			holdUpdate = true;

			setLayoutName(bean.getLayoutName());
			setAdressRight(bean.getAdressRight());
			setHeaderRight(bean.getHeaderRight());
			setBriefPapier(bean.getBriefPapier());
			setDocTType(bean.getDocTType());
			setColumn1(bean.getColumn1());
			setColumnName1(bean.getColumnName1());
			setColumnLength1(bean.getColumnLength1());
			setColumn2(bean.getColumn2());
			setColumnName2(bean.getColumnName2());
			setColumnLength2(bean.getColumnLength2());
			setColumn3(bean.getColumn3());
			setColumnName3(bean.getColumnName3());
			setColumnLength3(bean.getColumnLength3());
			setColumn4(bean.getColumn4());
			setColumnName4(bean.getColumnName4());
			setColumnLength4(bean.getColumnLength4());
			setColumn5(bean.getColumn5());
			setColumnName5(bean.getColumnName5());
			setColumnLength5(bean.getColumnLength5());
			setColumn6(bean.getColumn6());
			setColumnName6(bean.getColumnName6());
			setColumnLength6(bean.getColumnLength6());
			setColumn7(bean.getColumn7());
			setColumnName7(bean.getColumnName7());
			setColumnLength7(bean.getColumnLength7());
			setColumn8(bean.getColumn8());
			setColumnName8(bean.getColumnName8());
			setColumnLength8(bean.getColumnLength8());
			setColumn9(bean.getColumn9());
			setColumnName9(bean.getColumnName9());
			setColumnLength9(bean.getColumnLength9());
			setLettertypeAdres(bean.getLettertypeAdres());
			setLettertypeHeader(bean.getLettertypeHeader());
			setLettertypeAanhef(bean.getLettertypeAanhef());
			setLettertypeKolom(bean.getLettertypeKolom());
			setLettertypeRegel(bean.getLettertypeRegel());
			setLettertypeSluit(bean.getLettertypeSluit());
			setLower(bean.getLower());
			setUpper(bean.getUpper());
			setLettertypeGrootteSluit(bean.getLettertypeGrootteSluit());
			setLettertypeGrootteAdres(bean.getLettertypeGrootteAdres());
			setLettertypeGrootteHeader(bean.getLettertypeGrootteHeader());
			setLettertypeGrootteAanhef(bean.getLettertypeGrootteAanhef());
			setLettertypeGrootteKolom(bean.getLettertypeGrootteKolom());
			setLettertypeGrootteRegel(bean.getLettertypeGrootteRegel());
			setTotal(bean.getTotal());
			setTabel(bean.getTabel());
			setTemplate(bean.getTemplate());

		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		// One autoUpdate covers the whole bean. It runs even if no attribute changed, because
		// preSet already marked the object dirty, so a stored object is rewritten with identical
		// values. If the caller was itself holding updates, this only marks the object dirty and
		// the caller must save.
		autoUpdate();
	}

	// Save current state to database
	public void save() throws Exception {
		// A deleted object cannot be saved, even when it is stored and dirty; the -1 is passed to
		// InvalidStateException as given.
		if (deleted)
			throw new InvalidStateException(-1, "Layout is deleted!");
		// Has object been inserted into database?
		if (!stored)
			insert();
		else if (dirty)
			update();
	}

	// Updates current object if object exists in data base
	private void update() throws Exception {
		// Each call takes a connection from the provider and returns it in finally, whether the
		// statement succeeds or fails.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		// Get the current database image
		DBImage image = currentDBImage;
		// This string is the cache key for the prepared UPDATE on this connection. The SQL text is
		// built only when the connection has no statement under this key yet, and after that the
		// cached statement is reused, so the text and the binding order below must stay in step.
		StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.Layout.save");
		try {
			// Get any existing prepared Update Statement for this
			// connection
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(),
						" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
								+ pmd.getFieldName("LayoutName", provider) + " = ? , "
								+ pmd.getFieldName("Adress_right", provider) + " = ? , "
								+ pmd.getFieldName("Header_right", provider) + " = ? , "
								+ pmd.getFieldName("BriefPapier", provider) + " = ? , "
								+ pmd.getFieldName("DocTType", provider) + " = ? , "
								+ pmd.getFieldName("Column1", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName1", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength1", provider) + " = ? , "
								+ pmd.getFieldName("Column2", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName2", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength2", provider) + " = ? , "
								+ pmd.getFieldName("Column3", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName3", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength3", provider) + " = ? , "
								+ pmd.getFieldName("Column4", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName4", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength4", provider) + " = ? , "
								+ pmd.getFieldName("Column5", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName5", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength5", provider) + " = ? , "
								+ pmd.getFieldName("Column6", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName6", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength6", provider) + " = ? , "
								+ pmd.getFieldName("Column7", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName7", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength7", provider) + " = ? , "
								+ pmd.getFieldName("Column8", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName8", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength8", provider) + " = ? , "
								+ pmd.getFieldName("Column9", provider) + " = ? , "
								+ pmd.getFieldName("ColumnName9", provider) + " = ? , "
								+ pmd.getFieldName("ColumnLength9", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype_adres", provider) + " = ? , "
								+ pmd.getFieldName("lettertype_header", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype_aanhef", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype_kolom", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype_regel", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype_sluit", provider) + " = ? , "
								+ pmd.getFieldName("Lower", provider) + " = ? , "
								+ pmd.getFieldName("Upper", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype Grootte Sluit", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype Grootte Adres", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype Grootte Header", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype Grootte Aanhef", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype Grootte Kolom", provider) + " = ? , "
								+ pmd.getFieldName("Lettertype Grootte Regel", provider) + " = ? , "
								+ pmd.getFieldName("Total", provider) + " = ? , "
								+ pmd.getFieldName("Tabel", provider) + " = ? , "
								+ pmd.getFieldName("Template", provider) + " = ? "
								+ " WHERE "
								+ pmd.getFieldName("LayoutName", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Adress_right", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Header_right", provider) + " = ? " + " AND "
								+ pmd.getFieldName("BriefPapier", provider) + " = ? " + " AND "
								+ pmd.getFieldName("DocTType", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column1", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName1", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength1", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column2", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName2", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength2", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column3", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName3", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength3", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column4", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName4", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength4", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column5", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName5", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength5", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column6", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName6", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength6", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column7", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName7", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength7", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column8", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName8", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength8", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Column9", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnName9", provider) + " = ? " + " AND "
								+ pmd.getFieldName("ColumnLength9", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype_adres", provider) + " = ? " + " AND "
								+ pmd.getFieldName("lettertype_header", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype_aanhef", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype_kolom", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype_regel", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype_sluit", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lower", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Upper", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype Grootte Sluit", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype Grootte Adres", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype Grootte Header", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype Grootte Aanhef", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype Grootte Kolom", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Lettertype Grootte Regel", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Total", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Tabel", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Template", provider) + " = ? ");
			// ...and fill in data into the prepared statement
			int parmIndex = 1;

			// Positions 1 to 49 take the new values for the SET list in column order, with the key
			// at 1, so parmIndex stands at 50 when the WHERE values begin.
			prep.setObject(parmIndex++, layoutName, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Boolean.valueOf(adressRight), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, Boolean.valueOf(headerRight), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, briefPapier, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, docTType, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, column1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength1), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, column2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength2), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, column3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength3), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, column4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength4), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, column5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength5), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, column6, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName6, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength6), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, column7, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName7, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength7), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, column8, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName8, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength8), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, column9, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, columnName9, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(columnLength9), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, lettertypeAdres, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, lettertypeHeader, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, lettertypeAanhef, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, lettertypeKolom, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, lettertypeRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, lettertypeSluit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(lower), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(upper), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(lettertypeGrootteSluit), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(lettertypeGrootteAdres), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(lettertypeGrootteHeader), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(lettertypeGrootteAanhef), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(lettertypeGrootteKolom), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(lettertypeGrootteRegel), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(total), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(tabel), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, template, mapping.getJDBCTypeFor("String"));

			// The where-clause, check if image values equals database
			prep.setObject(parmIndex++, image.layoutName, mapping.getJDBCTypeFor("String"));
			// The image values fill positions 50 to 98 in the same column order, with the old key
			// at 50, so the row is matched on its full previous content and not just on its key.
			prep.setObject(parmIndex++, Boolean.valueOf(image.adressRight), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, Boolean.valueOf(image.headerRight), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, image.briefPapier, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.docTType, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.column1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName1, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength1), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.column2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName2, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength2), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.column3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName3, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength3), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.column4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName4, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength4), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.column5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName5, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength5), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.column6, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName6, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength6), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.column7, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName7, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength7), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.column8, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName8, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength8), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.column9, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.columnName9, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.columnLength9), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.lettertypeAdres, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.lettertypeHeader, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.lettertypeAanhef, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.lettertypeKolom, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.lettertypeRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.lettertypeSluit, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.lower), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.upper), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.lettertypeGrootteSluit), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.lettertypeGrootteAdres), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.lettertypeGrootteHeader), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.lettertypeGrootteAanhef), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.lettertypeGrootteKolom), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.lettertypeGrootteRegel), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.total), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.tabel), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.template, mapping.getJDBCTypeFor("String"));
			// Update, should only affect one row
			int n = prep.executeUpdate();
			// Zero rows means no row still holds every image value: the key is gone or some column
			// changed since the image was taken. The object then stays dirty and keeps its old
			// image, so a retried save repeats the same comparison.
			if (n == 0) {
				// no row updated, either primarykey not exists or someone
				// updated the row
				throw new UpdateException("Layout modified by other user!", this);
			}
			// Sync image
			updateDBImage();
			// With the image synced to the values just written, clearing dirty lets save skip
			// update until another setter runs.
			dirty = false;
			// Current object is succesfully updated
			stored = true;
		} catch (Exception e) {
			// Exceptions that are JSQLException instances are rethrown without logging; any other
			// exception is logged with its message first.
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// Creates a new row in database table
	private void insert() throws Exception {
		// Follows the same provider and connection pattern as update, but with its own prepared
		// statement key and no WHERE clause.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		// Tag this as stored; reset again if the insert fails
		stored = true;
		// stored is already true inside this block, so any getLayoutName call reached while
		// inserting returns from assureStorage instead of starting a second insert.
		try {
			// Get any existing prepared Insert Statement for this connection
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.Layout.insert");
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.Layout.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider)
						+ " ( " + pmd.getFieldName("LayoutName", provider) + ", "
						+ pmd.getFieldName("Adress_right", provider) + ", "
						+ pmd.getFieldName("Header_right", provider) + ", "
						+ pmd.getFieldName("BriefPapier", provider) + ", "
						+ pmd.getFieldName("DocTType", provider) + ", "
						+ pmd.getFieldName("Column1", provider) + ", "
						+ pmd.getFieldName("ColumnName1", provider) + ", "
						+ pmd.getFieldName("ColumnLength1", provider) + ", "
						+ pmd.getFieldName("Column2", provider) + ", "
						+ pmd.getFieldName("ColumnName2", provider) + ", "
						+ pmd.getFieldName("ColumnLength2", provider) + ", "
						+ pmd.getFieldName("Column3", provider) + ", "
						+ pmd.getFieldName("ColumnName3", provider) + ", "
						+ pmd.getFieldName("ColumnLength3", provider) + ", "
						+ pmd.getFieldName("Column4", provider) + ", "
						+ pmd.getFieldName("ColumnName4", provider) + ", "
						+ pmd.getFieldName("ColumnLength4", provider) + ", "
						+ pmd.getFieldName("Column5", provider) + ", "
						+ pmd.getFieldName("ColumnName5", provider) + ", "
						+ pmd.getFieldName("ColumnLength5", provider) + ", "
						+ pmd.getFieldName("Column6", provider) + ", "
						+ pmd.getFieldName("ColumnName6", provider) + ", "
						+ pmd.getFieldName("ColumnLength6", provider) + ", "
						+ pmd.getFieldName("Column7", provider) + ", "
						+ pmd.getFieldName("ColumnName7", provider) + ", "
						+ pmd.getFieldName("ColumnLength7", provider) + ", "
						+ pmd.getFieldName("Column8", provider) + ", "
						+ pmd.getFieldName("ColumnName8", provider) + ", "
						+ pmd.getFieldName("ColumnLength8", provider) + ", "
						+ pmd.getFieldName("Column9", provider) + ", "
						+ pmd.getFieldName("ColumnName9", provider) + ", "
						+ pmd.getFieldName("ColumnLength9", provider) + ", "
						+ pmd.getFieldName("Lettertype_adres", provider) + ", "
						+ pmd.getFieldName("lettertype_header", provider) + ", "
						+ pmd.getFieldName("Lettertype_aanhef", provider) + ", "
						+ pmd.getFieldName("Lettertype_kolom", provider) + ", "
						+ pmd.getFieldName("Lettertype_regel", provider) + ", "
						+ pmd.getFieldName("Lettertype_sluit", provider) + ", "
						+ pmd.getFieldName("Lower", provider) + ", "
						+ pmd.getFieldName("Upper", provider) + ", "
						+ pmd.getFieldName("Lettertype Grootte Sluit", provider) + ", "
						+ pmd.getFieldName("Lettertype Grootte Adres", provider) + ", "
						+ pmd.getFieldName("Lettertype Grootte Header", provider) + ", "
						+ pmd.getFieldName("Lettertype Grootte Aanhef", provider) + ", "
						+ pmd.getFieldName("Lettertype Grootte Kolom", provider) + ", "
						+ pmd.getFieldName("Lettertype Grootte Regel", provider) + ", "
						+ pmd.getFieldName("Total", provider) + ", "
						+ pmd.getFieldName("Tabel", provider) + ", "
						+ pmd.getFieldName("Template", provider)
						+ ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// ...and fill in data into the prepared statement
			prep.setObject(1, layoutName, mapping.getJDBCTypeFor("String"));
			// Positions follow the column list above: 1 is the key, 2 and 3 are the booleans, and
			// each column triple takes three consecutive slots, so triple n starts at 3n+3, for
			// example triple 9 at 30.
			prep.setObject(2, Boolean.valueOf(adressRight), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(3, Boolean.valueOf(headerRight), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(4, briefPapier, mapping.getJDBCTypeFor("String"));
			prep.setObject(5, docTType, mapping.getJDBCTypeFor("String"));
			prep.setObject(6, column1, mapping.getJDBCTypeFor("String"));
			prep.setObject(7, columnName1, mapping.getJDBCTypeFor("String"));
			prep.setObject(8, Integer.valueOf(columnLength1), mapping.getJDBCTypeFor("int"));
			prep.setObject(9, column2, mapping.getJDBCTypeFor("String"));
			prep.setObject(10, columnName2, mapping.getJDBCTypeFor("String"));
			prep.setObject(11, Integer.valueOf(columnLength2), mapping.getJDBCTypeFor("int"));
			prep.setObject(12, column3, mapping.getJDBCTypeFor("String"));
			prep.setObject(13, columnName3, mapping.getJDBCTypeFor("String"));
			prep.setObject(14, Integer.valueOf(columnLength3), mapping.getJDBCTypeFor("int"));
			prep.setObject(15, column4, mapping.getJDBCTypeFor("String"));
			prep.setObject(16, columnName4, mapping.getJDBCTypeFor("String"));
			prep.setObject(17, Integer.valueOf(columnLength4), mapping.getJDBCTypeFor("int"));
			prep.setObject(18, column5, mapping.getJDBCTypeFor("String"));
			prep.setObject(19, columnName5, mapping.getJDBCTypeFor("String"));
			prep.setObject(20, Integer.valueOf(columnLength5), mapping.getJDBCTypeFor("int"));
			prep.setObject(21, column6, mapping.getJDBCTypeFor("String"));
			prep.setObject(22, columnName6, mapping.getJDBCTypeFor("String"));
			prep.setObject(23, Integer.valueOf(columnLength6), mapping.getJDBCTypeFor("int"));
			prep.setObject(24, column7, mapping.getJDBCTypeFor("String"));
			prep.setObject(25, columnName7, mapping.getJDBCTypeFor("String"));
			prep.setObject(26, Integer.valueOf(columnLength7), mapping.getJDBCTypeFor("int"));
			prep.setObject(27, column8, mapping.getJDBCTypeFor("String"));
			prep.setObject(28, columnName8, mapping.getJDBCTypeFor("String"));
			prep.setObject(29, Integer.valueOf(columnLength8), mapping.getJDBCTypeFor("int"));
			prep.setObject(30, column9, mapping.getJDBCTypeFor("String"));
			prep.setObject(31, columnName9, mapping.getJDBCTypeFor("String"));
			prep.setObject(32, Integer.valueOf(columnLength9), mapping.getJDBCTypeFor("int"));
			prep.setObject(33, lettertypeAdres, mapping.getJDBCTypeFor("String"));
			prep.setObject(34, lettertypeHeader, mapping.getJDBCTypeFor("String"));
			prep.setObject(35, lettertypeAanhef, mapping.getJDBCTypeFor("String"));
			prep.setObject(36, lettertypeKolom, mapping.getJDBCTypeFor("String"));
			prep.setObject(37, lettertypeRegel, mapping.getJDBCTypeFor("String"));
			prep.setObject(38, lettertypeSluit, mapping.getJDBCTypeFor("String"));
			prep.setObject(39, Integer.valueOf(lower), mapping.getJDBCTypeFor("int"));
			prep.setObject(40, Integer.valueOf(upper), mapping.getJDBCTypeFor("int"));
			prep.setObject(41, Integer.valueOf(lettertypeGrootteSluit), mapping.getJDBCTypeFor("int"));
			prep.setObject(42, Integer.valueOf(lettertypeGrootteAdres), mapping.getJDBCTypeFor("int"));
			prep.setObject(43, Integer.valueOf(lettertypeGrootteHeader), mapping.getJDBCTypeFor("int"));
			prep.setObject(44, Integer.valueOf(lettertypeGrootteAanhef), mapping.getJDBCTypeFor("int"));
			prep.setObject(45, Integer.valueOf(lettertypeGrootteKolom), mapping.getJDBCTypeFor("int"));
			prep.setObject(46, Integer.valueOf(lettertypeGrootteRegel), mapping.getJDBCTypeFor("int"));
			prep.setObject(47, Integer.valueOf(total), mapping.getJDBCTypeFor("int"));
			prep.setObject(48, Integer.valueOf(tabel), mapping.getJDBCTypeFor("int"));
			// 49 is the last position and must match the number of placeholders in the VALUES list
			// and the number of columns named before it.
			prep.setObject(49, template, mapping.getJDBCTypeFor("String"));

			// Execute insert
			prep.executeUpdate();
			// Sync image
			updateDBImage();
			// The image now holds the inserted values, so the first update compares against them.
			// Clearing dirty means a save with no further change does nothing.
			dirty = false;
			// Cache the object
			DBPersistenceManager.cache(this);
		} catch (CreateException e) {
			// A CreateException resets stored and is rethrown without logging. The object stays
			// dirty, so a later save tries the insert again.
			stored = false;
			throw e;
		} catch (Exception e) {
			// Any other failure resets stored the same way, so the next save retries the insert
			// rather than an update, and it is logged with its message before being rethrown.
			stored = false;
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// Called before setting attributes
	public void preSet() throws Exception {
		// Constructors fill fields without snapshots or dirty marks.
		if (underConstruction)
			return;
		// The snapshot is taken only for stored objects and only when no image exists, so it
		// captures the values last loaded or saved before this change. Unstored objects need none,
		// because insert has no WHERE clause.
		if ((currentDBImage == null) && stored)
			updateDBImage();
		// Marking dirty here, before the field changes, lets set(bean) force its final update even
		// when no setter finds a difference.
		dirty = true;
	}

	// Returns deleted status
	public boolean isDeleted() {
		return deleted;
	}

	// Returns the database identity
	public int getDBId() {
		// The id is read from dbd on every call; equals compares it, and hashCode folds it into
		// the cached hash.
		return dbd.getDBId();
	}

	/**
	 * Snapshot of all 49 attribute values as last loaded or saved; update binds these values into
	 * its WHERE clause, so the row is changed only if it still matches them.
	 */
	private static final class DBImage implements Serializable {
		/**
		 * Fields mirror the outer attributes name for name; an added attribute needs a field here,
		 * a copy in updateDBImage and a WHERE binding in update.
		 */
		private String layoutName;
		private boolean adressRight;
		private boolean headerRight;
		private String briefPapier;
		private String docTType;
		private String column1;
		private String columnName1;
		private int columnLength1;
		private String column2;
		private String columnName2;
		private int columnLength2;
		private String column3;
		private String columnName3;
		private int columnLength3;
		private String column4;
		private String columnName4;
		private int columnLength4;
		private String column5;
		private String columnName5;
		private int columnLength5;
		private String column6;
		private String columnName6;
		private int columnLength6;
		private String column7;
		private String columnName7;
		private int columnLength7;
		private String column8;
		private String columnName8;
		private int columnLength8;
		private String column9;
		private String columnName9;
		private int columnLength9;
		private String lettertypeAdres;
		private String lettertypeHeader;
		private String lettertypeAanhef;
		private String lettertypeKolom;
		private String lettertypeRegel;
		private String lettertypeSluit;
		private int lower;
		private int upper;
		private int lettertypeGrootteSluit;
		private int lettertypeGrootteAdres;
		private int lettertypeGrootteHeader;
		private int lettertypeGrootteAanhef;
		private int lettertypeGrootteKolom;
		private int lettertypeGrootteRegel;
		private int total;
		private int tabel;
		private String template;
	}

}
