// Stand-in for the OWL portability API: turns named entities into a target API's resources.
package org.protege.owl.portability.converters;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLAnnotationPropertyAdapter;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.OWLDataPropertyAdapter;
import org.protege.owl.portability.model.OWLDatatypeAdapter;
import org.protege.owl.portability.model.OWLNamedIndividualAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyAdapter;

public interface TargetAPIOWLNamedObjectConverter<T> {
    T convert(OWLClassAdapter entity) throws TargetAPIException;

    T convert(OWLNamedIndividualAdapter entity) throws TargetAPIException;

    T convert(OWLObjectPropertyAdapter entity) throws TargetAPIException;

    T convert(OWLDataPropertyAdapter entity) throws TargetAPIException;

    T convert(OWLAnnotationPropertyAdapter entity) throws TargetAPIException;

    T convert(OWLDatatypeAdapter entity) throws TargetAPIException;
}
