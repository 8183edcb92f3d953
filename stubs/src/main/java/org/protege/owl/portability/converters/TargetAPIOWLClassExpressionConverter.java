// Stand-in for the OWL portability API: turns class expressions into a target API's classes.
package org.protege.owl.portability.converters;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.OWLObjectComplementOfAdapter;
import org.protege.owl.portability.model.OWLObjectIntersectionOfAdapter;
import org.protege.owl.portability.model.OWLObjectOneOfAdapter;
import org.protege.owl.portability.model.OWLObjectUnionOfAdapter;
import org.protege.owl.portability.restrictions.OWLDataAllValuesFromAdapter;
import org.protege.owl.portability.restrictions.OWLDataExactCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLDataHasValueAdapter;
import org.protege.owl.portability.restrictions.OWLDataMaxCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLDataMinCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLDataSomeValuesFromAdapter;
import org.protege.owl.portability.restrictions.OWLObjectAllValuesFromAdapter;
import org.protege.owl.portability.restrictions.OWLObjectExactCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLObjectHasValueAdapter;
import org.protege.owl.portability.restrictions.OWLObjectMaxCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLObjectMinCardinalityAdapter;
import org.protege.owl.portability.restrictions.OWLObjectSomeValuesFromAdapter;

public interface TargetAPIOWLClassExpressionConverter<T> {
    T convert(OWLClassAdapter expression) throws TargetAPIException;

    T convert(OWLObjectOneOfAdapter expression) throws TargetAPIException;

    T convert(OWLObjectIntersectionOfAdapter expression) throws TargetAPIException;

    T convert(OWLObjectUnionOfAdapter expression) throws TargetAPIException;

    T convert(OWLObjectComplementOfAdapter expression) throws TargetAPIException;

    T convert(OWLObjectSomeValuesFromAdapter expression) throws TargetAPIException;

    T convert(OWLDataSomeValuesFromAdapter expression) throws TargetAPIException;

    T convert(OWLObjectAllValuesFromAdapter expression) throws TargetAPIException;

    T convert(OWLDataAllValuesFromAdapter expression) throws TargetAPIException;

    T convert(OWLObjectHasValueAdapter expression) throws TargetAPIException;

    T convert(OWLDataHasValueAdapter expression) throws TargetAPIException;

    T convert(OWLObjectExactCardinalityAdapter expression) throws TargetAPIException;

    T convert(OWLDataExactCardinalityAdapter expression) throws TargetAPIException;

    T convert(OWLObjectMinCardinalityAdapter expression) throws TargetAPIException;

    T convert(OWLDataMinCardinalityAdapter expression) throws TargetAPIException;

    T convert(OWLObjectMaxCardinalityAdapter expression) throws TargetAPIException;

    T convert(OWLDataMaxCardinalityAdapter expression) throws TargetAPIException;
}
