/*
 * Static helpers that convert amounts, dates and times between the text and number layouts used by
 * screens, stored records and XML output, and that wrap the ESPTranslationContext translation
 * helper. Dates travel as dd-mm-ccyy strings, cyymmdd or yymmdd numbers and ccyymmdd strings, and
 * many methods pass a value on to another, as getTodayAsInteger does through getToday and
 * ddmmccyyTocyymmdd. Amounts go from edited text to a long of cents and then to XSD decimals
 * through getUnFormattedAmount and getXSDDecimal. The only shared state is one dd-MM-yyyy
 * formatter template, which callers receive as a clone.
 */
package nl.quarara.spoolfilemanager.helpers;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.InputComponent;

public class Formathelper {

	/**
	 * Maak het meegegeven bedrag op met het patroon "######,##"
	 * @param 'bedrag' in de vorm van een BigDecimal
	 * @return opgemaakt bedrag
	 */
	public static String getFormattedAmount(BigDecimal bedrag) throws Exception {
		if (bedrag.toString().trim().length() == 0) {
			return "";
		} else {
			// In a DecimalFormat pattern the comma is a grouping separator, not a decimal point,
			// so the integer digits are grouped in pairs from the right: 1234 gives "12,34" when
			// the default locale groups with a comma. No fraction digits are printed, so a
			// fraction is rounded away.
			String pattern = "######,##";
			DecimalFormat format = new DecimalFormat(pattern);
			return format.format(bedrag);
		}
	}
	
	public static String getFormattedAmount(Long bedrag) throws Exception {

		return getFormattedAmount(new BigDecimal(bedrag.longValue()));

	}
	/**
	 * Reads a signed amount whose sign may sit in the last character, either as a trailing '-' or
	 * as a letter from the table below.
	 */
	public static long getLongFromAlpabeticAmount(String alphabeticAmount) {

		if (alphabeticAmount == null || alphabeticAmount.trim().length() == 0) {
			return 0L;
		}

		// Each pair maps a possible last character to the digit it stands for; a match also makes
		// the result negative.
		final char[][] replacements = { 
									  				{'}','0'},
									  				{'J','1'},
									  				{'K','2'},
									  				{'L','3'},
									  				{'M','4'},
									  				{'N','5'},
									  				{'O','6'},
									  				{'P','7'},
									  				{'Q','8'},
									  				{'R','9'}
										    };

		char[] charArray = alphabeticAmount.toCharArray();
		long amount = 0;
		boolean negative = false;
		StringBuffer buffer = new StringBuffer();
		// Only the last character can carry the sign, so it is read before the loop below may
		// overwrite it.
		final char lastPosIfNegativeChar = charArray[charArray.length-1];
		final String lastPosIfNegativeString = Character.toString(lastPosIfNegativeChar);
		if(lastPosIfNegativeString.contains("-")) {
			negative = true;
		}
		char c = 0;
		for (int j = 0; j < replacements.length; j++) {
			if (replacements[j][0] == lastPosIfNegativeChar) {
				
				c = replacements[j][1];
				negative = true;
				// Example: "12J" becomes "121" and is returned as -121, and "123-" is returned as
				// -123.
				charArray[charArray.length-1] = c;
				
			}
		}
		for (int i = 0; i < charArray.length; i++) {
			c = charArray[i];
			buffer.append(c);
		}
		String newBuffer = buffer.toString();
		// Removes any '-', spaces and other non-digits that remain. If nothing is left, as with
		// "-", new Long throws NumberFormatException, and it does the same when the digits exceed
		// the long range.
		newBuffer = newBuffer.replaceAll("[^0-9]", "");
		amount = new Long(newBuffer).longValue();

		return (negative ? amount * -1 : amount);

	}

