package nl.quarara.spoolfilemanager.reporting.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}Bericht"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"bericht"
})
@XmlRootElement(name = "Incassospecificatie_FIS2000")
public class IncassoSpecificatieFIS2000 {

	// Root of the incasso specification. Only this class carries @XmlRootElement, so it alone can
	// be marshalled or unmarshalled as a whole document. Its element name is
	// Incassospecificatie_FIS2000, with a lowercase "s", unlike the class name. With FIELD access
	// JAXB reads and writes the fields directly and never calls the getters or setters, so logic
	// added to an accessor does not run during marshalling or unmarshalling.
	@XmlElement(name = "Bericht", required = true)
	protected Bericht bericht;
	// Written as an attribute of the root element. When null, no version attribute is written. A
	// document without the attribute unmarshals to null here.
	@XmlAttribute(name = "version")
	protected String version;

	/**
	 * Gets the value of the bericht property.
	 *
	 * @return
	 * 	 possible object is
	 *     {@link Bericht }
	 *
	 */
	public Bericht getBericht() {
		// Can be null after unmarshalling a document that lacks Bericht, because the required flag
		// is not enforced.
		return bericht;
	}

	/**
	 * Sets the value of the bericht property.
	 *
	 * @param value
	 * 	 allowed object is
	 *     {@link Bericht }
	 *
	 */
	public void setBericht(Bericht value) {
		this.bericht = value;
	}

	/**
	 * Gets the value of the version property.
	 *
	 * @return
	 * 	 possible object is
	 *     {@link String }
	 *
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 *
	 * @param value
	 * 	 allowed object is
	 *     {@link String }
	 *
	 */
	public void setVersion(String value) {
		this.version = value;
	}


	/**
	 * <p>Java class for anonymous complex type.
	 * <p>
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * <p>
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element ref="{}Header"/&gt;
	 *         &lt;element ref="{}Data"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"header",
		"data"
	})
	public static class Bericht {

		// propOrder lists these Java field names, not the XML element names. Renaming a field
		// without updating propOrder makes creating the JAXBContext fail. Output order follows
		// propOrder, not the order the fields are declared in.
		@XmlElement(name = "Header", required = true)
		protected Header header;
		@XmlElement(name = "Data", required = true)
		protected Data data;

		/**
		 * Gets the value of the header property.
		 *
		 * @return
		 * 	 possible object is
		 *     {@link Header }
		 *
		 */
		public Header getHeader() {
			return header;
		}

		/**
		 * Sets the value of the header property.
		 *
		 * @param value
		 * 	 allowed object is
		 *     {@link Header }
		 *
		 */
		public void setHeader(Header value) {
			this.header = value;
		}

		/**
		 * Gets the value of the data property.
		 *
		 * @return
		 * 	 possible object is
		 *     {@link Data }
		 *
		 */
		public Data getData() {
			return data;
		}

		/**
		 * Sets the value of the data property.
		 *
		 * @param value
		 * 	 allowed object is
		 *     {@link Data }
		 *
		 */
		public void setData(Data value) {
			this.data = value;
		}


		/**
		 * <p>Java class for anonymous complex type.
		 * <p>
		 * <p>The following schema fragment specifies the expected content contained within this class.
		 * <p>
		 * <pre>
		 * &lt;complexType&gt;
		 *   &lt;complexContent&gt;
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		 *       &lt;sequence&gt;
		 *         &lt;element ref="{}Document"/&gt;
		 *       &lt;/sequence&gt;
		 *     &lt;/restriction&gt;
		 *   &lt;/complexContent&gt;
		 * &lt;/complexType&gt;
		 * </pre>
		 *
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"document"
		})
		public static class Data {

			// Data holds exactly one Document and has no content of its own; it only adds a
			// nesting level in the XML.
			@XmlElement(name = "Document", required = true)
			protected Document document;

			/**
			 * Gets the value of the document property.
			 *
			 * @return
			 * 	 possible object is
			 *     {@link Document }
			 *
			 */
			public Document getDocument() {
				return document;
			}

