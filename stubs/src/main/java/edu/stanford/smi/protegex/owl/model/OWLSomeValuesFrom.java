// Stand-in for the host's OWL model: a restriction with owl:someValuesFrom.
package edu.stanford.smi.protegex.owl.model;

public interface OWLSomeValuesFrom extends OWLRestriction {
    RDFResource getSomeValuesFrom();
}
