// Stand-in for the OWL portability API: an individual argument of an atom.
package org.protege.owl.portability.swrl.arguments;

public interface SWRLIndividualAtomArgument extends SWRLAtomArgument {
}
