/*
 * Combo box of report document types: a blank entry first, then one option per document type code,
 * sorted by code. Five built-in codes get translated descriptions, and each type read from the
 * database replaces the built-in entry with the same code or adds a new one.
 */
package nl.quarara.spoolfilemanager.reporting.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.util.TranslationHelper;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.db.DocType;
import nl.quarara.spoolfilemanager.db.DocTypeDataBean;
import nl.quarara.spoolfilemanager.db.DocTypeManagerFactory;

public class ReportDocumentTypeComboBox extends ComboBox
{
	private static final long serialVersionUID = -4958142378759275855L;
	private static final String[] TYPES =
	{
		"AANMAN", "REKOVZ", "BETSPC", "INCSPC", "VERREK"
	}
	;

	public ReportDocumentTypeComboBox()
	{
		super("documentType");
		
		// Keyed by code, so options come out sorted (AANMAN before BETSPC) and duplicates
		// collapse, e.g. a database row for AANMAN overwrites its translated built-in entry.
		TreeMap<String, DocTypeDataBean> map = new TreeMap<>();
		
		setWidth("220");
		setLabelWidth(20);
		addOption("", "");
		try
		{
			Collection<?> coll = DocTypeManagerFactory.getInstance().getCollection(QueryFactory.create());
			TranslationHelper translationHelper = ESPTranslationContext.getTranslationHelper();
			for (int i = 0; i < TYPES.length; i++)
			{
				map.put(TYPES[i], new DocTypeDataBean(TYPES[i], translationHelper.translate(TYPES[i])));
			}
			Iterator<?> iter = coll.iterator();
			while (iter.hasNext())
			{
				DocType dt = (DocType)iter.next();
				map.put(dt.getDocTypeDataBean().getDoctype(), dt.getDocTypeDataBean());
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		Iterator<?> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>)iter.next();
			DocTypeDataBean bean = (DocTypeDataBean)entry.getValue();
			// Each option pairs the type's description with its code.
			addOption(bean.getDoctypedescription(), bean.getDoctype());
		}
	}

	public void add()
	{
		Action action = new Action()
		{
			private static final long serialVersionUID = 1L;

			public boolean execute(DataObject dataObject) throws Exception
			{
				
				return true;
			}	
		};
		addUIObject(action);
	}

}
