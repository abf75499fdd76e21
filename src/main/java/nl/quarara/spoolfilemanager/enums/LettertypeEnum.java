/*
 * Offers the TrueType fonts found in a "fonts" directory of the web application as a numbered
 * option list. getFonts locates the directory from the location of jsql_config.properties on the
 * classpath and loads each matching file with java.awt.Font. getCollection turns the fonts into
 * code/name pairs and caches the list per locale. getValue resolves a code to a font name through
 * that list.
 */
package nl.quarara.spoolfilemanager.enums;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.quarara.jsql.DBConfigProperties;
import nl.quarara.spoolfilemanager.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class LettertypeEnum extends EnumHelper 
{
	public static final String FONTS = "fonts";
	
	/**
	 * Holds one list per locale string; once filled, an entry is never rebuilt while the class is
	 * loaded.
	 */
	private static Map<String, List<NameValuePair>> map = new HashMap<String, List<NameValuePair>>(2);
	
	@SuppressWarnings("rawtypes")
	public static synchronized List getCollection() throws Exception
	{
		String locale = UserContext.getLocale().toString();
		List list = map.get(locale);
		// A cached list is returned as is, so fonts added to the directory later are not seen.
		if(list != null) return list;
		list = new ArrayList();
		
		List<Font> fonts = getFonts();
		
		int i = 0;
		for(Font font : fonts) 
		{
			// Codes are zero-based positions in load order, so the third font loaded gets code
			// "2".
			list.add(new NameValuePair(String.valueOf(i), font.getFontName()));
			i++;
		}		
		
		map.put(locale, list);
		
		return list;
	}
	
	@SuppressWarnings("rawtypes")
	public static String getValue(String code) throws Exception
	{
		Iterator i = getCollection().iterator();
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
	
	// Loads the TrueType fonts from the "fonts" directory next to WEB-INF
	@SuppressWarnings("rawtypes")
	private static List getFonts() throws Exception
	{
		URL url = DBConfigProperties.class.getClassLoader().getResource("jsql_config.properties"); 
		String path = url.getPath();
		// The resource URL path is percent-decoded with the platform file encoding before any text
		// is replaced.
		path = URLDecoder.decode(path, System.getProperty("file.encoding")).toString();
		// For example /app/WEB-INF/classes/jsql_config.properties becomes /app/fonts; a path
		// without '/' goes through the backslash form instead.
		if(path.contains("/"))
			path = path.replace("WEB-INF/classes/jsql_config.properties", FONTS);
		else
			path = path.replace("WEB-INF\\classes\\jsql_config.properties", FONTS);	
		
		File list = new File(path.toString()); 
		List<Font> fonts = new ArrayList<Font>();
		
		// The directory must exist, because listFiles returns null otherwise; its order, which is
		// not guaranteed, decides the codes.
		for(File fontFile : list.listFiles()) 
		{
			// Only ".TTF" or ".ttf" in the name matches, so a mixed-case extension like ".Ttf" is
			// skipped.
			if(fontFile.getName().contains(".TTF") || fontFile.getName().contains(".ttf") )
			{
				// The stream is closed after each font; any createFont failure propagates and
				// aborts the whole list.
				try (FileInputStream in = new FileInputStream(fontFile.getAbsolutePath()))
				{
					Font font = Font.createFont(Font.TRUETYPE_FONT, in);
					fonts.add(font);
				}
			}
		}		
		
		return fonts;
	}
}
