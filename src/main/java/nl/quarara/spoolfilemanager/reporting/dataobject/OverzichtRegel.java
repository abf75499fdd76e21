/*
 * Holds one overview row with nine numbered column slots, each slot a group of four strings: a
 * value, a show flag, a text and a width. Slot n is read and written only through its own getter
 * and setter pairs, so the nine slots are independent, and a row with fewer columns leaves the
 * rest null or at their defaults. No field is parsed or checked.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

public class OverzichtRegel {

	/**
	 * Column values 1 to 9, null until set; the slot number ties each value to the show, text and
	 * width fields with the same number.
	 */
	private String regelValue1;
	private String regelValue2;
	private String regelValue3;
	private String regelValue4;
	private String regelValue5;
	private String regelValue6;
	private String regelValue7;
	private String regelValue8;
	private String regelValue9;
	/**
	 * Show flags are strings, not booleans, and start as "true", so a fresh row shows every slot
	 * until a setter stores another string.
	 */
	private String regelShow1 = "true";
	private String regelShow2 = "true";
	private String regelShow3 = "true";
	private String regelShow4 = "true";
	private String regelShow5 = "true";
	private String regelShow6 = "true";
	private String regelShow7 = "true";
	private String regelShow8 = "true";
	private String regelShow9 = "true";
	/**
	 * Per-slot text, null until set and stored unchanged.
	 */
	private String regelText1;
	private String regelText2;
	private String regelText3;
	private String regelText4;
	private String regelText5;
	private String regelText6;
	private String regelText7;
	private String regelText8;
	private String regelText9;
	/**
	 * Per-slot widths as text; no unit or number check happens here, so any unit must already be
	 * part of the string.
	 */
	private String regelWidth1;
	private String regelWidth2;
	private String regelWidth3;
	private String regelWidth4;
	private String regelWidth5;
	private String regelWidth6;
	private String regelWidth7;
	private String regelWidth8;
	private String regelWidth9;
	public String getRegelValue1() {
		return regelValue1;
	}
	/**
	 * Setters store the reference as given; passing null clears the slot's value.
	 */
	public void setRegelValue1(String regelValue1) {
		this.regelValue1 = regelValue1;
	}
	public String getRegelValue2() {
		return regelValue2;
	}
	public void setRegelValue2(String regelValue2) {
		this.regelValue2 = regelValue2;
	}
	public String getRegelValue3() {
		return regelValue3;
	}
	public void setRegelValue3(String regelValue3) {
		this.regelValue3 = regelValue3;
	}
	public String getRegelValue4() {
		return regelValue4;
	}
	public void setRegelValue4(String regelValue4) {
		this.regelValue4 = regelValue4;
	}
	public String getRegelValue5() {
		return regelValue5;
	}
	public void setRegelValue5(String regelValue5) {
		this.regelValue5 = regelValue5;
	}
	public String getRegelValue6() {
		return regelValue6;
	}
	public void setRegelValue6(String regelValue6) {
		this.regelValue6 = regelValue6;
	}
	public String getRegelValue7() {
		return regelValue7;
	}
	public void setRegelValue7(String regelValue7) {
		this.regelValue7 = regelValue7;
	}
	public String getRegelValue8() {
		return regelValue8;
	}
	public void setRegelValue8(String regelValue8) {
		this.regelValue8 = regelValue8;
	}
	/**
	 * Value for the ninth and last slot, or null if not set.
	 */
	public String getRegelValue9() {
		return regelValue9;
	}
	public void setRegelValue9(String regelValue9) {
		this.regelValue9 = regelValue9;
	}
	/**
	 * Returns "true" until setRegelShow1 stores something else.
	 */
	public String getRegelShow1() {
		return regelShow1;
	}
	/**
	 * Any string is stored as is, null included, which replaces the default "true"; nothing limits
	 * it to "true" or "false".
	 */
	public void setRegelShow1(String regelshow1) {
		this.regelShow1 = regelshow1;	}
	public String getRegelShow2() {
		return regelShow2;
	}
	public void setRegelShow2(String regelshow2) {
		this.regelShow2 = regelshow2;	}
	public String getRegelShow3() {
		return regelShow3;
	}
	public void setRegelShow3(String regelshow3) {
		this.regelShow3 = regelshow3;	}
	public String getRegelShow4() {
		return regelShow4;
	}
	public void setRegelShow4(String regelshow4) {
		this.regelShow4 = regelshow4;	}
	public String getRegelShow5() {
		return regelShow5;
	}
	public void setRegelShow5(String regelshow5) {
		this.regelShow5 = regelshow5;
	}
	public String getRegelShow6() {
		return regelShow6;
	}
	public void setRegelShow6(String regelshow6) {
		this.regelShow6 = regelshow6;	}
	public String getRegelShow7() {
		return regelShow7;
	}
	public void setRegelShow7(String regelshow7) {
		this.regelShow7 = regelshow7;	}
	public String getRegelShow8() {
		return regelShow8;
	}
	public void setRegelShow8(String regelshow8) {
		this.regelShow8 = regelshow8;	}
	/**
	 * Returns the stored string, so no conversion to boolean happens here.
	 */
	public String getRegelShow9() {
		return regelShow9;
	}
	public void setRegelShow9(String regelshow9) {
		this.regelShow9 = regelshow9;	}
	/**
	 * Text accessors for slots 1 to 9 follow one pattern; a tenth slot would need its own four
	 * fields and four accessor pairs.
	 */
	public String getRegelText1() {
		return regelText1;
	}
	public void setRegelText1(String regelText1) {
		this.regelText1 = regelText1;
	}
	public String getRegelText2() {
		return regelText2;
	}
	public void setRegelText2(String regelText2) {
		this.regelText2 = regelText2;
	}
	public String getRegelText3() {
		return regelText3;
	}
	public void setRegelText3(String regelText3) {
		this.regelText3 = regelText3;
	}
	public String getRegelText4() {
		return regelText4;
	}
	public void setRegelText4(String regelText4) {
		this.regelText4 = regelText4;
	}
	public String getRegelText5() {
		return regelText5;
	}
	public void setRegelText5(String regelText5) {
		this.regelText5 = regelText5;
	}
	public String getRegelText6() {
		return regelText6;
	}
	public void setRegelText6(String regelText6) {
		this.regelText6 = regelText6;
	}
	public String getRegelText7() {
		return regelText7;
	}
	public void setRegelText7(String regelText7) {
		this.regelText7 = regelText7;
	}
	public String getRegelText8() {
		return regelText8;
	}
	public void setRegelText8(String regelText8) {
		this.regelText8 = regelText8;
	}
	public String getRegelText9() {
		return regelText9;
	}
	public void setRegelText9(String regelText9) {
		this.regelText9 = regelText9;
	}
	/**
	 * Width accessors return the stored text unchanged, or null if the slot width was never set.
	 */
	public String getRegelWidth1() {
		return regelWidth1;
	}
	public void setRegelWidth1(String regelWidth1) {
		this.regelWidth1 = regelWidth1;
	}
	public String getRegelWidth2() {
		return regelWidth2;
	}
	public void setRegelWidth2(String regelWidth2) {
		this.regelWidth2 = regelWidth2;
	}
	public String getRegelWidth3() {
		return regelWidth3;
	}
	public void setRegelWidth3(String regelWidth3) {
		this.regelWidth3 = regelWidth3;
	}
	public String getRegelWidth4() {
		return regelWidth4;
	}
	public void setRegelWidth4(String regelWidth4) {
		this.regelWidth4 = regelWidth4;
	}
	public String getRegelWidth5() {
		return regelWidth5;
	}
	public void setRegelWidth5(String regelWidth5) {
		this.regelWidth5 = regelWidth5;
	}
	public String getRegelWidth6() {
		return regelWidth6;
	}
	public void setRegelWidth6(String regelWidth6) {
		this.regelWidth6 = regelWidth6;
	}
	public String getRegelWidth7() {
		return regelWidth7;
	}
	public void setRegelWidth7(String regelWidth7) {
		this.regelWidth7 = regelWidth7;
	}
	public String getRegelWidth8() {
		return regelWidth8;
	}
	public void setRegelWidth8(String regelWidth8) {
		this.regelWidth8 = regelWidth8;
	}
	public String getRegelWidth9() {
		return regelWidth9;
	}
	/**
	 * Last slot; the count of nine is fixed by these fields rather than by any collection.
	 */
	public void setRegelWidth9(String regelWidth9) {
		this.regelWidth9 = regelWidth9;
	}	
}
