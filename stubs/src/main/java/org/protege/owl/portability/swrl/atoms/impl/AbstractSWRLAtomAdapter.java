// Stand-in for the OWL portability API: what every SWRL atom holds (its predicate, its arguments
// and the variables and entities it mentions); atoms with equal parts are equal, and an atom
// prints as "predicate(arguments)".
package org.protege.owl.portability.swrl.atoms.impl;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.protege.owl.portability.swrl.arguments.SWRLAtomArgument;
import org.protege.owl.portability.swrl.atoms.SWRLAtomAdapter;

public abstract class AbstractSWRLAtomAdapter implements SWRLAtomAdapter {
    private final String predicateName;
    private final List<Object> predicate;
    private final List<Object> arguments = new ArrayList<>();
    private final Map<String, Set<Object>> referenced = new TreeMap<>();

    /** The predicate is what tells two atoms of one kind apart, besides their arguments. */
    protected AbstractSWRLAtomAdapter(String predicateName, Object... predicate) {
        this.predicateName = predicateName;
        this.predicate = Arrays.asList(predicate);
    }

    public void setArgument1(SWRLAtomArgument argument) {
        setArgument(0, argument);
    }

    public void setArgument2(SWRLAtomArgument argument) {
        setArgument(1, argument);
    }

    protected void setArgument(int position, Object argument) {
        while (arguments.size() <= position) {
            arguments.add(null);
        }
        arguments.set(position, argument);
    }

    protected void setArguments(List<?> arguments) {
        this.arguments.clear();
        this.arguments.addAll(arguments);
    }

    @Override public void addReferencedVariableName(String name)     { refer("variables", name); }
    @Override public void addReferencedIndividualURI(URI uri)        { refer("individuals", uri); }
    @Override public void addReferencedClassURI(URI uri)             { refer("classes", uri); }
    @Override public void addReferencedObjectPropertyURI(URI uri)    { refer("objectProperties", uri); }
    @Override public void addReferencedDataPropertyURI(URI uri)      { refer("dataProperties", uri); }

    private void refer(String kind, Object reference) {
        referenced.computeIfAbsent(kind, k -> new TreeSet<>()).add(reference);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        AbstractSWRLAtomAdapter other = (AbstractSWRLAtomAdapter) o;
        return other.predicate.equals(predicate) && other.arguments.equals(arguments) && other.referenced.equals(referenced);
    }

    @Override
    public int hashCode() {
        return (predicate.hashCode() * 31 + arguments.hashCode()) * 31 + referenced.hashCode();
    }

    @Override
    public String toString() {
        return predicateName + "(" + arguments.stream().map(String::valueOf).collect(Collectors.joining(", ")) + ")";
    }
}
