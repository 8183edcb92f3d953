// Stand-in for the OWL portability API: the one value implementation behind the adapters that
// differ only in their kind and parts (class expressions, restrictions, axioms, SWRL arguments).
package org.protege.owl.portability.model.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class Adapters {
    private Adapters() {
    }

    /**
     * An adapter of the given kind made of the given parts. It equals another of the same kind with
     * equal parts. It prints as text when text is not null, else as its kind's short name followed
     * by its parts, e.g. "ObjectSomeValuesFrom(hasChild, Person)".
     */
    public static <A> A create(Class<A> kind, String text, Object... parts) {
        return kind.cast(Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] { kind }, new Value(kind, text, parts)));
    }

    private static final class Value implements InvocationHandler {
        private final Class<?> kind;
        private final String text;
        private final List<Object> parts;

        Value(Class<?> kind, String text, Object[] parts) {
            this.kind = kind;
            this.text = text;
            this.parts = Arrays.asList(parts);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
            case "equals":
                return args[0] != null && Proxy.isProxyClass(args[0].getClass())
                    && Proxy.getInvocationHandler(args[0]) instanceof Value other && other.kind == kind && other.parts.equals(parts);
            case "hashCode":
                return kind.hashCode() * 31 + parts.hashCode();
            case "toString":
                return text != null ? text : name() + "(" + parts.stream().map(Value::show).collect(Collectors.joining(", ")) + ")";
            case "convert":
                // The converter's type declares one convert overload per adapter kind: call the one
                // for this kind, so the converter's own implementation of it runs.
                try {
                    return method.getParameterTypes()[0].getMethod("convert", kind).invoke(args[0], proxy);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            case "getProperty": case "getOperand": case "getOperands": case "getIndividuals": case "getEntity":
                return parts.get(0);
            case "getFiller": case "getValue": case "getCardinality":
                return parts.get(1);
            default:
                throw new UnsupportedOperationException(method.getName());
            }
        }

        private String name() {
            return kind.getSimpleName().replaceFirst("^OWL", "").replaceFirst("(Axiom)?Adapter$", "");
        }

        /** Collections print as their members in sorted order, so a set prints the same every time. */
        private static String show(Object part) {
            if (part instanceof Collection<?> c) {
                return c.stream().map(String::valueOf).sorted().collect(Collectors.joining(", "));
            }
            return String.valueOf(part);
        }
    }
}
