// Stand-in for the host's OWL model: an owl:oneOf class.
package edu.stanford.smi.protegex.owl.model;

import java.util.Collection;

public interface OWLEnumeratedClass extends OWLAnonymousClass {
    Collection getOneOf();
}
