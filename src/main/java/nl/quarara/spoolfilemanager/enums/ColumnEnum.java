/*
 * Builds the option lists of report columns that the spool file manager offers for a given report
 * type. getCollection assembles a fresh list on every call: for "ALIGN" it returns bare column
 * names, and for other options it returns numbered code/column pairs. Those pairs are passed
 * through the inherited translate and recorded per locale in a shared map. getValue looks up the
 * column for a code by scanning such a list.
 */
package nl.quarara.spoolfilemanager.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.spoolfilemanager.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class ColumnEnum extends EnumHelper 
{
	/**
	 * Code of the blank first entry that every non-ALIGN list starts with, paired with an empty
	 * label.
	 */
	public static final String LEEG = "0";
	/**
	 * Numbered codes; from "13" upward the column behind a code depends on the option, so "13" is
	 * DagenOud for AANMAN but Bedrijf for VERREK.
	 */
	public static final String FIELD1 = "1";
	public static final String FIELD2 = "2";
	public static final String FIELD3 = "3";
	public static final String FIELD4 = "4";
	public static final String FIELD5 = "5";
	public static final String FIELD6 = "6";
	public static final String FIELD7 = "7";
	public static final String FIELD8 = "8";
	public static final String FIELD9 = "9";
	public static final String FIELD10 = "10";
	public static final String FIELD11 = "11";
	public static final String FIELD12 = "12";
	public static final String FIELD13 = "13";
	public static final String FIELD14 = "14";
	public static final String FIELD15 = "15";
	public static final String FIELD16 = "16";
	public static final String FIELD17 = "17";
	public static final String FIELD18 = "18";
	public static final String FIELD19 = "19";
	public static final String FIELD20 = "20";
	
	/**
	 * Column identifiers, used as pair values before translation and as the plain entries of the
	 * ALIGN list.
	 */
	public static final String BEDRIJF = "Bedrijf";
	public static final String VESTIGING = "Vestiging";
	public static final String DC_NUMMER = "DC_Nummer";
	public static final String DC_TYPE = "DC_Type";
	public static final String FACTUURNUMMER = "FactuurNummer";
	public static final String FACTUURDATUM = "FactuurDatum";
	public static final String VERVALDATUM = "VervalDatum";
	public static final String FACTUUR_BEDRAG = "FactuurBedrag";
	public static final String BETAALD_BEDRAG = "BetaaldBedrag";
	public static final String VERREKEND_BEDRAG = "VerrekendBedrag";
	public static final String FACTUURSALDO = "FactuurSaldo";
	public static final String KOSTENPLAATS = "Kostenplaats";
	public static final String KOSTENDRAGER = "Kostendrager";
	public static final String OMSCHRIJVING = "Omschrijving";
	public static final String DAGBOEK = "Dagboek";
	public static final String BETALINGSKENMERK = "Betalingskenmerk";
	public static final String OMSCHRIJVING2 = "Omschrijving2";
	public static final String KORTING_BEDRAG1 = "KortingBedrag1";
	public static final String KORTING_BEDRAG2 = "KortingBedrag2";
	public static final String ISO_REFERENTIE = "ISOReferentie";
	public static final String DAGEN_OUD = "DagenOud";
	public static final String VALUTA = "Valuta";
	public static final String DAGEN_TELAAT = "DagenTelaat";
	public static final String RAPPELNUMMER = "Rappelnummer";
	public static final String AFSPRAKEN = "Afspraken";
	public static final String REFERENTIE = "Referentie";
	public static final String LAATSTE_BETAALDATUM = "LaatsteBetaaldatum";
	

	/**
	 * Keyed by the locale string; each non-ALIGN call overwrites the entry with the list it just
	 * built, whatever option produced it.
	 */
	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>(2);

	@SuppressWarnings("rawtypes")
	public static synchronized List getCollection(String option)
	{
		
		String locale = UserContext.getLocale().toString();
		List list = map.get(locale);
		
		// The list is always rebuilt, since its content depends on the option
		list = new ArrayList();

		// The option must be non-null, since equals is called on it; ALIGN yields eight raw
		// strings rather than pairs, and these are neither translated nor stored in the map.
		if(option.equals("ALIGN"))
		{
			list.add(OMSCHRIJVING);
			list.add(OMSCHRIJVING2);
			list.add(AFSPRAKEN);
			list.add(DC_TYPE);
			list.add(BETALINGSKENMERK);
			list.add(ISO_REFERENTIE);
			list.add(REFERENTIE);
			list.add(FACTUURNUMMER);
			
			return list;
		}
		// The common part is the blank entry plus codes 1 to 12, which gives 13 entries for any
		// option not matched below.
		list.add(new NameValuePair(LEEG, ""));
		
		list.add(new NameValuePair(FIELD1, FACTUURNUMMER));
		list.add(new NameValuePair(FIELD2, FACTUURDATUM));
		list.add(new NameValuePair(FIELD3, VERVALDATUM));
		list.add(new NameValuePair(FIELD4, FACTUUR_BEDRAG));
		list.add(new NameValuePair(FIELD5, BETAALD_BEDRAG));
		list.add(new NameValuePair(FIELD6, FACTUURSALDO));
		list.add(new NameValuePair(FIELD7, KOSTENPLAATS));
		list.add(new NameValuePair(FIELD8, KOSTENDRAGER));
		list.add(new NameValuePair(FIELD9, OMSCHRIJVING));	
		list.add(new NameValuePair(FIELD10, DAGBOEK));
		list.add(new NameValuePair(FIELD11, BETALINGSKENMERK));
		list.add(new NameValuePair(FIELD12, OMSCHRIJVING2));
		
		// AANMAN and REKOVZ add codes 13 to 19, giving 20 entries; VERREK adds 13 to 17 for 18
		// entries; BETSPC adds 13 to 15 for 16 entries.
		if(option.equals("AANMAN") || option.equals("REKOVZ"))
		{
			list.add(new NameValuePair(FIELD13, DAGEN_OUD));
			list.add(new NameValuePair(FIELD14, VALUTA));
			list.add(new NameValuePair(FIELD15, DAGEN_TELAAT));
			list.add(new NameValuePair(FIELD16, RAPPELNUMMER));
			list.add(new NameValuePair(FIELD17, LAATSTE_BETAALDATUM));
			list.add(new NameValuePair(FIELD18, REFERENTIE));
			list.add(new NameValuePair(FIELD19, AFSPRAKEN));
		}
		else if(option.equals("VERREK"))
		{
			list.add(new NameValuePair(FIELD13, BEDRIJF));
			list.add(new NameValuePair(FIELD14, VESTIGING));
			list.add(new NameValuePair(FIELD15, DC_NUMMER));
			list.add(new NameValuePair(FIELD16, DC_TYPE));
			list.add(new NameValuePair(FIELD17, VERREKEND_BEDRAG));
		}
		else if(option.equals("BETSPC"))
		{
			list.add(new NameValuePair(FIELD13, KORTING_BEDRAG1));
			list.add(new NameValuePair(FIELD14, KORTING_BEDRAG2));
			list.add(new NameValuePair(FIELD15, ISO_REFERENTIE));
		}
		else if(option.equals("BETSPC"))
		{
			list.add(new NameValuePair(FIELD13, KORTING_BEDRAG1));
			list.add(new NameValuePair(FIELD14, KORTING_BEDRAG2));
		}
		
		// The whole pair list goes through the inherited translate, and its result replaces the
		// list, so it is what gets cached and returned.
		list = translate(list);	
		
		map.put(locale, list);
		
		return list;
	}
	
	@SuppressWarnings("rawtypes")
	public static String getValue(String code) 
	{
		// The code is also passed as the option, so the scan runs over the list built for that
		// string and returns the value of the first pair whose name equals the code, or null when
		// none matches.
		Iterator i = getCollection(code).iterator();
		while(i.hasNext())
		{
			NameValuePair pair = (NameValuePair)i.next();
			if(pair.getName().equals(code))
			{
				return (String)pair.getValue();
			}
		}
		return null;
	}
}
