// Stand-in for the OWL portability API: a SWRL rule; it prints as "name: body -> head".
package org.protege.owl.portability.axioms.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.protege.owl.portability.axioms.SWRLRuleAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLAtomAdapter;

public class SWRLRuleAdapterImpl implements SWRLRuleAdapter {
    private final String name;
    private final List<SWRLAtomAdapter> body;
    private final List<SWRLAtomAdapter> head;

    public SWRLRuleAdapterImpl(String name, List<SWRLAtomAdapter> body, List<SWRLAtomAdapter> head) {
        this.name = name;
        this.body = body;
        this.head = head;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SWRLRuleAdapterImpl r && r.name.equals(name) && r.body.equals(body) && r.head.equals(head);
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + body.hashCode()) * 31 + head.hashCode();
    }

    @Override
    public String toString() {
        return name + ": " + atoms(body) + " -> " + atoms(head);
    }

    private static String atoms(List<SWRLAtomAdapter> atoms) {
        return atoms.stream().map(String::valueOf).collect(Collectors.joining(" ^ "));
    }
}
