// Stand-in for the OWL portability API: an argument of a class, property, same or different individuals atom.
package org.protege.owl.portability.swrl.arguments;

public interface SWRLAtomArgument {
}
