// Stand-in for the OWL portability API: the error a target API implementation reports.
package org.protege.owl.portability.exceptions;

public class TargetAPIException extends Exception {
    private static final long serialVersionUID = 1L;

    public TargetAPIException(String message) {
        super(message);
    }

    public TargetAPIException(String message, Throwable cause) {
        super(message, cause);
    }
}
