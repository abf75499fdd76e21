package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * The DataBean is a wrapper for all fields of Table LetterPaper.
 */
public class LetterPaperDataBean implements Serializable  {

	protected String name;
	protected boolean landscape;
	protected boolean letter;


	/** Constructor
	 */
	public LetterPaperDataBean() {
		name = "";
		landscape = false;
		letter = false;
	}
	/**
	 * To get the name.
	 * @return Returns a String
	 */
	public String getName() {
		return name;
	}
	/**
	 * To get the landscape.
	 * @return Returns a boolean
	 */
	public boolean getLandscape() {
		return landscape;
	}
	/**
	 * To get the letter.
	 * @return Returns a boolean
	 */
	public boolean getLetter() {
		return letter;
	}
	/**
	 * Set the name.
	 * @param _name The name to set
	 */
	public void setName(String _name) {
		name = _name;
	}
	/**
	 * Set the landscape.
	 * @param _landscape The landscape to set
	 */
	public void setLandscape(boolean _landscape) {
		landscape = _landscape;
	}
	/**
	 * Set the letter.
	 * @param _letter The letter to set
	 */
	public void setLetter(boolean _letter) {
		letter = _letter;
	}
}
