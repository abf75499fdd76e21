/*
 * Checks the hooks Application offers the framework: its info names the AS400 JDBC driver and the
 * local SFM database URL, its database uses ApplicationDBManager, and its settings panel reads and
 * writes the settings map it is given.
 */
package nl.quarara.spoolfilemanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.spoolfilemanager.db.ApplicationDBManager;
import nl.quarara.spoolfilemanager.ui.ApplicationSettingsPanel;

class ApplicationTest {

    @Test
    void suiteHooks() throws Exception {
        Application application = new Application();
        String info = Arrays.deepToString(application.getApplicationInfo());
        assertTrue(info.contains("com.ibm.as400.access.AS400JDBCDriver, version: "), info);
        assertTrue(info.contains("jdbc:as400://localhost/SFM"), info);
        assertEquals(ApplicationDBManager.class.getName(), application.getDatabase().getManagerClassName());

        // The map is filled before the panel is made, so the folder field starts at "/sfm". update
        // writes the edited value into that same map, and onbasecoupling reads "false" although
        // the test never sets it.
        Map settings = (Map) application.createApplicationSettings();
        settings.put("folder", "/sfm");
        ApplicationSettingsPanel panel = (ApplicationSettingsPanel) application.getSettingMaintenenanceUIComponent(settings);
        Field folder = (Field) find(panel, "folder");
        assertEquals("/sfm", folder.getValue());
        folder.setValue("/archief");
        panel.update();
        assertEquals("/archief", settings.get("folder"));
        assertEquals("false", settings.get("onbasecoupling"));
    }

    /**
     * Depth-first search: returns the first child with that name, checked before that child's own
     * children, or null when nothing in the tree has it.
     */
    private UIObject find(UIObject parent, String name) {
        for (UIObject child : parent.getChildren()) {
            if (name.equals(child.getName())) {
                return child;
            }
            UIObject found = find(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
