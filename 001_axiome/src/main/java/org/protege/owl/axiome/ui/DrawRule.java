package org.protege.owl.axiome.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * Paints a text rendering of rules, one token per line, as boxes and arrows. The fixed 2000x25000
 * size is also the preferred size reported to the scroll pane.
 */
public class DrawRule extends JComponent implements Scrollable
{   
	String Result;
	
    public DrawRule(String r)
    {
      Result=r;
      
      setBackground(Color.white);
      setSize(2000,25000);
    }
   

    public void paint(Graphics g) 
    {
       int baseX=12;
       int size=7;
       int cellH=35;
       int curLength=0;
       boolean drawOut=false;
       boolean forEach=false;
       int localRow=0;
       int location=0;
       int currentRow=0;
       // Column x positions indexed by tab depth; 32 slots, so a line indented 32 or more tabs
       // overflows the array.
       int xArray[]=new int[32];
       int indent=0;
       g.setColor(Color.black);      
    
       String[] sarray=Result.split("\n");
       
       int Len=sarray.length;
       
       //clear the window.
       g.setColor(Color.white);
       // Clears only the height the lines can reach, Len rows of 35 px, for example 10 lines give
       // 350 px.
       g.fillRect(0, 0, 2000, Len*cellH);
       
       //initialize the indent.
       for(int i=0;i<xArray.length;i++)
       {
        xArray[i]=12;
       }
       
       int maxLen=0;
       
        
     //go through the rules for drawing
       for (int i=0;i<sarray.length;i++)
       {
         String rule=sarray[i];
        
         // a WHERE line and the line following a FOR EACH line get an arrow
         drawOut=forEach;
         forEach=false;
       
          // determine the size of the box for left hand atom
         if (rule.equals("IF"))
        {
           maxLen=0;
           // look for max length for multiple atoms vertically, up to THEN
          int j=i+1;
          // Box width comes from the longest atom up to THEN after tabs, "AND " and " WHERE " are
          // stripped. A later THEN must exist or the index runs past the end.
          do
          {
              String R=sarray[j];
              
              while (R.startsWith("\t"))
              {
                R=R.substring(1);
              }
             
              curLength=R.length();
            
              if (R.startsWith("AND "))
              {
                R=R.substring(4);
                curLength=R.length();
              }
            
              if (R.startsWith(" WHERE "))
              {
              R=R.substring(7);
              curLength=R.length();
             }
            
             if (curLength>maxLen)
             {
                maxLen=curLength;
              }
          
              j++;
          } while (!sarray[j].equals("THEN"));
       }
       
       // determine the size of the box for the right hand atom
       if (rule.equals("THEN"))
       { 
           maxLen=0;
           int j=i+1;
           // The do-while reads sarray[j] before checking the bound, so a THEN on the last line
           // throws an index exception.
           do
           {
               String R=sarray[j];
               
               while (R.startsWith("\t"))
               {
                 R=R.substring(1);
               }
               
               curLength=R.length();
               
               if (R.startsWith("AND "))
               {
                 R=R.substring(4);
                 curLength=R.length();
               }
            
               if (R.startsWith(" WHERE "))
               {
               R=R.substring(7);
               curLength=R.length();
             }
               
              if (curLength>maxLen)
             {
                maxLen=curLength;
              }
           
              j++;
          } while (j<sarray.length && !sarray[j].startsWith("***"));
             
       }
        
       
         if (rule.equals("IF"))
         { 
        	 baseX=12;
        	 
        	 for(int k=0; k<xArray.length;k++)
        	 {
        		 xArray[k]=baseX;
        	 }
       
         }
         else if (rule.equals(""))
         {
           // blank lines are skipped
         } // rule rectangle
         else if  (rule.startsWith("***")) 
         {  
           // A *** marker starts a new rule. currentRow jumps to localRow when the THEN part ran
           // below the IF part, so rules never overlap.
           if (currentRow+1<localRow)
           {
             currentRow=localRow;
           }
           else
           {
             currentRow++;
             localRow=currentRow;
           }
         
           baseX=12;
           for(int k=0; k<xArray.length;k++)
           {
        	   xArray[k]=baseX;
           }
         
           g.setColor(new Color(255,98,96));
           g.drawLine(0,currentRow*cellH,2000, currentRow*cellH);
         
         }
         else if (rule.equals("THEN"))
          {  
           // the THEN atoms start again at the row after the last marker
           int startRow=localRow+1;
           localRow=currentRow+1;
           currentRow=startRow;
         
           // determine location for THEN
          for (int x2=0; x2<xArray.length;x2++)
          {
             if(location<xArray[x2])
            {
                location=xArray[x2];
            }   
          }  
         
           int y=cellH*((currentRow+localRow))/2-cellH/2;
           g.setColor(new Color(255,98,96)); 
           // determine the start point
           g.fillRect(location, y, 60, 20);  
           g.fillPolygon(new int[]{location+60, location+60, location+90},new int[]{y-10,y+30, y+10 }, 3);
         
           // reset x position of THEN atoms
           baseX=location+130;
           for(int k=0; k<xArray.length;k++)
           {
        	   xArray[k]=baseX;
           }
         
           location=0;
         
          }
         else
         {
         if (rule.startsWith("\t"))
         {
           
           indent=0;
           
           // Each leading tab adds one depth level. A column is fixed the first time that depth
           // appears, maxLen*7 px to the right of its parent.
           while (rule.startsWith("\t"))
           {
             indent=indent+1;
             rule=rule.substring(1);
           }
           
           if (xArray[indent]==baseX)
           {
              xArray[indent]=xArray[indent-1]+maxLen*size;   
           }
         
         } // end of if (rule.startsWith("\t")
        
                    
           if (rule.startsWith("AND "))
           {
              rule=rule.substring(4);
           }
         
           if (rule.startsWith(" WHERE "))
           {
             rule=rule.substring(7);
             drawOut=true;
           }
         
           if (rule.startsWith("FOR EACH"))
           {
             forEach=true;
           }
         
           if (rule.startsWith("IF")) 
           {             
        	   baseX=12;
             
           
             for(int x2=0; x2<xArray.length;x2++)
             {  
                 if(location<xArray[x2])
                 location=xArray[x2];
              }  
            
              for(int k=0; k<xArray.length;k++)
              {
            	  xArray[k]=baseX;
              }
           
              currentRow++;
        
         
          } // if (rule.startsWith("IF")) 
          else if (rule.startsWith("- Rule "))  
          {
            currentRow++;
            g.setColor(Color.black);
            g.drawString(rule, 12, currentRow*cellH);
          
           }
           else
           {
              // An untabbed atom keeps indent from the previous tabbed line; with indent 0 the
              // xArray[indent-1] lookup throws.
              currentRow++;
              // draw at baseX;
              g.setColor(new Color(89,161,239));
              g.fillRect(xArray[indent-1]-8, currentRow*cellH-cellH/2, maxLen*size, cellH-5);  
              g.setColor(Color.white);
              g.drawString(rule, xArray[indent-1], currentRow*cellH); 
            
              // draw the arrow pointing to this atom
              if (drawOut)
             {
               g.setColor(new Color(142,190,73));  
               // The L-shaped green line starts half a box width to the left of the atom and ends
               // in an arrowhead at the box's left edge.
               g.drawPolyline(new int[]{xArray[indent-1]-8-1*maxLen*size/2,xArray[indent-1]-8-1*maxLen*size/2,xArray[indent-1]-8},new int[]{currentRow*cellH-cellH/2-5,currentRow*cellH,currentRow*cellH}, 3);
               g.fillPolygon(new int[]{xArray[indent-1]-8-10, xArray[indent-1]-8-10, xArray[indent-1]-8},new int[]{currentRow*cellH-10,currentRow*cellH+10, currentRow*cellH }, 3);
               drawOut=false;
             }
           
           }     
         }
       }
       
     } //end of paint
    
