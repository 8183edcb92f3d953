/*
 * Builds Protege-OWL literal values from portability-API literal adapters, using the model given
 * at construction. When a datatype context is supplied, the adapter's string form becomes a typed
 * RDFS literal in the model. Without a context, the one-argument overload returns that string
 * itself and never touches the model.
 */
package org.protege.owl.portability.p3.converters;

import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFSDatatype;

import org.protege.owl.portability.converters.TargetAPIOWLLiteralConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLLiteralAdapter;

public class P3OWLLiteralConverter implements TargetAPIOWLLiteralConverter<Object, RDFSDatatype> {

	private OWLModel owlModel;

	public P3OWLLiteralConverter(OWLModel owlModel) {
		this.owlModel = owlModel;
	}

	@Override
	public Object convert(OWLLiteralAdapter adapter, RDFSDatatype context) throws TargetAPIException {
		return getOWLModel().createRDFSLiteral(adapter.toString(), context);
	}


	public Object convert(OWLLiteralAdapter adapter) throws TargetAPIException {
		return adapter.toString();
	}


	private OWLModel getOWLModel() {
		return owlModel;
	}
}