			/**
			 * Sets the value of the document property.
			 *
			 * @param value
			 * 	 allowed object is
			 *     {@link Document }
			 *
			 */
			public void setDocument(Document value) {
				this.document = value;
			}


			/**
			 * <p>Java class for anonymous complex type.
			 * <p>
			 * <p>The following schema fragment specifies the expected content contained within this class.
			 * <p>
			 * <pre>
			 * &lt;complexType&gt;
			 *   &lt;complexContent&gt;
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
			 *       &lt;sequence&gt;
			 *         &lt;element ref="{}DC_Gegevens"/&gt;
			 *         &lt;element ref="{}Aanheftekst"/&gt;
			 *         &lt;element ref="{}DetailRegels"/&gt;
			 *         &lt;element ref="{}TotaalRegel"/&gt;
			 *         &lt;element ref="{}Banken"/&gt;
			 *         &lt;element ref="{}Sluittekst"/&gt;
			 *       &lt;/sequence&gt;
			 *     &lt;/restriction&gt;
			 *   &lt;/complexContent&gt;
			 * &lt;/complexType&gt;
			 * </pre>
			 *
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = {
				"dcGegevens",
				"aanheftekst",
				"detailRegels",
				"totaalRegel",
				"banken",
				"sluittekst"
			})
			public static class Document {

				// Children are written in the propOrder sequence DC_Gegevens, Aanheftekst,
				// DetailRegels, TotaalRegel, Banken, Sluittekst, which the schema fragment above
				// also fixes. Reordering propOrder yields XML that no longer matches that
				// sequence.
				@XmlElement(name = "DC_Gegevens", required = true)
				protected DCGegevens dcGegevens;
				// Aanheftekst and Sluittekst both extend FIS2000XMLTekst and add no members. Being
				// separate classes keeps the two elements distinct in Java, while their content
				// mapping comes wholly from the shared base class.
				@XmlElement(name = "Aanheftekst", required = true)
				protected Aanheftekst aanheftekst;
				@XmlElement(name = "DetailRegels", required = true)
				protected DetailRegels detailRegels;
				// The total is kept as given. Nothing in this class compares it with the
				// FactuurRegel lines or the DCBank amounts.
				@XmlElement(name = "TotaalRegel", required = true)
				protected TotaalRegel totaalRegel;
				@XmlElement(name = "Banken", required = true)
				protected Banken banken;
				@XmlElement(name = "Sluittekst", required = true)
				protected Sluittekst sluittekst;

				/**
				 * Gets the value of the dcGegevens property.
				 *
				 * @return
				 * 	 possible object is
				 *     {@link DCGegevens }
				 *
				 */
				public DCGegevens getDCGegevens() {
					return dcGegevens;
				}

				/**
				 * Sets the value of the dcGegevens property.
				 *
				 * @param value
				 * 	 allowed object is
				 *     {@link DCGegevens }
				 *
				 */
				public void setDCGegevens(DCGegevens value) {
					this.dcGegevens = value;
				}

				/**
				 * Gets the value of the aanheftekst property.
				 *
				 * @return
				 * 	 possible object is
				 *     {@link Aanheftekst }
				 *
				 */
				public Aanheftekst getAanheftekst() {
					return aanheftekst;
				}

				/**
				 * Sets the value of the aanheftekst property.
				 *
				 * @param value
				 * 	 allowed object is
				 *     {@link Aanheftekst }
				 *
				 */
				public void setAanheftekst(Aanheftekst value) {
					this.aanheftekst = value;
				}

				/**
				 * Gets the value of the detailRegels property.
				 *
				 * @return
				 * 	 possible object is
				 *     {@link DetailRegels }
				 *
				 */
				public DetailRegels getDetailRegels() {
					return detailRegels;
				}

				/**
				 * Sets the value of the detailRegels property.
				 *
				 * @param value
				 * 	 allowed object is
				 *     {@link DetailRegels }
				 *
				 */
				public void setDetailRegels(DetailRegels value) {
					this.detailRegels = value;
				}

