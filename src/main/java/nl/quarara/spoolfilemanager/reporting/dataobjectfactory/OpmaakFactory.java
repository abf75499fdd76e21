/*
 * Builds an Opmaak, the styling settings for a report, from a stored Layout and a form name. The
 * layout is validated first. Margins, fonts, column widths, alignment, captions and column
 * visibility are then copied or derived, with numbers turned into strings. The opmaak and list
 * fields are shared working state. getOpmaak fills them and the private helpers read them, so the
 * helpers only work after getOpmaak has created the Opmaak and loaded the list. Concurrent calls
 * on one instance would overwrite each other's state.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

import java.util.List;

import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.enums.ColumnEnum;
import nl.quarara.spoolfilemanager.reporting.Tablewidth;
import nl.quarara.spoolfilemanager.reporting.dataobject.Opmaak;
import nl.quarara.spoolfilemanager.reporting.jaxb.AanmaningFIS2000;
import nl.quarara.spoolfilemanager.reporting.ui.LayoutHelper;

public class OpmaakFactory extends ObjectFactory {

	private Opmaak opmaak;
	/**
	 * The ALIGN column keys, loaded by getOpmaak before setAlignment reads it.
	 */
	private List list;

	/**
	 * Markers searched for inside a font description to choose italic or bold. The match is
	 * case-sensitive, so "vet" in lower case is not found.
	 */
	public final String CURSIEF = "Cursief";
	public final String ITALIC = "Italic";
	public final String VET = "Vet";
	public final String BOLD = "Bold";
	public final String LEFT = "left";

	/**
	 * Page height of an A4 sheet in millimetres, used to turn the layout's total position into a
	 * bottom space.
	 */
	public final int A4 = 297;

	public OpmaakFactory() {

	}

	/**
	 * Returns an empty Opmaak; the message is not read.
	 */
	public Opmaak getOpmaak(AanmaningFIS2000.Bericht bericht) {
		opmaak = new Opmaak();
		return opmaak;
	}

	public Opmaak getOpmaak(Layout layout, String formulier) throws Exception {
		LayoutHelper helper = new LayoutHelper(layout);
		// Validation runs before any value is read, so a layout that fails it produces no Opmaak.
		helper.validate(layout);
		opmaak = new Opmaak();
		list = ColumnEnum.getCollection("ALIGN");
		opmaak.setOpmaakFormulier(formulier);
		opmaak.setOpmaakAdresBlokRechts(layout.getAdressRight());
		opmaak.setOpmaakHeaderRechts(layout.getHeaderRight());
		opmaak.setOpmaakOnderMarge(String.valueOf(layout.getLower()));
		opmaak.setOpmaakBovenMarge(String.valueOf(layout.getUpper()));
		opmaak.setOpmaakTable(String.valueOf(layout.getTabel()));
		// Top margin sits ten units below the table start. For example, tabel 80 gives "90".
		opmaak.setOpmaakMarginTop(String.valueOf(layout.getTabel() + 10));
		// Footer height and bottom margin are both the space left under the total. For example,
		// total 250 gives 297 - 250 = "47".
		opmaak.setOpmaakHeightFooter(String.valueOf(A4 - layout.getTotal()));
		opmaak.setOpmaakMarginBottom(String.valueOf(A4 - layout.getTotal()));
		setLettertype(layout);
		setColumnwidth(layout);
		setAlignment(layout);
		opmaak.setOpmaakKolomText1(layout.getColumnName1());
		opmaak.setOpmaakKolomText2(layout.getColumnName2());
		opmaak.setOpmaakKolomText3(layout.getColumnName3());
		opmaak.setOpmaakKolomText4(layout.getColumnName4());
		opmaak.setOpmaakKolomText5(layout.getColumnName5());
		opmaak.setOpmaakKolomText6(layout.getColumnName6());
		opmaak.setOpmaakKolomText7(layout.getColumnName7());
		opmaak.setOpmaakKolomText8(layout.getColumnName8());
		opmaak.setOpmaakKolomText9(layout.getColumnName9());
		// Only columns 5 to 9 can be hidden, each when its key is the empty string; columns 1 to 4
		// are always shown. A null key throws NullPointerException here.
		if (layout.getColumn5().equals("")) {
			opmaak.setOpmaakShowKolom5("hidden");
		}
		if (layout.getColumn6().equals("")) {
			opmaak.setOpmaakShowKolom6("hidden");
		}
		if (layout.getColumn7().equals("")) {
			opmaak.setOpmaakShowKolom7("hidden");
		}
		if (layout.getColumn8().equals("")) {
			opmaak.setOpmaakShowKolom8("hidden");
		}
		if (layout.getColumn9().equals("")) {
			opmaak.setOpmaakShowKolom9("hidden");
		}

		if (layout.getColumn5().equals("")) {
			opmaak.setOpmaakLine4("visible");
		} else if (layout.getColumn6().equals("")) {
			opmaak.setOpmaakLine5("visible");
		} else if (layout.getColumn7().equals("")) {
			opmaak.setOpmaakLine6("visible");
		} else if (layout.getColumn8().equals("")) {
			opmaak.setOpmaakLine7("visible");
		} else if (layout.getColumn9().equals("")) {
			opmaak.setOpmaakLine8("visible");
		}
		return opmaak;
	}

	/**
	 * Each of the six text sections gets its font, style and weight through setLetterType, then
	 * its size as a string.
	 */
	private void setLettertype(Layout layout) throws Exception {
		setLetterType(layout.getLettertypeAdres(), "Adres");
		setLetterType(layout.getLettertypeHeader(), "Header");
		setLetterType(layout.getLettertypeAanhef(), "Aanhef");
		setLetterType(layout.getLettertypeKolom(), "Kolom");
		setLetterType(layout.getLettertypeRegel(), "Regel");
		setLetterType(layout.getLettertypeSluit(), "Sluit");
		opmaak.setOpmaakAdresSize(String.valueOf(layout.getLettertypeGrootteAdres()));
		opmaak.setOpmaakHeaderSize(String.valueOf(layout.getLettertypeGrootteHeader()));
		opmaak.setOpmaakAanhefSize(String.valueOf(layout.getLettertypeGrootteAanhef()));
		opmaak.setOpmaakKolomSize(String.valueOf(layout.getLettertypeGrootteKolom()));
		opmaak.setOpmaakRegelSize(String.valueOf(layout.getLettertypeGrootteRegel()));
		opmaak.setOpmaakSluitSize(String.valueOf(layout.getLettertypeGrootteSluit()));
	}

	/**
	 * Tablewidth, built from the whole layout, turns each column length into the width string for
	 * that column.
	 */
	private void setColumnwidth(Layout layout) throws Exception {
		Tablewidth t = new Tablewidth(layout);
		opmaak.setOpmaakKolomWidth1(t.getWidth(layout.getColumnLength1()));
		opmaak.setOpmaakKolomWidth2(t.getWidth(layout.getColumnLength2()));
		opmaak.setOpmaakKolomWidth3(t.getWidth(layout.getColumnLength3()));
		opmaak.setOpmaakKolomWidth4(t.getWidth(layout.getColumnLength4()));
		opmaak.setOpmaakKolomWidth5(t.getWidth(layout.getColumnLength5()));
		opmaak.setOpmaakKolomWidth6(t.getWidth(layout.getColumnLength6()));
		opmaak.setOpmaakKolomWidth7(t.getWidth(layout.getColumnLength7()));
		opmaak.setOpmaakKolomWidth8(t.getWidth(layout.getColumnLength8()));
		opmaak.setOpmaakKolomWidth9(t.getWidth(layout.getColumnLength9()));
	}

	/**
	 * A column is set to left alignment only when its key is in the ALIGN collection. Otherwise
	 * its alignment stays at the Opmaak default.
	 */
	private void setAlignment(Layout layout) throws Exception {
		if (list.contains(layout.getColumn1())) {
			opmaak.setOpmaakAlign1(LEFT);
		}
		if (list.contains(layout.getColumn2())) {
			opmaak.setOpmaakAlign2(LEFT);
		}
		if (list.contains(layout.getColumn3())) {
			opmaak.setOpmaakAlign3(LEFT);
		}
		if (list.contains(layout.getColumn4())) {
			opmaak.setOpmaakAlign4(LEFT);
		}
		if (list.contains(layout.getColumn5())) {
			opmaak.setOpmaakAlign5(LEFT);
		}
		if (list.contains(layout.getColumn6())) {
			opmaak.setOpmaakAlign6(LEFT);
		}
		if (list.contains(layout.getColumn7())) {
			opmaak.setOpmaakAlign7(LEFT);
		}
		if (list.contains(layout.getColumn8())) {
			opmaak.setOpmaakAlign8(LEFT);
		}
		if (list.contains(layout.getColumn9())) {
			opmaak.setOpmaakAlign9(LEFT);
		}
	}

	// Sets the font and its style/weight on the Opmaak properties named after the given section
	private void setLetterType(String value, String name) throws Exception {
		// The setter name is built from the section name. For example, "Header" with value "Arial
		// Vet" sets OpmaakHeader to "Arial Vet" and OpmaakHeaderWeigth to "bold". A value holding
		// both markers sets both style and weight, and a null value throws NullPointerException.
		MethodInvoker.invokeSetter(opmaak, "Opmaak" + name.trim(), value);
		if (value.contains(CURSIEF) || value.contains(ITALIC)) {
			MethodInvoker.invokeSetter(opmaak, "Opmaak" + name.trim() + "Style", "italic");
		}
		if (value.contains(VET) || value.contains(BOLD)) {
			MethodInvoker.invokeSetter(opmaak, "Opmaak" + name.trim() + "Weigth", "bold");
		}
	}

}
