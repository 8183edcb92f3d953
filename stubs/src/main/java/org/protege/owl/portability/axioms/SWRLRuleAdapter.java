// Stand-in for the OWL portability API: a SWRL rule (its name, body atoms and head atoms).
package org.protege.owl.portability.axioms;

public interface SWRLRuleAdapter {
}