				/**
				 * Gets the value of the totaalRegel property.
				 *
				 * @return
				 * 	 possible object is
				 *     {@link TotaalRegel }
				 *
				 */
				public TotaalRegel getTotaalRegel() {
					return totaalRegel;
				}

				/**
				 * Sets the value of the totaalRegel property.
				 *
				 * @param value
				 * 	 allowed object is
				 *     {@link TotaalRegel }
				 *
				 */
				public void setTotaalRegel(TotaalRegel value) {
					this.totaalRegel = value;
				}

				/**
				 * Gets the value of the banken property.
				 *
				 * @return
				 * 	 possible object is
				 *     {@link Banken }
				 *
				 */
				public Banken getBanken() {
					return banken;
				}

				/**
				 * Sets the value of the banken property.
				 *
				 * @param value
				 * 	 allowed object is
				 *     {@link Banken }
				 *
				 */
				public void setBanken(Banken value) {
					this.banken = value;
				}

				/**
				 * Gets the value of the sluittekst property.
				 *
				 * @return
				 * 	 possible object is
				 *     {@link Sluittekst }
				 *
				 */
				public Sluittekst getSluittekst() {
					return sluittekst;
				}

				/**
				 * Sets the value of the sluittekst property.
				 *
				 * @param value
				 * 	 allowed object is
				 *     {@link Sluittekst }
				 *
				 */
				public void setSluittekst(Sluittekst value) {
					this.sluittekst = value;
				}


				/**
				 * <p>Java class for anonymous complex type.
				 * <p>
				 * <p>The following schema fragment specifies the expected content contained within this class.
				 * <p>
				 * <pre>
				 * &lt;complexType&gt;
				 *   &lt;complexContent&gt;
				 *     &lt;extension base="{}FIS2000XMLTekst"&gt;
				 *     &lt;/extension&gt;
				 *   &lt;/complexContent&gt;
				 * &lt;/complexType&gt;
				 * </pre>
				 *
				 */
				public static class Aanheftekst
				extends FIS2000XMLTekst {}


				/**
				 * <p>Java class for anonymous complex type.
				 * <p>
				 * <p>The following schema fragment specifies the expected content contained within this class.
				 * <p>
				 * <pre>
				 * &lt;complexType&gt;
				 *   &lt;complexContent&gt;
				 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
				 *       &lt;sequence&gt;
				 *         &lt;element ref="{}DC_Bank" maxOccurs="unbounded"/&gt;
				 *       &lt;/sequence&gt;
				 *     &lt;/restriction&gt;
				 *   &lt;/complexContent&gt;
				 * &lt;/complexType&gt;
				 * </pre>
				 *
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = {
					"dcBank"
				})
				public static class Banken {

					// This list has no required flag and no setter. An empty or never-touched list
					// writes no DC_Bank elements, although the schema fragment, with its default
					// minOccurs of 1, expects at least one.
					@XmlElement(name = "DC_Bank")
					protected List<DCBank> dcBank;

					/**
					 * Gets the value of the dcBank property.
					 *
					 * <p>
					 * This accessor method returns a reference to the live list,
					 * not a snapshot. Therefore any modification you make to the
					 * returned list will be present inside the JAXB object.
					 * This is why there is not a <CODE>set</CODE> method for the dcBank property.
					 *
					 * <p>
					 * For example, to add a new item, do as follows:
					 * <pre>
					 *    getDCBank().add(newItem);
					 * </pre>
					 *
					 *
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link DCBank }
					 *
					 *
					 */
					public List<DCBank> getDCBank() {
						// Lazy creation means this getter never returns null. A caller that only
						// reads still leaves an empty list behind, and that list marshals to
						// nothing. On unmarshal JAXB fills the field directly, so the list may
						// already exist before the first call.
						if (dcBank == null) {
							dcBank = new ArrayList<DCBank>();
						}
						return this.dcBank;
					}


