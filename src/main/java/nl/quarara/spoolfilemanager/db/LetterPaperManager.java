package nl.quarara.spoolfilemanager.db;

import nl.quarara.vegas.persistence.Manager;

public interface LetterPaperManager extends Manager {


	/** 
	 * Create a new LetterPaper.
	 */
	public LetterPaper create(String name) throws Exception;

	/** 
	 * Create a new LetterPaper.
	 */
	public LetterPaper create(LetterPaperDataBean dataBean) throws Exception;

	/**
	 * Finds LetterPaper object by primary key
	 * @param name	primary key
	 * @return	letterPaper business object
	 * @exception	Exception
	 */
	public LetterPaper findByPrimaryKey(String name) throws Exception;

}
