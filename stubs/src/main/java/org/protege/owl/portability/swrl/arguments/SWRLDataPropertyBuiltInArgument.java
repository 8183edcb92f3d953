// Stand-in for the OWL portability API: a data property argument of a built-in atom.
package org.protege.owl.portability.swrl.arguments;

public interface SWRLDataPropertyBuiltInArgument {
}