					/**
					 * <p>Java class for anonymous complex type.
					 * <p>
					 * <p>The following schema fragment specifies the expected content contained within this class.
					 * <p>
					 * <pre>
					 * &lt;complexType&gt;
					 *   &lt;complexContent&gt;
					 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
					 *       &lt;sequence&gt;
					 *         &lt;element ref="{}Banknummer"/&gt;
					 *         &lt;element ref="{}Valuta"/&gt;
					 *         &lt;element ref="{}Bedrag"/&gt;
					 *       &lt;/sequence&gt;
					 *     &lt;/restriction&gt;
					 *   &lt;/complexContent&gt;
					 * &lt;/complexType&gt;
					 * </pre>
					 *
					 */
					@XmlAccessorType(XmlAccessType.FIELD)
					@XmlType(name = "", propOrder = {
						"banknummer",
						"valuta",
						"bedrag"
					})
					public static class DCBank {

						// Banknummer, Valuta and Bedrag are plain strings, written exactly as set
						// with no parsing, rounding or format check. Any number or currency
						// formatting has to be applied before calling the setters.
						@XmlElement(name = "Banknummer", required = true)
						protected String banknummer;
						@XmlElement(name = "Valuta", required = true)
						protected String valuta;
						// An amount such as "1234,50" is stored and written back character for
						// character; JAXB never turns it into a number.
						@XmlElement(name = "Bedrag", required = true)
						protected String bedrag;

						/**
						 * Gets the value of the banknummer property.
						 *
						 * @return
						 * 	 possible object is
						 *     {@link String }
						 *
						 */
						public String getBanknummer() {
							return banknummer;
						}

						/**
						 * Sets the value of the banknummer property.
						 *
						 * @param value
						 * 	 allowed object is
						 *     {@link String }
						 *
						 */
						public void setBanknummer(String value) {
							this.banknummer = value;
						}

						/**
						 * Gets the value of the valuta property.
						 *
						 * @return
						 * 	 possible object is
						 *     {@link String }
						 *
						 */
						public String getValuta() {
							return valuta;
						}

						/**
						 * Sets the value of the valuta property.
						 *
						 * @param value
						 * 	 allowed object is
						 *     {@link String }
						 *
						 */
						public void setValuta(String value) {
							this.valuta = value;
						}

						/**
						 * Gets the value of the bedrag property.
						 *
						 * @return
						 * 	 possible object is
						 *     {@link String }
						 *
						 */
						public String getBedrag() {
							return bedrag;
						}

