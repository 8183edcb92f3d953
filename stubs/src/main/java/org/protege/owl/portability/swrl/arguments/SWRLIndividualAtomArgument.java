// Stand-in for the OWL portability API: a individual argument of an atom.
package org.protege.owl.portability.swrl.arguments;

public interface SWRLIndividualAtomArgument extends SWRLAtomArgument {
}
