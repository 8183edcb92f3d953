// Stand-in for the host's OWL model: an owl:DatatypeProperty.
package edu.stanford.smi.protegex.owl.model;

public interface OWLDatatypeProperty extends OWLProperty {
}