						/**
						 * Sets the value of the bedrag property.
						 *
						 * @param value
						 * 	 allowed object is
						 *     {@link String }
						 *
						 */
						public void setBedrag(String value) {
							this.bedrag = value;
						}

					}

				}


				/**
				 * <p>Java class for anonymous complex type.
				 * <p>
				 * <p>The following schema fragment specifies the expected content contained within this class.
				 * <p>
				 * <pre>
				 * &lt;complexType&gt;
				 *   &lt;complexContent&gt;
				 *     &lt;extension base="{}FIS2000XMLRelatie"&gt;
				 *     &lt;/extension&gt;
				 *   &lt;/complexContent&gt;
				 * &lt;/complexType&gt;
				 * </pre>
				 *
				 */
				public static class DCGegevens
				extends FIS2000XMLRelatie {}


				/**
				 * <p>Java class for anonymous complex type.
				 * <p>
				 * <p>The following schema fragment specifies the expected content contained within this class.
				 * <p>
				 * <pre>
				 * &lt;complexType&gt;
				 *   &lt;complexContent&gt;
				 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
				 *       &lt;sequence&gt;
				 *         &lt;element ref="{}FactuurRegel" maxOccurs="unbounded"/&gt;
				 *       &lt;/sequence&gt;
				 *     &lt;/restriction&gt;
				 *   &lt;/complexContent&gt;
				 * &lt;/complexType&gt;
				 * </pre>
				 *
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = {
					"factuurRegel"
				})
				public static class DetailRegels {

					// Same rules as the DC_Bank list. With no setter, items are added through the
					// getter, and an empty list writes no FactuurRegel elements.
					@XmlElement(name = "FactuurRegel")
					protected List<FactuurRegel> factuurRegel;

					/**
					 * Gets the value of the factuurRegel property.
					 *
					 * <p>
					 * This accessor method returns a reference to the live list,
					 * not a snapshot. Therefore any modification you make to the
					 * returned list will be present inside the JAXB object.
					 * This is why there is not a <CODE>set</CODE> method for the factuurRegel property.
					 *
					 * <p>
					 * For example, to add a new item, do as follows:
					 * <pre>
					 *    getFactuurRegel().add(newItem);
					 * </pre>
					 *
					 *
					 * <p>
					 * Objects of the following type(s) are allowed in the list
					 * {@link FactuurRegel }
					 *
					 *
					 */
					public List<FactuurRegel> getFactuurRegel() {
						// Never returns null. The list JAXB fills during unmarshal is the same one
						// returned here.
						if (factuurRegel == null) {
							factuurRegel = new ArrayList<FactuurRegel>();
						}
						return this.factuurRegel;
					}


					/**
					 * <p>Java class for anonymous complex type.
					 * <p>
					 * <p>The following schema fragment specifies the expected content contained within this class.
					 * <p>
					 * <pre>
					 * &lt;complexType&gt;
					 *   &lt;complexContent&gt;
					 *     &lt;extension base="{}FIS2000XMLFactuurRegel"&gt;
					 *     &lt;/extension&gt;
					 *   &lt;/complexContent&gt;
					 * &lt;/complexType&gt;
					 * </pre>
					 *
					 */
					public static class FactuurRegel
					extends FIS2000XMLFactuurRegel {}

				}


				/**
				 * <p>Java class for anonymous complex type.
				 * <p>
				 * <p>The following schema fragment specifies the expected content contained within this class.
				 * <p>
				 * <pre>
				 * &lt;complexType&gt;
				 *   &lt;complexContent&gt;
				 *     &lt;extension base="{}FIS2000XMLTekst"&gt;
				 *     &lt;/extension&gt;
				 *   &lt;/complexContent&gt;
				 * &lt;/complexType&gt;
				 * </pre>
				 *
				 */
				public static class Sluittekst
				extends FIS2000XMLTekst {}


				/**
				 * <p>Java class for anonymous complex type.
				 * <p>
				 * <p>The following schema fragment specifies the expected content contained within this class.
				 * <p>
				 * <pre>
				 * &lt;complexType&gt;
				 *   &lt;complexContent&gt;
				 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
				 *       &lt;sequence&gt;
				 *         &lt;element ref="{}TotaalBedrag"/&gt;
				 *       &lt;/sequence&gt;
				 *     &lt;/restriction&gt;
				 *   &lt;/complexContent&gt;
				 * &lt;/complexType&gt;
				 * </pre>
				 *
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = {
					"totaalBedrag"
				})
				public static class TotaalRegel {

					// The total is held as text with no numeric check. If it is left null, the
					// TotaalBedrag element is omitted.
					@XmlElement(name = "TotaalBedrag", required = true)
					protected String totaalBedrag;

					/**
					 * Gets the value of the totaalBedrag property.
					 *
					 * @return
					 * 	 possible object is
					 *     {@link String }
					 *
					 */
					public String getTotaalBedrag() {
						return totaalBedrag;
					}

					/**
					 * Sets the value of the totaalBedrag property.
					 *
					 * @param value
					 * 	 allowed object is
					 *     {@link String }
					 *
					 */
					public void setTotaalBedrag(String value) {
						this.totaalBedrag = value;
					}

				}

			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 * <p>
		 * <p>The following schema fragment specifies the expected content contained within this class.
		 * <p>
		 * <pre>
		 * &lt;complexType&gt;
		 *   &lt;complexContent&gt;
		 *     &lt;extension base="{}FIS2000XMLHeader"&gt;
		 *     &lt;/extension&gt;
		 *   &lt;/complexContent&gt;
		 * &lt;/complexType&gt;
		 * </pre>
		 *
		 */
		public static class Header
		extends FIS2000XMLHeader {}

	}

}
