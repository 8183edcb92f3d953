// Stand-in for the OWL portability API: a literal argument of a built-in atom.
package org.protege.owl.portability.swrl.arguments;

public interface SWRLLiteralBuiltInArgument {
}
