/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.ObjectList): lists objects of the
 * stand-in system (see AS400). It knows the user message queues QUSRSYS/<user> *MSGQ: one per user profile of
 * users.txt, with the profile's description as text.
 */
package com.ibm.as400.access;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class ObjectList {

    private AS400 system;
    private String library;
    private String name;
    private String type;

    public ObjectList(AS400 system, String library, String name, String type) {
        this.system = system;
        this.library = library;
        this.name = name;
        this.type = type;
    }

    /** The ObjectDescription of each object; the name is *ALL or one name. */
    public Enumeration getObjects() throws IOException {
        if (!library.equalsIgnoreCase("QUSRSYS") || !type.equalsIgnoreCase("*MSGQ")) {
            throw new IllegalArgumentException("The stand-in system lists only QUSRSYS *MSGQ objects, not " + library + " " + type + ".");
        }
        Vector<ObjectDescription> objects = new Vector<ObjectDescription>();
        List<String[]> profiles = system.getProfiles();
        for (int i = 0; i < profiles.size(); i++) {
            String[] profile = profiles.get(i);
            if (name.equalsIgnoreCase("*ALL") || name.equalsIgnoreCase(profile[0])) {
                objects.add(new ObjectDescription(profile[0], profile[2]));
            }
        }
        return objects.elements();
    }
}
