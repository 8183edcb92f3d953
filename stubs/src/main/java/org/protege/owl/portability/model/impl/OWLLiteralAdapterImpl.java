// Stand-in for the OWL portability API: a literal value; toString gives its lexical form.
package org.protege.owl.portability.model.impl;

import java.net.URI;

import org.protege.owl.portability.converters.TargetAPIOWLLiteralConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLLiteralAdapter;

public class OWLLiteralAdapterImpl implements OWLLiteralAdapter {
    private final String lexicalForm;
    private final URI datatype;

    public OWLLiteralAdapterImpl(String lexicalForm, URI datatype) {
        this.lexicalForm = lexicalForm;
        this.datatype = datatype;
    }

    @Override
    public <T, D> T convert(TargetAPIOWLLiteralConverter<T, D> converter) throws TargetAPIException {
        return converter.convert(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OWLLiteralAdapterImpl l && l.lexicalForm.equals(lexicalForm) && l.datatype.equals(datatype);
    }

    @Override
    public int hashCode() {
        return lexicalForm.hashCode() * 31 + datatype.hashCode();
    }

    @Override
    public String toString() {
        return lexicalForm;
    }
}
