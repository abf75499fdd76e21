/*
 * Gathers the persistence metadata objects into one static array, built once when the class is
 * initialized by calling each getInstance in turn, and hands it out to callers.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataApplicationSetting;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataDocLayout;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataDocType;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataDocTypeCounter;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataDocumentLog;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataLayout;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataLetterPaper;
import nl.quarara.spoolfilemanager.db.impl.PersistenceMetaDataSpooledFileData;

public class PersistenceMetaDataSet {
    /**
     * Order is fixed by this initializer: the DBObjectIDGenerator comes first, then the metadata
     * classes as listed.
     */
    private static PersistenceMetaData[] pmds = {
        DBObjectIDGenerator.getInstance(),
        PersistenceMetaDataLetterPaper.getInstance(),
        PersistenceMetaDataDocType.getInstance(),
        PersistenceMetaDataSpooledFileData.getInstance(),
        PersistenceMetaDataDocTypeCounter.getInstance(),
        PersistenceMetaDataApplicationSetting.getInstance(),
        PersistenceMetaDataLayout.getInstance(),
        PersistenceMetaDataDocumentLog.getInstance(),
        PersistenceMetaDataDocLayout.getInstance()
    };

    /**
     * Returns the array itself, not a copy, so writing into it changes what every later caller
     * receives.
     */
    public static PersistenceMetaData[] getArray() {
        return pmds;
    }
}
