// Stand-in for the host's OWL model: no rule of the asked name.
package edu.stanford.smi.protegex.owl.swrl.model;

public class SWRLFactoryException extends Exception {
    private static final long serialVersionUID = 1L;

    public SWRLFactoryException(String message) {
        super(message);
    }
}
