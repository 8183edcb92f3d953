/*
 * Declares how Protégé-OWL SWRL atoms are turned into the portability API's SWRL atom adapters,
 * with one extract overload per atom kind. Every overload can fail with TargetAPIException.
 */
package org.protege.owl.portability.p3.extractors;

import edu.stanford.smi.protegex.owl.swrl.model.SWRLAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLBuiltinAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLClassAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDataRangeAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDatavaluedPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDifferentIndividualsAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLIndividualPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLSameIndividualAtom;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.extractors.TargetAPIExtractor;
import org.protege.owl.portability.swrl.atoms.SWRLAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLBuiltInAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLClassAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLDataPropertyAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLDataRangeAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLDifferentIndividualsAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLObjectPropertyAtomAdapter;
import org.protege.owl.portability.swrl.atoms.SWRLSameIndividualAtomAdapter;

public interface P3SWRLAtomExtractor extends TargetAPIExtractor {
    /**
     * Java picks an overload by static type, so a call whose argument is typed as plain SWRLAtom
     * always lands here, even when the runtime object is a more specific atom. Only this overload
     * and the builtin one also take a rule name.
     */
    public SWRLAtomAdapter extract(String ruleName, SWRLAtom source) throws TargetAPIException;
    
    public SWRLClassAtomAdapter extract(SWRLClassAtom source) throws TargetAPIException;
    
    public SWRLObjectPropertyAtomAdapter extract(SWRLIndividualPropertyAtom source) throws TargetAPIException;
    
    public SWRLDataPropertyAtomAdapter extract(SWRLDatavaluedPropertyAtom source) throws TargetAPIException;
    
    public SWRLSameIndividualAtomAdapter extract(SWRLSameIndividualAtom source) throws TargetAPIException;
    
    public SWRLDifferentIndividualsAtomAdapter extract(SWRLDifferentIndividualsAtom source) throws TargetAPIException;
    
    /**
     * A call with an argument statically typed as SWRLBuiltinAtom picks this overload over the
     * generic SWRLAtom one, because it is the more specific match.
     */
    public SWRLBuiltInAtomAdapter extract(String ruleName, SWRLBuiltinAtom source) throws TargetAPIException;

    /**
     * Data range atoms are converted from the atom alone, with no rule name.
     */
    public SWRLDataRangeAtomAdapter extract(SWRLDataRangeAtom source) throws TargetAPIException;
}