       /**
       * return preferred size to get scroll pane
       */
       public Dimension getPreferredSize() 
       {
           int width=getSize().width;
           int height=getSize().height;
   
           return new Dimension(width,height);
        }

       

       /**
       * Tell JScollPane amount to increment for block scrolling.  Here
       * we return 1/10 of the viewable area
       */
       public int getScrollableBlockIncrement(Rectangle visibleRect,int orientation, int direction) 
      {
       int incr=0;

       if (orientation == SwingConstants.VERTICAL) 
       {
           incr=visibleRect.height/10;
       }   // end vertical
       else 
       {
           incr=visibleRect.width/10;
       }  // end horizontal
       return incr;
      }
  
      /**
      * Tell JScrollPane size to scroll when scroll arrow is clicked.  Here
      * we return 1/10 of the viewable area
      */
      public int getScrollableUnitIncrement(Rectangle visibleRect,int orientation, int direction) 
      {
     
        int incr=0;
        if (orientation == SwingConstants.VERTICAL) 
        {
           incr=visibleRect.height/10;  // unit value
        } // end vertical
        else 
        {
           incr=visibleRect.width/10;  // unit value
        }   // end horizontal
        return incr;       
       }

      /**
      * Return preferred size of the viewport for a view component.
      */
      public Dimension getPreferredScrollableViewportSize() 
      {
        return getPreferredSize();
      }
 
     /**
     * Return true if a viewport should always force the width of this
     * Scrollable to match the width of the viewport.
     */
        public boolean getScrollableTracksViewportWidth()
        {
          // no tracking of the viewport, to force horizontal scrolling when needed
            return false;
        }

     /**
     * Return true if a viewport should always force the height of this
     * Scrollable to match the height of the viewport.
     */
        public boolean getScrollableTracksViewportHeight() 
        { 
            return false;
        }

}//end of class
