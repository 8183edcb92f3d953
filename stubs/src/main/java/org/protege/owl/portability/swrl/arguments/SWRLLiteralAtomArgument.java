// Stand-in for the OWL portability API: a literal argument of an atom.
package org.protege.owl.portability.swrl.arguments;

public interface SWRLLiteralAtomArgument extends SWRLAtomArgument {
}
