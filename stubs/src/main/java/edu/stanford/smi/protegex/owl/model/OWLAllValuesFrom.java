// Stand-in for the host's OWL model: a restriction with owl:allValuesFrom.
package edu.stanford.smi.protegex.owl.model;

public interface OWLAllValuesFrom extends OWLRestriction {
    RDFResource getAllValuesFrom();
}
