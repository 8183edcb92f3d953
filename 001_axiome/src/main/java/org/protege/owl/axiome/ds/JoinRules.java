/*
 * Builds a dependency graph over the model's SWRL rules and flags the rules that lie on a cycle.
 * Each rule is a vertex, and an edge u→v is counted once for every pairing of a head atom of rule
 * u with a body atom of rule v that has the same atom kind and the same predicate text. Each match
 * also records a kind code: 2 for class, 3 for individual property and 4 for datavalued property.
 * Counts and codes are copied into one VertexInfo per rule before CycleDetection.floyd rewrites
 * the matrix, and the vertices that reach themselves are given color 1.
 */
package org.protege.owl.axiome.ds;

import edu.stanford.smi.protege.exception.OntologyLoadException;
import edu.stanford.smi.protegex.owl.model.OWLModel;
import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLClassAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLDatavaluedPropertyAtom;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLImp;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLIndividualPropertyAtom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class JoinRules {
	
	/**
	 * Becomes true once any rule is found on a cycle; nothing here resets it, so on a reused
	 * instance it stays true across calls.
	 */
	public boolean cycle=false;
	
	@SuppressWarnings("unchecked")
public List createGraphVerticeData(OWLModel owlModel) throws OntologyLoadException{
		
	SWRLFactory factory = new SWRLFactory(owlModel);
		
	Collection imps = factory.getImps();
		int len= imps.size();
		int [][] m= new int[len][len]; // matrix used for reachability
		ArrayList [] heads = new ArrayList[len]; 
		ArrayList [] bodies = new ArrayList[len];
		String[] labels = new String[len];
		// props[u][v] receives one kind code per counted match, so its size tracks m[u][v].
		ArrayList [][] props = new ArrayList[len][len];
		int k=0, ii=0; 

		
		List vd= new ArrayList(len); //vertice array

		
		for (int u=0;u< len;u++){
				for (int v=0;v< len;v++){
					
					m[u][v]=0;
					props[u][v]=new ArrayList();

				}
			
			}
		
		// ii follows the iteration order of imps, so index u in heads, bodies and labels always
		// refers to the same rule.
		for (Iterator i = imps.iterator(); i.hasNext();) {
			
			// retrieve the Imp object
			
	        SWRLImp imp = (SWRLImp) i.next();
	        //take the rules imps and their localnames
	       
	        heads[ii] = (ArrayList)imp.getHead().getValues();
	        bodies[ii] = (ArrayList)imp.getBody().getValues();
	        labels[ii]=imp.getLocalName();
	       
	        ii++;
	      
		}
		  
		// Every head atom of rule u is compared with every body atom of every rule v, including u
		// itself; only the kind and the predicate browser text must agree.
		for (int u=0;u< len;u++){

			for (Iterator it = heads[u].iterator(); it.hasNext();  ) {
				
				
				 SWRLAtom atom1 = (SWRLAtom) it.next();
	             String str1 = atom1.getRDFType().getBrowserText();
				if (str1.equals("swrl:ClassAtom")) {
	               
	               String pred=((SWRLClassAtom) atom1).getClassPredicate().getBrowserText();
	                	RDFResource res1=((SWRLClassAtom)atom1).getArgument1();
	               
	               for(int v=0; v < len; v++){
	            	   for(Iterator i=bodies[v].iterator(); i.hasNext();){

			           		 SWRLAtom atom2 = (SWRLAtom) i.next(); 
			           		
			           	   if ((atom2.getRDFType().getBrowserText()).equals("swrl:ClassAtom")){
				            	   String pred2=((SWRLClassAtom) atom2).getClassPredicate().getBrowserText();
				               
				            	   RDFResource res2=((SWRLClassAtom) atom2).getArgument1();
				               	
				               	if(pred.equals(pred2)){
				               		// The match is skipped only when u equals v and the two first
				               		// arguments' browser texts pass the == test, so a rule can
				               		// still link to itself.
				               		if(!(u==v && res1.getBrowserText()==res2.getBrowserText())){
				               			 // Example: if rule 0's head holds Person(?x) and rule 1's
				               			 // body holds Person(?y), m[0][1] becomes 1 and
				               			 // props[0][1] gets code 2.
				               			 m[u][v]++;
				               			props[u][v].add(Integer.valueOf(2)); 
				               	}}
			           		}		               		               		
	            	   }         	   
	               	}

	            }
				
				if (str1.equals("swrl:IndividualPropertyAtom")) {
	             
	                String pred=((SWRLIndividualPropertyAtom) atom1).getPropertyPredicate().getBrowserText();
	                RDFResource res1=((SWRLIndividualPropertyAtom)atom1).getArgument1();
	                
	               for(int v=0; v < len; v++){  
	            	   for(Iterator i=bodies[v].iterator(); i.hasNext();){
			           		 SWRLAtom atom2 = (SWRLAtom) i.next();
			           		
			           		 if ((atom2.getRDFType().getBrowserText()).equals("swrl:IndividualPropertyAtom")){
				            	   String pred2=((SWRLIndividualPropertyAtom) atom2).getPropertyPredicate().getBrowserText();
				            	   
				            	  
				               	 
				            	   RDFResource res2=((SWRLIndividualPropertyAtom)atom2).getArgument1();
				               	if(pred.equals(pred2)){
				               		if(!(u==v && res1.getBrowserText()==res2.getBrowserText())){
				               			 m[u][v]++;
				               			props[u][v].add(Integer.valueOf(3)); 
				               	}
				               	}
			           		}		               		               		
	            	   }  
	               	}

	            }
				
				if (str1.equals("swrl:DatavaluedPropertyAtom")) {
		            
		            String pred=((SWRLDatavaluedPropertyAtom) atom1).getPropertyPredicate().getBrowserText();
		            RDFResource res1=((SWRLDatavaluedPropertyAtom) atom1).getArgument1();
		            
		           for(int v=0; v < len; v++){
		        	   for(Iterator i=bodies[v].iterator(); i.hasNext();){
		           		SWRLAtom atom2 = (SWRLAtom) i.next();
		           		if ((atom2.getRDFType().getBrowserText()).equals("swrl:DatavaluedPropertyAtom")){
			            	   String pred2=((SWRLDatavaluedPropertyAtom) atom2).getPropertyPredicate().getBrowserText();
			            	 
			               	
			            	  RDFResource res2=((SWRLDatavaluedPropertyAtom) atom2).getArgument1();
			               	   	if( pred.equals(pred2) ){
			               	   		if(!(u==v && res1.getBrowserText()==res2.getBrowserText())){
			               	   			 m[u][v]++;
			               	   		props[u][v].add(Integer.valueOf(4)); 
			               	   		}
			               	   	}
			               	
		           		}		               		               		
		        	   }  
		           	}

		            }
				

	           }
			
			}
		
		VertexInfo vNode; 
		
		// This loop must run before floyd, because it reads m[u][v] as a match count and floyd
		// later replaces those counts with path lengths.
		for (int u=0;u< len;u++){
			
			vNode=new VertexInfo();
			vNode.color=0;
			vNode.oldColor=0;
			vNode.label=labels[u];
			int[] col= new int [len];
			ArrayList [] pr= new ArrayList [len];
			
			for (int v=0;v< col.length;v++){
				col[v]=0;
				k=0;
				pr[v]=new ArrayList();
				// col[v] ends equal to m[u][v], and pr[v] receives all of props[u][v].
				while(k<m[u][v]){
					pr[v].add(props[u][v].get(k));
					col[v]++;
					
					k++;
				}
				
				
			}
			
			vNode.edges=col;
			vNode.prop=pr;
			vd.add(vNode);

		}
		
		
		
		CycleDetection cycleDetection= new CycleDetection();
		ArrayList[][] paths= cycleDetection.floyd(m); //get reachability matrix
		
		//search matrix for reachability
		for (int u=0;u< len;u++){
			// A non-empty diagonal entry means a path leads from rule u back to itself; for
			// example, if rules 0 and 1 feed each other, floyd sets paths[1][1] to [0, 1] and
			// marks both vertices.
			if (!(paths[u][u].isEmpty())) {
				cycle=true;
				vNode=(VertexInfo)vd.get(u);
				vNode.color=1;
				vNode.oldColor=1;
			}
		}
		
		return vd;
	}
}
