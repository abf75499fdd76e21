/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.AS400SecurityException):
 * signing on failed (unknown user profile, wrong password, expired password); the message says why.
 */
package com.ibm.as400.access;

public class AS400SecurityException extends Exception {

    private static final long serialVersionUID = 1L;

    public AS400SecurityException(String message) {
        super(message);
    }
}