	/**
	 * Keeps only the digits and makes the result negative if a '-' appears anywhere, so separators
	 * are dropped and the result is in the smallest unit: "-12,50" gives -1250 and "1.234,56"
	 * gives 123456.
	 */
	public static long getUnFormattedAmount(String formattedAmountString) {

		if (formattedAmountString == null
				|| formattedAmountString.trim().length() == 0) {
			return 0L;
		}

		char[] charArray = formattedAmountString.toCharArray();
		long amount = 0;
		boolean negative = false;
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < charArray.length; i++) {
			char c = charArray[i];
			if (Character.isDigit(c)) {
				buffer.append(c);
			} else {

				if (c == '-') {
					negative = true;
				}

			}

		}
		// Input without any digit leaves the buffer empty, and parsing it throws
		// NumberFormatException.
		amount = new Long(buffer.toString()).longValue();

		return (negative ? amount * -1 : amount);

	}

	/**
	 * Formatteer een datum en eeuw naar string
	 * @param 'eeuw', 'datum'
	 * @return string ccyy-mm-dd
	 */

	public static String FormatDatetoString(int eeuw, int datum) {
		// A zero century or zero date yields a single space, not an empty string.
		if (eeuw == 0 || datum == 0 ) {

			return " ";

		}
		String date = Integer.toString(eeuw);
		
		
		String b = Integer.toString(datum); 
		// A yymmdd number loses its leading zero as an int, so a five-digit value gets it back:
		// century 20 and date 80315 give "2008-03-15". A date with fewer than five digits makes
		// the substring calls throw.
		if(b.length() == 5) {
		
			b = "0" + b;
		}

		return date + b.substring(0, 2) + "-"
				+ b.substring(2, 4) + "-" + b.substring(4, 6);

	}

	/**
	 * Vertaal een woord
	 * @param str
	 * @return vertaalde string
	 */
	public static String verTaal(String str) {

		return ESPTranslationContext.getTranslationHelper().translate(str);

	}

	/**
	 * Formatteer een datum als dd-mm-ccyy.
	 * @param o
	 * @return dd-mm-ccyy  e.g. 01-08-2008
	 */
	public static String getFormattedDate(Object o) {

		return getFormattedDate(o, '-', false);

	}

	/**
	 * Formatteer een datum.
	 *
	 * @param object
	 *          String, Integer of BigDecimal in de vorm cyymmdd of yymmdd,
	 *          of een Date
	 * @param separator
	 *          scheidingsteken tussen dag, maand en jaar
	 * @param outputShort
	 *          true geeft dd-mm-yy, anders dd-mm-ccyy
	 *
	 * @return dd-mm-ccyy, of "" bij een onbekend formaat
	 */
	public static String getFormattedDate(Object object, char separator,
			boolean outputShort) {

		// Any other type, including null, yields an empty string.
		if ((object instanceof BigDecimal) == false
				&& (object instanceof String) == false
				&& (object instanceof Integer) == false
				&& (object instanceof Date) == false) {

			return "";

		}

		String date = "";
		
		// A java.sql.Timestamp also takes this branch. A Date always gets the four-digit year,
		// whatever outputShort says, and the formatter uses the default time zone.
		if(object instanceof Date) {
			
			SimpleDateFormat formatter ;
			formatter = new SimpleDateFormat ("dd"+separator+"MM"+separator+"yyyy");
			
			return formatter.format(object);
			
		}

		date = object.toString().trim();

		final int length = date.length();

		// Strings are trimmed first, while numbers have no leading zeros, so a century 0 date such
		// as Integer 980315 has six characters and is handled as yymmdd.
		if (length == 7) {
			// cyymmdd

			char[] chars;
			if (outputShort) {

				chars = new char[8];
				chars[0] = date.charAt(5);
				chars[1] = date.charAt(6);
				chars[2] = separator;
				chars[3] = date.charAt(3);
				chars[4] = date.charAt(4);
				chars[5] = separator;
				chars[6] = date.charAt(1);
				chars[7] = date.charAt(2);

			} else {

				chars = new char[10];
				chars[0] = date.charAt(5);
				chars[1] = date.charAt(6);
				chars[2] = separator;
				chars[3] = date.charAt(3);
				chars[4] = date.charAt(4);
				chars[5] = separator;

				// Example: "1080315" gives "15-03-2008", or "15-03-08" when outputShort is set;
				// "0980315" gives "15-03-1998".
				if (date.charAt(0) > '0'){//<-- a century digit above 0 means the year is 20yy
					chars[6] = "2".charAt(0);
					chars[7] = "0".charAt(0);
				}else {
					chars[6] = "1".charAt(0);
					chars[7] = "9".charAt(0);

				}
				chars[8] = date.charAt(1);
				chars[9] = date.charAt(2);

			}

			return new String(chars);

		} else if (length == 6) {
			// yymmdd

			if (outputShort) {

				char[] chars = new char[8];
				chars[0] = date.charAt(4);
				chars[1] = date.charAt(5);
				chars[2] = separator;
				chars[3] = date.charAt(2);
				chars[4] = date.charAt(3);
				chars[5] = separator;
				chars[6] = date.charAt(0);
				chars[7] = date.charAt(1);
				return new String(chars);

			} else {

				char[] chars = new char[10];
				chars[0] = date.charAt(4);
				chars[1] = date.charAt(5);
				chars[2] = separator;
				chars[3] = date.charAt(2);
				chars[4] = date.charAt(3);
				chars[5] = separator;

				// Six-digit input always gets century 19: "991231" gives "31-12-1999".
				chars[6] = "1".charAt(0);
				chars[7] = "9".charAt(0);
				chars[8] = date.charAt(0);
				chars[9] = date.charAt(1);
				
				return new String(chars);

			}

		} else {
			// onbekend
			return "";
		}

	}

	/**
	 * Geef de huidige tijd als getal.
	 * @return hhmmss
	 */
	public static int getFormattedTime() {

		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("HH:mm:ss");

		String time = formatter.format(new java.util.Date());

		// Removing the colons and parsing as an int drops a leading zero: 09:05:07 is returned as
		// 90507.
		return Integer.parseInt(time.replaceAll(":", ""));

	}

	/**
	 * Formatteer de tijd van een datum.
	 * @param date
	 * @return HH:mm:ss
	 */
	public static String getFormattedTime(java.util.Date date) {

		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("HH:mm:ss");

		return formatter.format(date);

	}

	/**
	 * Zet een datum yymmdd om naar dd-mm-ccyy
	 * @param int
	 * @return dd-mm-ccyy
	 */
	public static String yymmddToddmmccyy(int int_yymmdd) {

		// The int form has lost its leading zeros; the length branches in the String overload put
		// them back.
		return yymmddToddmmccyy(String.valueOf(int_yymmdd));

	}

	/**
	 * Zet een datum yymmdd (of ccyymmdd) om naar dd-mm-ccyy
	 * @param datum bijvoorbeeld 081122
	 * @return dd-mm-ccyy bijvoorbeeld 22-11-2008
	 */
	public static String yymmddToddmmccyy(String yymmdd) {

		String[] spl = yymmdd.split("-");

		// Text that already contains a dash is taken to be formatted and is returned unchanged.
		if (spl.length > 1) {

			return yymmdd;

		} else {

			StringBuffer sb = new StringBuffer();

			if (yymmdd.equals("0"))

				return "";

			String datum8 = "";

			if (yymmdd.length() == 8) {

				datum8 = yymmdd;

			} else if (yymmdd.length() == 5) {

				// Lengths 5, 4 and 3 are padded to eight characters in year 2000 or later: 81122
				// becomes "20081122" and so "22-11-2008", and "101" becomes "20000101".
				datum8 = "200".concat(yymmdd);

			} else if (yymmdd.length() == 4) {

				datum8 = "2000".concat(yymmdd);

			} else if (yymmdd.length() == 3) {

				datum8 = "20000".concat(yymmdd);

			} else {

				// Two leading digits below 50 mean 20yy and the rest mean 19yy, so "491231" gives
				// "31-12-2049" and "500101" gives "01-01-1950".
				if (Integer.valueOf(yymmdd.substring(0, 2)).intValue() < 50) {

					datum8 = "20".concat(yymmdd);

				} else {

					datum8 = "19".concat(yymmdd);

				}
			}

			return sb.append(datum8.substring(6, 8)).append("-").append(
					datum8.substring(4, 6)).append("-").append(
					datum8.substring(0, 4)).toString();

		}

	}

	// Methodes uit legacy horen in feite niet in deze frameworkhelper thuis

	public static int ddmmccyyToyymmddIntValue(InputComponent inputComponent) {

		// Integer.valueOf throws NumberFormatException when the converted text is not a plain
		// number.
		return Integer.valueOf(ddmmccyyToyymmdd(inputComponent.getValue()));
	}

	/**
	 * Reverses the dash-separated parts into year, month and day order. Text without a dash is
	 * returned unchanged, or "0" when it is empty.
	 */
	public static String ddmmccyyToyymmdd(String ddmmccyy) {

		String[] spl = ddmmccyy.split("-");

		if (spl.length == 1) {

			return "".equals(ddmmccyy) ? "0" : ddmmccyy;

		} else {

			StringBuffer sb = new StringBuffer();
			for (int i = spl.length - 1; i >= 0; i--) {

				if (i == 2) {

					// The year is reduced with % 100 and appended without padding, so "05-03-2008"
					// gives "80305", and single-digit day or month parts get a leading zero:
					// "5-3-2008" also gives "80305".
					sb.append(Integer.valueOf(spl[i]).intValue() % 100);

				} else if (spl[i].length() == 1) {

					sb.append("0" + spl[i]);

				} else {

					sb.append(spl[i]);

				}
			}
			return sb.toString();

		}

	}

	/**
	 * vertaal dd-mm-ccyy naar cyymmdd
	 * @param ddmmccyy,
	 * @return cyymmdd
	 */
	public static String ddmmccyyTocyymmdd(String ddmmccyy) {

		String[] spl = ddmmccyy.split("-");

		if (spl.length == 1) {

			return "".equals(ddmmccyy) ? "0" : ddmmccyy;

		} else {

			StringBuffer sb = new StringBuffer();

			// The century digit is the first year digit minus one, so "15-03-2008" gives "1080315"
			// and "15-03-1998" gives "0980315". Day and month are copied as they are, so they must
			// already have two digits.
			sb.append(new Integer(spl[2].substring(0, 1)).intValue() - 1);
			sb.append(spl[2].substring(2));
			sb.append(spl[1]);
			sb.append(spl[0]);

			return sb.toString();

		}

	}

	/**
	 * Works like yymmddToddmmccyy(String) and returns dd-mm-ccyy, except that input shorter than
	 * three characters is returned unchanged.
	 */
	public static String ddmmccyyToccyymmdd(String ddmmccyy) {

		String[] spl = ddmmccyy.split("-");

		if (spl.length > 1) {

			return ddmmccyy;

		} else {

			StringBuffer sb = new StringBuffer();

			if (ddmmccyy.equals("0")) return "";
			if (ddmmccyy.length() < 3) return ddmmccyy;

			String datum8 = "";

			if (ddmmccyy.length() == 8) {

				datum8 = ddmmccyy;

			} else if (ddmmccyy.length() == 5) {

				datum8 = "200".concat(ddmmccyy);

			} else if (ddmmccyy.length() == 4) {

				datum8 = "2000".concat(ddmmccyy);

			} else if (ddmmccyy.length() == 3) {

				datum8 = "20000".concat(ddmmccyy);

			} else {

				if (Integer.valueOf(ddmmccyy.substring(0, 2)).intValue() < 50) {

					datum8 = "20".concat(ddmmccyy);

				} else {

					datum8 = "19".concat(ddmmccyy);

				}
			}

			return sb.append(datum8.substring(6, 8)).append("-").append(
					datum8.substring(4, 6)).append("-").append(
					datum8.substring(0, 4)).toString();

		}

	}

	public static String getDateDBFormatted(String ddmmccyy) {

		// After the dashes are removed the text must hold ddmmccyy as eight characters; shorter
		// text makes the substring calls throw.
		ddmmccyy = ddmmccyy.replaceAll("-", "");

		StringBuffer sb = new StringBuffer();

		// Example: "15-03-2008" has century digit 2 and gives "1080315", while "15-03-1998" gives
		// "980315".
		final boolean centuryBit = Integer.valueOf(ddmmccyy.substring(4, 5))
				.intValue() == 1 ? false : true;

		// Result is yymmdd, prefixed with "1" when the century does not start with 1

		return sb.append(!centuryBit ? "" : "1").append(
				ddmmccyy.substring(6, 8)).append(ddmmccyy.substring(2, 4)).append(
				ddmmccyy.substring(0, 2)).toString();

	}

	/**
	 * An int ddmmccyy loses a leading day zero: 5032008 becomes "5032008", which the
	 * seven-character branch pads to "05-03-2008".
	 */
	public static String ddmmccyyFormat(int int_ddmmccyy) {

		return ddmmccyyFormat(String.valueOf(int_ddmmccyy));

	}

	public static String ddmmccyyFormat(String ddmmccyy) {

		String[] spl = ddmmccyy.split("-");

		if (spl.length > 1) {

			return ddmmccyy;

		} else {

			StringBuffer sb = new StringBuffer();

			String datum8 = "";

			if (ddmmccyy.equals("0"))

				return "";

			// Values of one to six characters are returned unchanged because they cannot hold a
			// full ddmmccyy date.
			if (ddmmccyy.length() < 7)

				return ddmmccyy;

			if (ddmmccyy.length() == 7) {

				datum8 = sb.append("0").append(ddmmccyy).toString();

			} else {

				datum8 = ddmmccyy;

			}

			// The buffer was used to pad a seven-character value, so it is cleared before the
			// formatted result is built.
			sb.setLength(0);

			return sb.append(datum8.substring(0, 2)).append("-").append(
					datum8.substring(2, 4)).append("-").append(
					datum8.substring(4, 8)).toString();

		}

	}

	public static int ddmmccyyDeFormatIntValue(InputComponent inputComponent) {

		String v = ddmmccyyDeFormat(inputComponent.getValue());

		// Blank results map to 0; otherwise "05-03-2008" becomes "05032008" and parses to 5032008,
		// which ddmmccyyFormat(int) turns back into the same text.
		return v.trim().length() == 0 ? 0 : Integer.parseInt(v);
	}

	/**
	 * Joins the dash-separated parts, so any dash-formatted date becomes its digits only; text
	 * without a dash is returned as it is.
	 */
	public static String ddmmccyyDeFormat(String ddmmccyy) {

		String[] spl = ddmmccyy.split("-");

		if (spl.length == 1) {

			return ddmmccyy;

		} else {
			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < spl.length; i++) {

				sb.append(spl[i]);

			}

			return sb.toString();

		}

	}

	public static String ddmmccyyTocc(String ddmmccyy) {

		if (ddmmccyy.length() < 7) {

			return "0";

		} else {

			// Takes the two characters before the last two, which is the century for text ending
			// in ccyy: "05-03-2008" and "5032008" both give "20".
			return ddmmccyy.substring(ddmmccyy.length() - 4, ddmmccyy.length() - 2);

		}

	}

	public static String ccyymmddToddmmccyy(String ccyymmdd) {

		if (ccyymmdd.length() == 0) return "";

		// A seven-character value is taken as cyymmdd and adding 19000000 turns it into ccyymmdd:
		// 1080315 becomes 20080315.
		if (ccyymmdd.length() == 7) ccyymmdd = String.valueOf(Integer.parseInt(ccyymmdd) + 19000000);

		// The result has no separators: "20080315" gives "15032008".
		return ccyymmdd.substring(6, 8).concat(ccyymmdd.substring(4, 6)).concat(
				ccyymmdd.substring(0, 4));

	}

	public static int getTodayAsInteger() {

		// Today in cyymmdd, for example 1080315 on 15-03-2008.
		return Integer.valueOf(ddmmccyyTocyymmdd(getToday()));

	}

	public static int ccyymmddToddmmccyy(int ccyymmdd) {

		// Parsing to an int drops a leading day zero: 20080305 gives 5032008.
		return Integer.valueOf(ccyymmddToddmmccyy(String.valueOf(ccyymmdd)));

	}

	/**
	 * De vertaling wordt ingeleverd tussen "".
	 *
	 * @param translateMe value
	 * @return De vertaling tussen "", of "" als er niets te vertalen is
	 */
	protected static String getTranslatedAndQuotedLabel(String translateMe) {

		// Null or blank input yields an empty string, without quotes and without calling the
		// translation helper.
		return (translateMe != null && translateMe.trim().length() != 0) ? "\""
				+ ESPTranslationContext.getTranslationHelper().translate(translateMe)
				+ "\""
				: "";

	}

	public static String getFormattedNumber(String format, int numberToformat) {

		// A new DecimalFormat is built on each call; a pattern that DecimalFormat cannot read
		// throws IllegalArgumentException.
		NumberFormat formatter = new DecimalFormat(format);
		return formatter.format(numberToformat);

	}

	public static String getFormattedNumber(String format, long numberToformat) {

		NumberFormat formatter = new DecimalFormat(format);
		return formatter.format(numberToformat);
	}

	public static String getRightAlignedValue(String value, int numberOfChars) {

		StringBuffer sb = new StringBuffer();
		// Fills the buffer with numberOfChars spaces before the value replaces the right-hand end.
		while (sb.length() < numberOfChars) {
			sb.insert(0, ' ');
		}
		// Example: ("42", 5) gives "   42". A value longer than the width starts at 0 and replaces
		// the whole buffer, so ("abcdef", 4) gives "abcdef" uncut.
		sb.replace(Math.max(0, numberOfChars - value.length()), numberOfChars, value);
		return sb.toString();
	}

	/**
	 * Template only: callers get a clone from getDateFormatter, because a SimpleDateFormat keeps
	 * mutable state while it formats and parses.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

	public static String getToday(){

		Date date = Calendar.getInstance().getTime();

		return getDateFormatter().format(date);

	}

	/**
	 * Converteer de string naar een datum, die tot nu wordt opgeslagen als 'dd-MM-yyyy'.
	 * @param dateString
	 * @return Date
	 */
	public static Date getDateFromString(String dateString) throws ParseException{

		// Uses the default lenient parsing, which throws ParseException only when the start of the
		// text cannot be parsed.
		return getDateFormatter().parse(dateString);

	}
	
	/**
	 * Turns an edit mask into a DecimalFormat-style pattern. A trailing "CR" and a trailing '-'
	 * are each removed once, '&' is stripped at both ends and leading letters are dropped, then
	 * spaces and '8' become '#' and '9' becomes '0': "8.889,99-" becomes "#.##0,00".
	 */
	public static String convertMask( String maskIn ) {
		String mask = maskIn.trim();
		while ( mask.endsWith("&") ) {
			mask = mask.substring(0, mask.length()-1).trim();
		}
		if ( mask.endsWith("CR") ) {
			mask = mask.substring(0, mask.length()-2).trim();
		}
		if ( mask.endsWith("-") ) {
			mask = mask.substring(0, mask.length()-1).trim();
		}
		while ( mask.endsWith("&") ) {
			mask = mask.substring(0, mask.length()-1).trim();
		}
		while ( mask.length() > 0 && (mask.startsWith("&") || Character.isLetter(mask.charAt(0)))) {
			mask = mask.substring(1).trim();
		}
		mask = mask.trim();
		mask = mask.replace(' ', '#');
		mask = mask.replace('8', '#');
		mask = mask.replace('9', '0');

		return mask;
	}
	
	// input has format CYYMMDD as int
	public static String getXSDDate( int date) {
		if ( date==0 ) {
			return "";
		}
		// Adding 19000000 turns cyymmdd into ccyymmdd: 1080315 becomes 20080315 and is returned as
		// "2008-03-15".
		String dateString = String.valueOf(date + 19000000);
		String DD = dateString.substring(6,8);
		String MM = dateString.substring(4,6);
		String YYYY = dateString.substring(0,4);
		return YYYY+"-"+MM+"-"+DD;
	}
	
	public static String getXSDDecimal( Object value, boolean unmask ) {
		if (unmask) {
			// Unmasking turns the value into a Long of cents, so the insertion path below always
			// adds the decimal point: "12,50" becomes 1250 and then "12.50".
			value = getUnFormattedAmount(String.valueOf(value));
		}
		return getXSDDecimal(value);
	}
	
	public static String getXSDDecimal( Object value ) {
		
		if ( value instanceof String ) {
			String valueString = (String )value;
			// A String holding a whole number is returned with leading zeros removed and without a
			// decimal point, so "00150" gives "150".
			if ( isNumeric(valueString) ) {
				return Formathelper.trimLeadingZeroes(valueString);
			}
		}
		
		StringBuffer amountString = new StringBuffer( String.valueOf(value));
		
		int comma = amountString.indexOf(",");
		if ( comma > -1 ) {
			// A comma followed by exactly two digits is taken as the decimal mark: "100,01" gives
			// "100.01".
			if ( amountString.length()-comma == 3) {
				return amountString.replace(comma, comma+1, ".").toString();
			}
		}
		if ( amountString.length() > 2 ) {
			int length = amountString.length();
			// Otherwise the last two digits are taken as cents unless the third-from-last
			// character is not a digit: Integer 10001 gives "100.01", while "100.01" stays
			// unchanged.
			if (Character.isDigit(amountString.charAt(length-3))) {
				amountString.insert( length-2, ".");
			}
		} else {
			// Short values are padded as cents: 42 gives "0.42" and 5 gives "0.05".
			if ( amountString.length() == 2 ) {
				amountString.insert(0, "0.");
			}
			if ( amountString.length() == 1 ) {
				amountString.insert(0, "0.0");
			}
		}
		return amountString.toString();
	}
	
	 public static boolean isNumeric(String str){
		  try {
		   // Blank text, text with decimals and numbers beyond the long range all give false; so
		   // does null, since parseLong throws NumberFormatException for it.
		   Long.parseLong(str);
		   return true;
		  }
		  catch (NumberFormatException nfe){
		  }
		  return false;
		 }

	public static void main(String[] args) {
		// Prints the current time and sample getXSDDecimal results for manual checking.
		System.out.println(Formathelper.getFormattedTime());
		System.out.println(getXSDDecimal("9.16"));
		System.out.println(getXSDDecimal("999111,00"));
		System.out.println(getXSDDecimal("11.00112"));
		System.out.println(getXSDDecimal("100.01"));
		System.out.println(getXSDDecimal("100,01"));
		System.out.println(getXSDDecimal(new Integer(10001)));
	}

	/**
	 * Long.valueOf throws NumberFormatException for non-numeric text and keeps the sign, so "-007"
	 * gives "-7".
	 */
	public static String trimLeadingZeroes(String string) {
		// Trim all leading zeroes
		return Long.valueOf(string).toString();
	}

	public static String getEmailAddress(String emailAddres, String displayName) {

		if (displayName != null && displayName.trim().length() > 0)
			return "\"" + displayName + "\"<" + emailAddres + ">";
		return emailAddres;
	}	
	
	public static String getFormattedTimestamp(Timestamp timestamp) {

		return getFormattedTimestamp(timestamp, false);
	}
	
	public static String getFormattedTimestamp(Timestamp timestamp, boolean includeMs) {
        if (timestamp == null) {
            return "";
        }

		String date = Formathelper.getFormattedDate(timestamp, '-', false);
		String time = timestamp.toString();

		if (!includeMs) {
			// Characters 11 to 19 of Timestamp.toString() are the hh:mm:ss part; with includeMs
			// the full toString text is kept, fractional seconds included.
			time = time.substring(11,19);
		}
		return date+" "+time;		
	}
	
	public static String getOpgemaaktVersienummer(String versienummer) {
        // Needs at least nine characters, split 4, 2 and 3: "000102003" gives "0001.02.003".
        // Shorter input makes substring throw.
        String release = versienummer.substring(0,4);
        String modification = versienummer.substring(4,6);
        String ptf = versienummer.substring(6,9);
		return release + "." + modification + '.' + ptf;
	}	
	
	public static SimpleDateFormat getDateFormatter() {
		// Each call returns its own copy, so callers on different threads never share one
		// formatter.
		return (SimpleDateFormat) dateFormat.clone();
	}

}
