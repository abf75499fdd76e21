/*
 * Static entry points that each return a new instance of one of the report factories. Every call
 * creates a fresh object, so callers never share factory state. The factories shown extend this
 * class, so they inherit these methods.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

public class ObjectFactory {

	public static DCgegevensFactory getDCgegevensFactory() {
		return new DCgegevensFactory();
	}

	public static TekstenFactory getTekstenFactory() {
		return new TekstenFactory();
	}

	public static HeaderFactory getHeaderFactory() {
		return new HeaderFactory();
	}

	public static OpmaakFactory getOpmaakFactory() {
		return new OpmaakFactory();
	}

	public static RegelsFactory getRegelsFactory() {
		return new RegelsFactory();
	}

	public static RegelFactory getRegelFactory() {
		return new RegelFactory();
	}

	public static OverzichtDataSourceFactory getOverzichtDataSourceFactory() {
		return new OverzichtDataSourceFactory();
	}

}
