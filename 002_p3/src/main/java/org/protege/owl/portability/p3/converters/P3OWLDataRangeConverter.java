/*
 * Maps portability-API data range adapters onto a Protege-OWL OWLModel, which is set at
 * construction and only read afterwards. Only a named datatype is converted: its prefixed name is
 * looked up among the model's datatypes, and a failed lookup becomes a TargetAPIException. The
 * other five data range kinds (one-of, complement, intersection, union and datatype restriction)
 * each throw TargetAPINotImplementedFeatureException without reading the adapter. A caller can
 * therefore catch that distinct exception class to separate an unsupported construct from a
 * datatype that could not be found.
 */
package org.protege.owl.portability.p3.converters;

import edu.stanford.smi.protegex.owl.model.OWLDataRange;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.model.RDFSDatatype;

import org.protege.owl.portability.converters.TargetAPIOWLDataRangeConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.exceptions.TargetAPINotImplementedFeatureException;
import org.protege.owl.portability.model.OWLDataComplementOfAdapter;
import org.protege.owl.portability.model.OWLDataIntersectionOfAdapter;
import org.protege.owl.portability.model.OWLDataOneOfAdapter;
import org.protege.owl.portability.model.OWLDataUnionOfAdapter;
import org.protege.owl.portability.model.OWLDatatypeAdapter;
import org.protege.owl.portability.model.OWLDatatypeRestrictionAdapter;

public class P3OWLDataRangeConverter implements TargetAPIOWLDataRangeConverter<RDFResource> {

	private final OWLModel owlModel;

	public P3OWLDataRangeConverter(OWLModel owlModel) {
		this.owlModel = owlModel;
	}
	
	@Override
	public RDFSDatatype convert(OWLDatatypeAdapter adapter) throws TargetAPIException {
		RDFSDatatype result = getOWLModel().getRDFSDatatypeByName(adapter.getPrefixedName());
		if (result == null) throw new TargetAPIException("unknown RDFSDatatype " + adapter.getPrefixedName());
		return result;
	}

	@Override
	public OWLDataRange convert(OWLDataOneOfAdapter adapter) throws TargetAPIException {
		throw new TargetAPINotImplementedFeatureException("owl:DataOneOf conversion is not supported in Protege-OWL");
	}

	@Override
	public OWLDataRange convert(OWLDataComplementOfAdapter adapter) throws TargetAPIException {
		throw new TargetAPINotImplementedFeatureException("owl:DataComplementOf is an OWL 2 feature and conversion is not supported in Protege-OWL");
	}

	@Override
	public OWLDataRange convert(OWLDataIntersectionOfAdapter adapter) throws TargetAPIException {
		throw new TargetAPINotImplementedFeatureException("owl:DataIntersectionOf is an OWL 2 feature and conversion is not supported in Protege-OWL");
	}

	@Override
	public OWLDataRange convert(OWLDataUnionOfAdapter adapter) throws TargetAPIException {
		throw new TargetAPINotImplementedFeatureException("owl:DataUnionOf is an OWL 2 feature and conversion is not supported in Protege-OWL");
	}

	@Override
	public OWLDataRange convert(OWLDatatypeRestrictionAdapter adapter) throws TargetAPIException {
		throw new TargetAPINotImplementedFeatureException("owl:DatatypeRestriction is an OWL 2 feature and conversion is not supported in Protege-OWL");
	}

	private OWLModel getOWLModel() {
		return owlModel;
	}

}
