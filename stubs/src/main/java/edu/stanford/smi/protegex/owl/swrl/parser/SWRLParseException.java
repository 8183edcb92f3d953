// Stand-in for the host's OWL model: SWRL rule text that cannot be read.
package edu.stanford.smi.protegex.owl.swrl.parser;

public class SWRLParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public SWRLParseException(String message) {
        super(message);
    }
}
