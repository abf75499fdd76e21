/*
 * Business-object view of one stored letter paper: its name can only be read, while the landscape
 * and letter flags can be set, and delete is offered.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

/**
 * The interface for LetterPaper.
 */
public interface LetterPaper extends BusinessObject {

	public String getName() throws Exception;
	public boolean getLandscape() throws Exception;
	public boolean getLetter() throws Exception;
	public void setLandscape(boolean landscape) throws Exception;
	public void setLetter(boolean letter) throws Exception;
	public void delete() throws Exception;
}
