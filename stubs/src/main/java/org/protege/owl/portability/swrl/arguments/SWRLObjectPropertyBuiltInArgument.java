// Stand-in for the OWL portability API: an object property argument of a built-in atom.
package org.protege.owl.portability.swrl.arguments;

public interface SWRLObjectPropertyBuiltInArgument {
}
