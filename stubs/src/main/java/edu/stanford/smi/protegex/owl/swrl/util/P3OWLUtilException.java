// Stand-in for the host's OWL model: a failed P3OWLUtil look-up or creation.
package edu.stanford.smi.protegex.owl.swrl.util;

public class P3OWLUtilException extends Exception {
    private static final long serialVersionUID = 1L;

    public P3OWLUtilException(String message) {
        super(message);
    }
}
