/*
 * Carries the layout settings of one document as plain bean properties, which OverzichtDataSource
 * exposes to the template under the property names its getters define. Every value is stored as
 * given: the setters check nothing, no unit or conversion is applied, and a setter called with
 * null replaces the field's default with null. Fields with an initializer give the template a
 * usable value before anything is set; fields without one, such as the sizes, widths, margins and
 * column headers, read as null until set.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

/**
 * The layout of one document as the template reads it: margins (mm), fonts, column widths, alignment and
 * visibility (CSS values), column headers.
 */
public class Opmaak {

	/**
	 * Like every field here it is private and reached only through its getter and setter;
	 * OverzichtDataSource reads it as property opmaakFormulier, so renaming the getter changes the
	 * name the template has to use.
	 */
	private String opmaakFormulier;
	/**
	 * The two flags start false; their is-getters are still found as read methods, for example
	 * isOpmaakAdresBlokRechts gives property opmaakAdresBlokRechts.
	 */
	private boolean opmaakAdresBlokRechts;
	private boolean opmaakHeaderRechts;
	/**
	 * The margin and table values have no default and are passed on as text exactly as set, so a
	 * number given here reaches the template without any unit added.
	 */
	private String opmaakOnderMarge;
	private String opmaakBovenMarge;
	private String opmaakTable;
	/**
	 * Margin-top, footer height and margin-bottom form a second set of page measures beside the
	 * Onder and Boven margins above; both sets are kept and exposed independently of each other.
	 */
	private String opmaakMarginTop;
	private String opmaakHeightFooter;
	private String opmaakMarginBottom;
	/**
	 * Each text block (Adres, Header, Aanhef, Kolom, Regel, Sluit) has the same four fields: the
	 * text, starting empty rather than null, a style and a weight, both starting at the CSS
	 * keyword normal, and a size with no default.
	 */
	private String opmaakAdres = "";
	private String opmaakAdresStyle = "normal";
	private String opmaakAdresWeigth = "normal";
	/**
	 * Unlike style and weight, the size has no default; until it is set the data source hands the
	 * template null for opmaakAdresSize.
	 */
	private String opmaakAdresSize;
	private String opmaakHeader = "";
	private String opmaakHeaderStyle = "normal";
	private String opmaakHeaderWeigth = "normal";
	private String opmaakHeaderSize;
	private String opmaakAanhef = "";
	private String opmaakAanhefStyle = "normal";
	private String opmaakAanhefWeigth = "normal";
	private String opmaakAanhefSize;
	/**
	 * The Kolom group is separate from the nine per-column fields below; nothing in this class
	 * links the two.
	 */
	private String opmaakKolom = "";
	private String opmaakKolomStyle = "normal";
	private String opmaakKolomWeigth = "normal";
	private String opmaakKolomSize;
	private String opmaakRegel = "";
	private String opmaakRegelStyle = "normal";
	private String opmaakRegelWeigth = "normal";
	private String opmaakRegelSize;
	private String opmaakSluit = "";
	private String opmaakSluitStyle = "normal";
	private String opmaakSluitWeigth = "normal";
	private String opmaakSluitSize;
	/**
	 * Columns are numbered 1 to 9 across three parallel sets of fields (width, alignment, header
	 * text); a tenth column needs a field, getter and setter in each set before the template can
	 * read it.
	 */
	private String opmaakKolomWidth1;
	private String opmaakKolomWidth2;
	private String opmaakKolomWidth3;
	private String opmaakKolomWidth4;
	private String opmaakKolomWidth5;
	private String opmaakKolomWidth6;
	private String opmaakKolomWidth7;
	private String opmaakKolomWidth8;
	private String opmaakKolomWidth9;
	/**
	 * All nine columns start right-aligned, using the CSS text-align keyword, so a column that
	 * should align otherwise must be set explicitly.
	 */
	private String opmaakAlign1 = "right";
	private String opmaakAlign2 = "right";
	private String opmaakAlign3 = "right";
	private String opmaakAlign4 = "right";
	private String opmaakAlign5 = "right";
	private String opmaakAlign6 = "right";
	private String opmaakAlign7 = "right";
	private String opmaakAlign8 = "right";
	private String opmaakAlign9 = "right";
	/**
	 * Header texts start null; a column whose text is never set gives the template null rather
	 * than an empty string, unlike the text blocks above.
	 */
	private String opmaakKolomText1;
	private String opmaakKolomText2;
	private String opmaakKolomText3;
	private String opmaakKolomText4;
	private String opmaakKolomText5;
	private String opmaakKolomText6;
	private String opmaakKolomText7;
	private String opmaakKolomText8;
	private String opmaakKolomText9;
	/**
	 * Only columns 5 to 9 have a visibility field, starting at the CSS keyword visible; columns 1
	 * to 4 have none, so this class offers no way to hide them.
	 */
	private String opmaakShowKolom5 = "visible";
	private String opmaakShowKolom6 = "visible";
	private String opmaakShowKolom7 = "visible";
	private String opmaakShowKolom8 = "visible";
	private String opmaakShowKolom9 = "visible";
	private String opmaakLine4 = "hidden";
	private String opmaakLine5 = "hidden";
	private String opmaakLine6 = "hidden";
	private String opmaakLine7 = "hidden";
	private String opmaakLine8 = "hidden";
	/**
	 * Getters return the stored reference itself; the data source calls them by reflection through
	 * the read method that Introspector pairs with each property.
	 */
	public String getOpmaakFormulier() {
		return opmaakFormulier;
	}
	/**
	 * Setters only serve whoever fills the object; the data source looks up read methods alone, so
	 * a property with a setter but no getter would not be found and the lookup would end in null
	 * unless a later part has that name.
	 */
	public void setOpmaakFormulier(String opmaakFormulier) {
		this.opmaakFormulier = opmaakFormulier;
	}
	/**
	 * Boolean flags are read through is-getters; the template receives a Boolean object, because
	 * Method.invoke wraps primitive results.
	 */
	public boolean isOpmaakAdresBlokRechts() {
		return opmaakAdresBlokRechts;
	}
	public void setOpmaakAdresBlokRechts(boolean opmaakAdresBlokRechts) {
		this.opmaakAdresBlokRechts = opmaakAdresBlokRechts;
	}
	public boolean isOpmaakHeaderRechts() {
		return opmaakHeaderRechts;
	}
	/**
	 * Setting this flag only changes the returned value; nothing in this class moves or formats
	 * the header.
	 */
	public void setOpmaakHeaderRechts(boolean opmaakHeaderRechts) {
		this.opmaakHeaderRechts = opmaakHeaderRechts;
	}
	public String getOpmaakOnderMarge() {
		return opmaakOnderMarge;
	}
	public void setOpmaakOnderMarge(String opmaakOnderMarge) {
		this.opmaakOnderMarge = opmaakOnderMarge;
	}
	public String getOpmaakBovenMarge() {
		return opmaakBovenMarge;
	}
	public void setOpmaakBovenMarge(String opmaakBovenMarge) {
		this.opmaakBovenMarge = opmaakBovenMarge;
	}
	public String getOpmaakTable() {
		return opmaakTable;
	}
	public void setOpmaakTable(String opmaakTable) {
		this.opmaakTable = opmaakTable;
	}
	public String getOpmaakMarginTop() {
		return opmaakMarginTop;
	}
	public void setOpmaakMarginTop(String opmaakMarginTop) {
		this.opmaakMarginTop = opmaakMarginTop;
	}
	public String getOpmaakHeightFooter() {
		return opmaakHeightFooter;
	}
	public void setOpmaakHeightFooter(String opmaakHeightFooter) {
		this.opmaakHeightFooter = opmaakHeightFooter;
	}
	public String getOpmaakMarginBottom() {
		return opmaakMarginBottom;
	}
	public void setOpmaakMarginBottom(String opmaakMarginBottom) {
		this.opmaakMarginBottom = opmaakMarginBottom;
	}
	public String getOpmaakAdres() {
		return opmaakAdres;
	}
	public void setOpmaakAdres(String opmaakAdres) {
		this.opmaakAdres = opmaakAdres;
	}
	public String getOpmaakAdresStyle() {
		return opmaakAdresStyle;
	}
	public void setOpmaakAdresStyle(String opmaakAdresStyle) {
		this.opmaakAdresStyle = opmaakAdresStyle;
	}
	/**
	 * The property keeps the spelling Weigth, so the template must ask for opmaakAdresWeigth
	 * exactly; the data source compares names with equals, which is case-sensitive.
	 */
	public String getOpmaakAdresWeigth() {
		return opmaakAdresWeigth;
	}
	public void setOpmaakAdresWeigth(String opmaakAdresWeigth) {
		this.opmaakAdresWeigth = opmaakAdresWeigth;
	}
	public String getOpmaakAdresSize() {
		return opmaakAdresSize;
	}
	public void setOpmaakAdresSize(String opmaakAdresSize) {
		this.opmaakAdresSize = opmaakAdresSize;
	}
	public String getOpmaakHeader() {
		return opmaakHeader;
	}
	public void setOpmaakHeader(String opmaakHeader) {
		this.opmaakHeader = opmaakHeader;
	}
	public String getOpmaakHeaderStyle() {
		return opmaakHeaderStyle;
	}
	public void setOpmaakHeaderStyle(String opmaakHeaderStyle) {
		this.opmaakHeaderStyle = opmaakHeaderStyle;
	}
	public String getOpmaakHeaderWeigth() {
		return opmaakHeaderWeigth;
	}
	public void setOpmaakHeaderWeigth(String opmaakHeaderWeigth) {
		this.opmaakHeaderWeigth = opmaakHeaderWeigth;
	}
	public String getOpmaakHeaderSize() {
		return opmaakHeaderSize;
	}
	public void setOpmaakHeaderSize(String opmaakHeaderSize) {
		this.opmaakHeaderSize = opmaakHeaderSize;
	}
	public String getOpmaakAanhef() {
		return opmaakAanhef;
	}
	public void setOpmaakAanhef(String opmaakAanhef) {
		this.opmaakAanhef = opmaakAanhef;
	}
	public String getOpmaakAanhefStyle() {
		return opmaakAanhefStyle;
	}
	public void setOpmaakAanhefStyle(String opmaakAanhefStyle) {
		this.opmaakAanhefStyle = opmaakAanhefStyle;
	}
	public String getOpmaakAanhefWeigth() {
		return opmaakAanhefWeigth;
	}
	public void setOpmaakAanhefWeigth(String opmaakAanhefWeigth) {
		this.opmaakAanhefWeigth = opmaakAanhefWeigth;
	}
	public String getOpmaakAanhefSize() {
		return opmaakAanhefSize;
	}
	public void setOpmaakAanhefSize(String opmaakAanhefSize) {
		this.opmaakAanhefSize = opmaakAanhefSize;
	}
	public String getOpmaakKolom() {
		return opmaakKolom;
	}
	public void setOpmaakKolom(String opmaakKolom) {
		this.opmaakKolom = opmaakKolom;
	}
	public String getOpmaakKolomStyle() {
		return opmaakKolomStyle;
	}
	public void setOpmaakKolomStyle(String opmaakKolomStyle) {
		this.opmaakKolomStyle = opmaakKolomStyle;
	}
	public String getOpmaakKolomWeigth() {
		return opmaakKolomWeigth;
	}
	public void setOpmaakKolomWeigth(String opmaakKolomWeigth) {
		this.opmaakKolomWeigth = opmaakKolomWeigth;
	}
	public String getOpmaakKolomSize() {
		return opmaakKolomSize;
	}
	public void setOpmaakKolomSize(String opmaakKolomSize) {
		this.opmaakKolomSize = opmaakKolomSize;
	}
	public String getOpmaakRegel() {
		return opmaakRegel;
	}
	public void setOpmaakRegel(String opmaakRegel) {
		this.opmaakRegel = opmaakRegel;
	}
	public String getOpmaakRegelStyle() {
		return opmaakRegelStyle;
	}
	public void setOpmaakRegelStyle(String opmaakRegelStyle) {
		this.opmaakRegelStyle = opmaakRegelStyle;
	}
	public String getOpmaakRegelWeigth() {
		return opmaakRegelWeigth;
	}
	public void setOpmaakRegelWeigth(String opmaakRegelWeigth) {
		this.opmaakRegelWeigth = opmaakRegelWeigth;
	}
	public String getOpmaakRegelSize() {
		return opmaakRegelSize;
	}
	public void setOpmaakRegelSize(String opmaakRegelSize) {
		this.opmaakRegelSize = opmaakRegelSize;
	}
	public String getOpmaakSluit() {
		return opmaakSluit;
	}
	public void setOpmaakSluit(String opmaakSluit) {
		this.opmaakSluit = opmaakSluit;
	}
	public String getOpmaakSluitStyle() {
		return opmaakSluitStyle;
	}
	public void setOpmaakSluitStyle(String opmaakSluitStyle) {
		this.opmaakSluitStyle = opmaakSluitStyle;
	}
	public String getOpmaakSluitWeigth() {
		return opmaakSluitWeigth;
	}
	public void setOpmaakSluitWeigth(String opmaakSluitWeigth) {
		this.opmaakSluitWeigth = opmaakSluitWeigth;
	}
	public String getOpmaakSluitSize() {
		return opmaakSluitSize;
	}
	public void setOpmaakSluitSize(String opmaakSluitSize) {
		this.opmaakSluitSize = opmaakSluitSize;
	}
	/**
	 * Widths, like margins, stay null until set; the data source returns that null unchanged, the
	 * same result it gives for an unknown name, so a template cannot tell the two apart.
	 */
	public String getOpmaakKolomWidth1() {
		return opmaakKolomWidth1;
	}
	public void setOpmaakKolomWidth1(String opmaakKolomWidth1) {
		this.opmaakKolomWidth1 = opmaakKolomWidth1;
	}
	public String getOpmaakKolomWidth2() {
		return opmaakKolomWidth2;
	}
	public void setOpmaakKolomWidth2(String opmaakKolomWidth2) {
		this.opmaakKolomWidth2 = opmaakKolomWidth2;
	}
	public String getOpmaakKolomWidth3() {
		return opmaakKolomWidth3;
	}
	public void setOpmaakKolomWidth3(String opmaakKolomWidth3) {
		this.opmaakKolomWidth3 = opmaakKolomWidth3;
	}
	public String getOpmaakKolomWidth4() {
		return opmaakKolomWidth4;
	}
	public void setOpmaakKolomWidth4(String opmaakKolomWidth4) {
		this.opmaakKolomWidth4 = opmaakKolomWidth4;
	}
	public String getOpmaakKolomWidth5() {
		return opmaakKolomWidth5;
	}
	public void setOpmaakKolomWidth5(String opmaakKolomWidth5) {
		this.opmaakKolomWidth5 = opmaakKolomWidth5;
	}
	public String getOpmaakKolomWidth6() {
		return opmaakKolomWidth6;
	}
	public void setOpmaakKolomWidth6(String opmaakKolomWidth6) {
		this.opmaakKolomWidth6 = opmaakKolomWidth6;
	}
	public String getOpmaakKolomWidth7() {
		return opmaakKolomWidth7;
	}
	public void setOpmaakKolomWidth7(String opmaakKolomWidth7) {
		this.opmaakKolomWidth7 = opmaakKolomWidth7;
	}
	public String getOpmaakKolomWidth8() {
		return opmaakKolomWidth8;
	}
	public void setOpmaakKolomWidth8(String opmaakKolomWidth8) {
		this.opmaakKolomWidth8 = opmaakKolomWidth8;
	}
	public String getOpmaakKolomWidth9() {
		return opmaakKolomWidth9;
	}
	public void setOpmaakKolomWidth9(String opmaakKolomWidth9) {
		this.opmaakKolomWidth9 = opmaakKolomWidth9;
	}
	/**
	 * Alignment values are not checked against the CSS keywords; any string set here is passed
	 * through as it is.
	 */
	public String getOpmaakAlign1() {
		return opmaakAlign1;
	}
	public void setOpmaakAlign1(String opmaakAlign1) {
		this.opmaakAlign1 = opmaakAlign1;
	}
	public String getOpmaakAlign2() {
		return opmaakAlign2;
	}
	public void setOpmaakAlign2(String opmaakAlign2) {
		this.opmaakAlign2 = opmaakAlign2;
	}
	public String getOpmaakAlign3() {
		return opmaakAlign3;
	}
	public void setOpmaakAlign3(String opmaakAlign3) {
		this.opmaakAlign3 = opmaakAlign3;
	}
	public String getOpmaakAlign4() {
		return opmaakAlign4;
	}
	public void setOpmaakAlign4(String opmaakAlign4) {
		this.opmaakAlign4 = opmaakAlign4;
	}
	public String getOpmaakAlign5() {
		return opmaakAlign5;
	}
	public void setOpmaakAlign5(String opmaakAlign5) {
		this.opmaakAlign5 = opmaakAlign5;
	}
	public String getOpmaakAlign6() {
		return opmaakAlign6;
	}
	public void setOpmaakAlign6(String opmaakAlign6) {
		this.opmaakAlign6 = opmaakAlign6;
	}
	public String getOpmaakAlign7() {
		return opmaakAlign7;
	}
	public void setOpmaakAlign7(String opmaakAlign7) {
		this.opmaakAlign7 = opmaakAlign7;
	}
	public String getOpmaakAlign8() {
		return opmaakAlign8;
	}
	public void setOpmaakAlign8(String opmaakAlign8) {
		this.opmaakAlign8 = opmaakAlign8;
	}
	public String getOpmaakAlign9() {
		return opmaakAlign9;
	}
	public void setOpmaakAlign9(String opmaakAlign9) {
		this.opmaakAlign9 = opmaakAlign9;
	}
	/**
	 * Column header texts are returned as set, with no lookup in the language bundle; a text for
	 * another locale must be set here already translated.
	 */
	public String getOpmaakKolomText1() {
		return opmaakKolomText1;
	}
	public void setOpmaakKolomText1(String opmaakKolomText1) {
		this.opmaakKolomText1 = opmaakKolomText1;
	}
	public String getOpmaakKolomText2() {
		return opmaakKolomText2;
	}
	public void setOpmaakKolomText2(String opmaakKolomText2) {
		this.opmaakKolomText2 = opmaakKolomText2;
	}
	public String getOpmaakKolomText3() {
		return opmaakKolomText3;
	}
	public void setOpmaakKolomText3(String opmaakKolomText3) {
		this.opmaakKolomText3 = opmaakKolomText3;
	}
	public String getOpmaakKolomText4() {
		return opmaakKolomText4;
	}
	public void setOpmaakKolomText4(String opmaakKolomText4) {
		this.opmaakKolomText4 = opmaakKolomText4;
	}
	public String getOpmaakKolomText5() {
		return opmaakKolomText5;
	}
	public void setOpmaakKolomText5(String opmaakKolomText5) {
		this.opmaakKolomText5 = opmaakKolomText5;
	}
	public String getOpmaakKolomText6() {
		return opmaakKolomText6;
	}
	public void setOpmaakKolomText6(String opmaakKolomText6) {
		this.opmaakKolomText6 = opmaakKolomText6;
	}
	public String getOpmaakKolomText7() {
		return opmaakKolomText7;
	}
	public void setOpmaakKolomText7(String opmaakKolomText7) {
		this.opmaakKolomText7 = opmaakKolomText7;
	}
	public String getOpmaakKolomText8() {
		return opmaakKolomText8;
	}
	public void setOpmaakKolomText8(String opmaakKolomText8) {
		this.opmaakKolomText8 = opmaakKolomText8;
	}
	public String getOpmaakKolomText9() {
		return opmaakKolomText9;
	}
	public void setOpmaakKolomText9(String opmaakKolomText9) {
		this.opmaakKolomText9 = opmaakKolomText9;
	}
	/**
	 * The visibility getter returns visible unless a setter changed it; after setting null it
	 * returns null, not the default.
	 */
	public String getOpmaakShowKolom5() {
		return opmaakShowKolom5;
	}
	public void setOpmaakShowKolom5(String opmaakShowKolom5) {
		this.opmaakShowKolom5 = opmaakShowKolom5;
	}
	public String getOpmaakShowKolom6() {
		return opmaakShowKolom6;
	}
	public void setOpmaakShowKolom6(String opmaakShowKolom6) {
		this.opmaakShowKolom6 = opmaakShowKolom6;
	}
	public String getOpmaakShowKolom7() {
		return opmaakShowKolom7;
	}
	public void setOpmaakShowKolom7(String opmaakShowKolom7) {
		this.opmaakShowKolom7 = opmaakShowKolom7;
	}
	public String getOpmaakShowKolom8() {
		return opmaakShowKolom8;
	}
	public void setOpmaakShowKolom8(String opmaakShowKolom8) {
		this.opmaakShowKolom8 = opmaakShowKolom8;
	}
	public String getOpmaakShowKolom9() {
		return opmaakShowKolom9;
	}
	public void setOpmaakShowKolom9(String opmaakShowKolom9) {
		this.opmaakShowKolom9 = opmaakShowKolom9;
	}
	/**
	 * Each line field is independent; setting one does not affect the others or any column
	 * visibility field.
	 */
	public String getOpmaakLine4() {
		return opmaakLine4;
	}
	public void setOpmaakLine4(String opmaakLine4) {
		this.opmaakLine4 = opmaakLine4;
	}
	public String getOpmaakLine5() {
		return opmaakLine5;
	}
	public void setOpmaakLine5(String opmaakLine5) {
		this.opmaakLine5 = opmaakLine5;
	}
	public String getOpmaakLine6() {
		return opmaakLine6;
	}
	public void setOpmaakLine6(String opmaakLine6) {
		this.opmaakLine6 = opmaakLine6;
	}
	public String getOpmaakLine7() {
		return opmaakLine7;
	}
	public void setOpmaakLine7(String opmaakLine7) {
		this.opmaakLine7 = opmaakLine7;
	}
	/**
	 * The data source searches header and dc data before this layout, so a property of the same
	 * name there would hide this one.
	 */
	public String getOpmaakLine8() {
		return opmaakLine8;
	}
	public void setOpmaakLine8(String opmaakLine8) {
		this.opmaakLine8 = opmaakLine8;
	}
}
