/*
 * Forwards to LayoutManager_Impl.getInstance, with or without a DBData, so callers see only the
 * LayoutManager interface.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.DBData;
import nl.quarara.spoolfilemanager.db.impl.LayoutManager_Impl;

public class LayoutManagerFactory {
    public static LayoutManager getInstance() {
        return LayoutManager_Impl.getInstance();
    }

    public static LayoutManager getInstance(DBData dbd_) {
        return LayoutManager_Impl.getInstance(dbd_);
    }
}
