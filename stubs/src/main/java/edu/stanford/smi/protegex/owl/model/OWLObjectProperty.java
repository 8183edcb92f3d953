// Stand-in for the host's OWL model: an owl:ObjectProperty.
package edu.stanford.smi.protegex.owl.model;

public interface OWLObjectProperty extends OWLProperty {
}
