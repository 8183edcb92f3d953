package org.protege.owl.axiome.ui;

import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.graph.DirectedSparseMultigraph;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.DefaultModalGraphMouse;

import java.awt.Paint;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections15.Transformer;
import org.protege.owl.axiome.ds.VertexInfo;

/**
 * Builds a JUNG directed multigraph whose vertices are list indices 0..n-1 and whose edges are
 * numbered in order of creation.
 */
class GraphVisualizer 
{
   /**
    * The graph is a field that is never cleared, so calling GetGraphVisualization twice adds the
    * same vertices again and more edges.
    */
   protected Graph jungGraph = new DirectedSparseMultigraph();
   
   protected VisualizationViewer vv;
   
   public Graph GetGraph()
   {
	  return jungGraph;
   }
   
   
   public VisualizationViewer GetGraphVisualization(List list, List p)
   {
    
	  int vn=list.size();
	  
	  int el=0;//how many edges
	  
	  //the two maps store the color index of each edge
	  //and the label of each vertex respectively
	  HashMap hme=new HashMap();
	  HashMap hmv=new HashMap();

	  //add vertexes to the Graph jungGraph
	  for(int i=0;i<vn;i++)//for each vertex
	  {
	   jungGraph.addVertex(i);
	  } 
 
	  for(int i=0;i<vn;i++)   //for each vertex
	  {
		  
		  VertexInfo ni=(VertexInfo)list.get(i);
		  //store the labels of each vertex in hmv
		  hmv.put(i, ni.label);
		  
		  // edges[j] is the number of parallel edges from vertex i to vertex j, so each entry
		  // needs a matching vertex index j. prop[j].get(l) gives the colour index in p for each
		  // one.
		  for(int j=0;j<ni.edges.length;j++) //for all edges of each vertex
		  {  
			  int k=ni.edges[j];
			  
			  if(k!=0)//if the edges of this kind is not an empty set
			  {
				  for (int l=0; l<k;l++)
				  {
					  jungGraph.addEdge(el, i,j);//add the edge from i to j
				  
					  hme.put(el, ni.prop[j].get(l));//store the color index of the edge
					  
					  el++;
				  }
			  }//end of k!=0 
		  
		  }//end of for(int j=0;j<ni.edges.length;j++)
		  
	 } //end of for(i=0;i<vn;i++)
	 
	   // The edge map is shared by line, arrow fill and arrow draw paint, so an edge and its
	   // arrowhead always get the same colour.
	   VisualizationViewer viewer = new VisualizationViewer(new FRLayout(jungGraph));	
	   viewer.setGraphMouse(new DefaultModalGraphMouse());
	   
	   viewer.getRenderContext().setVertexFillPaintTransformer(new CustomVertexPaintFunction(list, p));
	   viewer.getRenderContext().setEdgeDrawPaintTransformer(new CustomEdgePaintFunction(hme, p));
	  
	   viewer.getRenderContext().setVertexLabelTransformer(new CustomVertexLabelFunction(hmv));
	   viewer.getRenderContext().setArrowDrawPaintTransformer(new CustomEdgePaintFunction(hme, p));
	   viewer.getRenderContext().setArrowFillPaintTransformer(new CustomEdgePaintFunction(hme, p));
     
	   return viewer;
	 
   }//end of GetGraph
   
	private final class CustomVertexLabelFunction<V> implements Transformer<V, String>
	{
		HashMap hmv;
		
		public CustomVertexLabelFunction(HashMap hmv)
    	{
    		this.hmv=hmv;
    	}
		
		public String transform(V v) {
			
			return (String)hmv.get(v);
		
		}
		
	}//end of CustomVertexLabelFunction
	
	private final class CustomEdgePaintFunction<E> implements Transformer<E, Paint> {
    	
		HashMap hme;
		
		List p;
    	
    	public CustomEdgePaintFunction(HashMap hme, List p)
    	{
    		this.hme=hme;
    		this.p=p;
    	}

		public Paint transform(E e) {
			
			return (Paint)p.get((Integer)hme.get(e));
						
		}
	
    }//end of CustomEdgePaintFunction
    	  

    private final class CustomVertexPaintFunction<V> implements Transformer<V, Paint> {
	   
    	List n;
    	
    	List p;
    	
    	public CustomVertexPaintFunction(List n, List p)
    	{
    		this.n=n;
    		this.p=p;
    	}
    
    	
    	public Paint transform(V v) 
	    {
	   
    	   // Vertices are Integer indices into n, so the vertex colour is p at VertexInfo.color.
    	   int k=((Integer)v).intValue();
    	      	
    	   VertexInfo vi=(VertexInfo)n.get(k);
    	   
    	   int c=vi.color;
    
    	   return (Paint)p.get(c);
    	
    	}
    
    }//end of CustomVertexPaintFunction
   
}//End of GraphVisualizer
