/*
 * Stand-in for the maker's util library (nl.quarara.util.AS400Enhanced), which is not published:
 * the connection to the IBM i system that the project passes around; here the stand-in AS400 as it is.
 */
package nl.quarara.util;

import java.io.IOException;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;

public class AS400Enhanced extends AS400 {

    private static final long serialVersionUID = 1L;

    public AS400Enhanced(String system, String user, String password) throws AS400SecurityException, IOException {
        super(system, user, password);
    }
}
