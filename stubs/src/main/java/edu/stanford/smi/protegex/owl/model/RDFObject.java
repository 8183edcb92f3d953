// Stand-in for the host's OWL model: anything a property can hold (a resource or a literal).
package edu.stanford.smi.protegex.owl.model;

public interface RDFObject {
    String getBrowserText();
}
