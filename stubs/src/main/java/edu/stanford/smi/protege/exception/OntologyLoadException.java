// Stand-in for the host desktop's API: an ontology that could not be read.
package edu.stanford.smi.protege.exception;

public class OntologyLoadException extends Exception {
    private static final long serialVersionUID = 1L;

    public OntologyLoadException(String message) {
        super(message);
    }

    public OntologyLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
