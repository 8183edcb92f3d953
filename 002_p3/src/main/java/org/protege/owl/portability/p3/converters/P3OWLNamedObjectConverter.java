/*
 * Resolves named portability-API entities (classes, individuals, object, data and annotation
 * properties, and datatypes) to Protege-OWL resources in one OWLModel fixed at construction. Every
 * kind except datatypes is passed by URI to the matching P3OWLUtil create method. Any
 * P3OWLUtilException is rethrown as a TargetAPIException that keeps the original as its cause and
 * names the adapter in its message. Datatypes are never created: they are looked up by prefixed
 * name, and an unknown name raises TargetAPIException.
 */
package org.protege.owl.portability.p3.converters;

import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;
import edu.stanford.smi.protegex.owl.model.OWLObjectProperty;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.RDFSDatatype;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtil;
import edu.stanford.smi.protegex.owl.swrl.util.P3OWLUtilException;

import org.protege.owl.portability.converters.TargetAPIOWLNamedObjectConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLAnnotationPropertyAdapter;
import org.protege.owl.portability.model.OWLClassAdapter;
import org.protege.owl.portability.model.OWLDataPropertyAdapter;
import org.protege.owl.portability.model.OWLDatatypeAdapter;
import org.protege.owl.portability.model.OWLNamedIndividualAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyAdapter;

public class P3OWLNamedObjectConverter implements TargetAPIOWLNamedObjectConverter<RDFResource> {
	private final OWLModel owlModel;

	public P3OWLNamedObjectConverter(OWLModel owlModel) {
		this.owlModel = owlModel;
	}

	@Override
	public OWLNamedClass convert(OWLClassAdapter adapter) throws TargetAPIException {
		// This try/assign/rethrow shape is repeated in each create-based method. result is either
		// set by the P3OWLUtil call or the catch throws, so null is never returned.
		OWLNamedClass result = null;
		try {
			result = P3OWLUtil.createOWLNamedClass(getOWLModel(), adapter.getURI());
		} catch (P3OWLUtilException e) {
			throw new TargetAPIException("error creating OWL named class " + adapter.getPrefixedName() + ": " + e.getMessage(), e);
		}
		return result;
	}

	@Override
	public OWLIndividual convert(OWLNamedIndividualAdapter adapter) throws TargetAPIException {
		OWLIndividual result = null;
		try {
			result = P3OWLUtil.createOWLIndividual(getOWLModel(), adapter.getURI());
		} catch (P3OWLUtilException e) {
			throw new TargetAPIException("error creating OWL named individual " + adapter + ": " + e.getMessage(), e);
		}
		return result;
	}

	@Override
	public OWLObjectProperty convert(OWLObjectPropertyAdapter adapter) throws TargetAPIException {
		OWLObjectProperty result = null;
		try {
			result = P3OWLUtil.createOWLObjectProperty(getOWLModel(), adapter.getURI());
		} catch (P3OWLUtilException e) {
			throw new TargetAPIException("error creating OWL object property " + adapter + ": " + e.getMessage(), e);
		}
		return result;
	}

	@Override
	public OWLDatatypeProperty convert(OWLDataPropertyAdapter adapter) throws TargetAPIException {
		OWLDatatypeProperty result = null;
		try {
			result = P3OWLUtil.createOWLDatatypeProperty(getOWLModel(), adapter.getURI());
		} catch (P3OWLUtilException e) {
			throw new TargetAPIException("error creating OWL data property " + adapter + ": " + e.getMessage(), e);
		}
		return result;
	}

	@Override
	public RDFProperty convert(OWLAnnotationPropertyAdapter adapter) throws TargetAPIException {
		RDFProperty result = null;
		try {
			result = P3OWLUtil.createOWLAnnotationProperty(getOWLModel(), adapter.getURI());
		} catch (P3OWLUtilException e) {
			throw new TargetAPIException("error creating OWL data property " + adapter + ": " + e.getMessage(), e);
		}
		return result;
	}

	@Override
	public RDFSDatatype convert(OWLDatatypeAdapter adapter) throws TargetAPIException {
		RDFSDatatype result = getOWLModel().getRDFSDatatypeByName(adapter.getPrefixedName());
		if (result == null) throw new TargetAPIException("unknown RDFSDatatype " + adapter.getPrefixedName());
		return result;
	}

	private OWLModel getOWLModel() {
		return owlModel;
	}
}
