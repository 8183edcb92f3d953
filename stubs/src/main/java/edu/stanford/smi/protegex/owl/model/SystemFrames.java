// Stand-in for the host's OWL model: the built-in classes and properties of the model.
package edu.stanford.smi.protegex.owl.model;

public interface SystemFrames {
    OWLNamedClass getOwlTransitivePropertyClass();

    OWLNamedClass getOwlSymmetricPropertyClass();

    OWLNamedClass getOwlFunctionalPropertyClass();

    OWLNamedClass getOwlInverseFunctionalPropertyClass();

    /** Slots of the host's forms; only their visibility switch is called. */
    RDFProperty getToSlot();

    RDFProperty getFromSlot();
}
