// Stand-in for the OWL portability API: a value that is not a valid literal of its datatype.
package org.protege.owl.portability.exceptions;

public class OWLLiteralException extends TargetAPIException {
    private static final long serialVersionUID = 1L;

    public OWLLiteralException(String message) {
        super(message);
    }
}
