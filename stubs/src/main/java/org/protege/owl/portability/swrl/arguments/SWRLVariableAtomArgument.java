// Stand-in for the OWL portability API: a variable argument of an atom.
package org.protege.owl.portability.swrl.arguments;

public interface SWRLVariableAtomArgument extends SWRLAtomArgument {
}
